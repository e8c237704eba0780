package unnamed

/** Reports a caught exception (logcat and Crashlytics) through [ErrorReporter]. */
object ExceptionLogger {
    @JvmStatic
    fun log(error: Throwable?, message: String?) = ErrorReporter.report(error, message)
}
