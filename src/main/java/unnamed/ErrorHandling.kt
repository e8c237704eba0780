package unnamed

/** Logs a caught failure with an optional message (Java: ErrorHandlingKt.logException), as Logger.logException does. */
fun logException(e: Throwable?, message: String?) {
    Logger.logException(e, message)
}

/** Logs a warning text (Java: ErrorHandlingKt.logWarning; the SMS request's error message). */
fun logWarning(message: String) {
    Logger.warn(null as Throwable?, message)
}

/** Logs an error text (Java: ErrorHandlingKt.logError; the SMS request's parse failure). */
fun logError(message: String) {
    Logger.showError(message)
}
