package unnamed

/** Thrown by a view binding whose layout lacks a required view. */
object ViewBindingErrors {
    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)
}
