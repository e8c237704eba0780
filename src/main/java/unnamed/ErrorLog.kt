package unnamed

/**
 * Error logging under the names AccountLinkCallback, the upload workers and the coroutines use:
 * reports go to ErrorReporter, debug-level lines to DebugLog.
 */
object ErrorLog {
    @JvmStatic
    fun log(error: Any?, detail: Any?) = ErrorReporter.report(error, detail)

    @JvmStatic
    fun logError(error: Any?, detail: Any?) = ErrorReporter.report(error, detail)

    @JvmStatic
    fun report(error: Any?, detail: Any?) = ErrorReporter.report(error, detail)

    /** Logged at debug level only, not reported. */
    @JvmStatic
    fun logDebug(error: Any?, detail: Any?) = DebugLog.log(if (detail == null) error else "$detail: $error")

    @JvmStatic
    fun logMessage(message: String?) = DebugLog.logMessage(message)

    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
