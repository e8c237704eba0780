@file:JvmName("ErrorLogsKt")

package unnamed

/** Reports a caught exception that the app goes on past (logcat and Crashlytics). */
fun loge(error: Throwable?, message: String?) = ErrorReporter.report(error, message)

/** Reports a caught exception that the app goes on past (logcat and Crashlytics). */
fun reportException(error: Throwable?, message: String?) = ErrorReporter.report(error, message)
