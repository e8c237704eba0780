package unnamed

/** A holder of one pending action (a captured variable): the movie seek controller keeps its ReleaseAction in it. */
class ActionHolder {
    @JvmField
    var action: Any? = null
}
