package unnamed

/*
 * The throw helpers R8 outlined from library and app checks: each builds the exception its name
 * says and throws it, so a caller's failed check ends there.
 */

/** Failed state checks. */
object StateErrors {
    @JvmStatic
    fun fail(): Nothing = throw IllegalStateException()

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun illegalState(): Nothing = throw IllegalStateException()

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun unsupported(message: String): Nothing = throw UnsupportedOperationException(message)
}

/** Failed argument and state checks with a message. */
object ErrorThrower {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}

/** Failed argument checks (the range checks' form). */
object ErrorThrowers {
    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

/** Failed index checks. */
object IndexErrors {
    @JvmStatic
    fun throwIndexOutOfBounds(): Nothing = throw IndexOutOfBoundsException()

    @JvmStatic
    fun outOfBounds(message: String): Nothing = throw IndexOutOfBoundsException(message)
}

/** Failed null and element checks. */
object CollectionErrors {
    @JvmStatic
    fun throwNullPointer(message: String): Nothing = throw NullPointerException(message)

    @JvmStatic
    fun throwNoSuchElement(): Nothing = throw NoSuchElementException()

    @JvmStatic
    fun noSuchElement(message: String): Nothing = throw NoSuchElementException(message)
}

/** Failed assertions without a message. */
object AssertionErrors {
    @JvmStatic
    fun fail(): Nothing = throw IllegalStateException()
}
