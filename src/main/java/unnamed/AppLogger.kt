package unnamed

/**
 * The app's debug log under another name: each call hands on to [Logger] (log tag "Quasalia",
 * messages with arguments formatted with String.format); errors and warnings that carry an error
 * object go to [ErrorReporter] as well.
 */
object AppLogger {
    @JvmStatic
    fun get(): AppLogger = this

    @JvmStatic
    fun log(message: String?) = Logger.log(message)

    @JvmStatic
    fun log(format: String, vararg args: Any?) = Logger.log(format, *args)

    @JvmStatic
    fun log(error: Throwable, message: String?) = Logger.d(error, message)

    @JvmStatic
    fun debug(format: String, vararg args: Any?) = Logger.debug(format, *args)

    @JvmStatic
    fun error(format: String, vararg args: Any?) = Logger.error(format, *args)

    @JvmStatic
    fun logError(message: String?) = Logger.error("%s", message)

    @JvmStatic
    fun logError(error: Throwable?, message: String?) = ErrorReporter.report(error, message)

    @JvmStatic
    fun logException(error: Any?, format: String?, vararg args: Any?) =
        ErrorReporter.report(error, format?.let { String.format(it, *args) })

    @JvmStatic
    fun reportError(error: Any?, detail: Any?) = ErrorReporter.report(error, detail)

    @JvmStatic
    fun warning(error: Throwable?, message: String?) {
        Logger.warn(error, message)
        ErrorReporter.report(error, message)
    }
}
