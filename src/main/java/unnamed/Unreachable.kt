package unnamed

/** A branch the code never takes: reaching it is an error. */
object Unreachable {
    @JvmStatic
    fun fail(): Nothing = throw AssertionError()
}
