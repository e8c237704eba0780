package unnamed

/** A holder of one pending action (a captured variable): the movie seek controller keeps its ReleaseAction in it. */
class ActionHolder {
    @JvmField
    var action: Any? = null

    /** What a click's action (a Function2) is called with (ClickActionListener). */
    @JvmField
    var target: Any? = null

    @JvmField
    var argument: Any? = null
}
