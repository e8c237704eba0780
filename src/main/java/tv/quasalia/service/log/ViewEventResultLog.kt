package tv.quasalia.service.log

import tv.quasalia.util.OneShotPropertyDelegate
import unnamed.l7b

class ViewEventResultLog private constructor(
        @field:l7b("event_id") val eventId: Long,
        @field:l7b("context") val context: EventContext,
        @field:l7b("row") val row: Int,
        @field:l7b("has_result") val hasResult: Boolean
) : BaseLog("view_event_result") {

    /**
     * The pending values are read as arguments before the body runs, so they are captured before
     * the reset.
     */
    constructor(eventId: Long, hasResult: Boolean) : this(
            eventId,
            contextPending,
            rowPending,
            hasResult
    ) {
        // Resetting here means a stale context cannot carry over into a later, unrelated
        // ViewEventResultLog.
        contextPending = EventContext.none
    }

    companion object {
        /**
         * This is kept separate from ViewEventLog.contextPending, so setting one does not affect
         * the other.
         */
        @JvmStatic
        var contextPending: EventContext = EventContext.none

        @JvmStatic
        var rowPending: Int by OneShotPropertyDelegate(-1)
    }
}
