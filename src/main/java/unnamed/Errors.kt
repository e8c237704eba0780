package unnamed

import java.util.NoSuchElementException

/**
 * Throw helpers the compiled Kotlin code calls by these names. Each returns Nothing, so Kotlin
 * callers know the code after it does not run; Java callers call them as statements.
 */
object Errors {
    /** A failed check() or error(): IllegalStateException with the message. */
    @JvmStatic
    fun illegalState(message: String?): Nothing = throw IllegalStateException(message)

    /** A failed check() or error(): IllegalStateException with the message. */
    @JvmStatic
    fun stateError(message: String?): Nothing = throw IllegalStateException(message)

    /** A failed require(): IllegalArgumentException with the message. */
    @JvmStatic
    fun illegalArgument(message: String?): Nothing = throw IllegalArgumentException(message)

    /** An exhaustive when that matched no branch. */
    @JvmStatic
    fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    /** An exhaustive when that matched no branch. */
    @JvmStatic
    fun noBranchMatched(): Nothing = throw NoWhenBranchMatchedException()

    /** A required value that is missing: NullPointerException with the message. */
    @JvmStatic
    fun nullPointer(message: String?): Nothing = throw NullPointerException(message)

    /** A view binding whose layout lacks a required view: NullPointerException with the message. */
    @JvmStatic
    fun fail(message: String?): Nothing = throw NullPointerException(message)

    /** A view binding whose layout lacks a required view: NullPointerException with the message. */
    @JvmStatic
    fun raise(message: String?): Nothing = throw NullPointerException(message)

    /** first()/single() on an empty collection: NoSuchElementException with the message. */
    @JvmStatic
    fun noSuchElement(message: String?): Nothing = throw NoSuchElementException(message)

    /** An exhaustive when that matched no branch. */
    @JvmStatic
    fun unreachable(): Nothing = throw NoWhenBranchMatchedException()
}
