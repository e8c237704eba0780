package tv.quasalia.service.log

import unnamed.AnalyticsLogger

object LiveLoggingHelper {

    @JvmStatic
    fun notifyWillEnterLive(context: EventContext) {
        // Only stores the context on ViewLiveLog. Nothing is logged until notifyDidEnterLive.
        ViewLiveLog.contextPending = context
    }

    /** [notifyWillEnterLive] as Java calls it: Java passes an EventContext as its key. */
    @JvmStatic
    @JvmName("notifyWillEnterLive__nGQhKs")
    fun notifyWillEnterLiveKey(key: String) = notifyWillEnterLive(EventContext(key))

    @JvmStatic
    fun notifyDidEnterLive(
        hostId: Long,
        eventId: Long,
        fanclubLimited: Int
    ) {
        ViewLiveLog(hostId, eventId, fanclubLimited).also(AnalyticsLogger::send)
    }
}
