package unnamed

/** Sends one analytics log through [AnalyticsLogger]. */
object LogSender {
    @JvmStatic
    fun send(log: Any?) = AnalyticsLogger.log(log)
}
