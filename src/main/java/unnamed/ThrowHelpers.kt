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

/** A lateinit property read before it was set (Intrinsics.throwUninitializedPropertyAccessException). */
object LateinitErrors {
    @JvmStatic
    fun throwUninitialized(propertyName: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $propertyName has not been initialized")
}

/** Outlined throws of several libraries (and one warning), merged by R8 under one name. */
object Logger4 {
    /** An exhaustive when that met no branch. */
    @JvmStatic
    fun throwUnsupportedOperation(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun noBranch(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun failNoBranch(): Nothing = throw NoWhenBranchMatchedException()

    @JvmStatic
    fun throwConcurrentModification(): Nothing = throw ConcurrentModificationException()

    @JvmStatic
    fun concurrentModification(): Nothing = throw ConcurrentModificationException()

    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun argumentFailure(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun addressFailure(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun reportError(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    /** A stream that ended before the bytes asked for. */
    @JvmStatic
    fun readFailure(message: String): Nothing = throw java.io.IOException(message)

    /** A warning in the log; nothing is thrown. */
    @JvmStatic
    fun w(message: String) {
        android.util.Log.w("Logger", message)
    }
}

/** A view binding whose required view is missing (ViewBinding's bind: a NullPointerException with the view's id). */
object NullErrors {
    @JvmStatic
    fun fail(message: String): Nothing = throw NullPointerException(message)
}
