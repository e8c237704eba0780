package unnamed

/**
 * kotlin.Result as compiled code handles it. A raw result is a value or a failure (as
 * kotlin.ResultKt.createFailure makes it); it is boxed where a suspend step returns it or where it
 * is passed as a generic value. Java code cannot call Result's own box-impl and unbox-impl.
 */
object ResultBoxes {
    /** The boxed Result holding raw. */
    @JvmStatic
    fun box(raw: Any?): Any = Result.success(raw)

    /** The raw value inside a boxed Result: its value, or a failure holding its exception. */
    @JvmStatic
    fun valueOf(boxed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val result = boxed as Result<Any?>
        val failure = result.exceptionOrNull()
        return if (failure != null) ResultUtils.failureOf(failure) else result.getOrNull()
    }
}
