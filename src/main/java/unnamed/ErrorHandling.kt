package unnamed

/** Logs a caught failure with an optional message (Java: ErrorHandlingKt.logException), as Logger.logException does. */
fun logException(e: Throwable?, message: String?) {
    Logger.logException(e, message)
}
