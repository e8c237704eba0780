package unnamed

/**
 * Warnings and non-fatal errors under the names the billing dialog's helpers use; the dialog itself
 * logs the same "dead activity" warning through DebugLog.warn.
 */
object ReportHelper {
    @JvmStatic
    fun log(message: String?) = DebugLog.warn(message)

    @JvmStatic
    fun recordException(error: Any?, detail: Any?) = ErrorReporter.report(error, detail)
}

/** HelpDialogClickHandler's name for ReportHelper.log. */
object Reporter {
    @JvmStatic
    fun report(message: String?) = DebugLog.warn(message)
}
