/*
 * Event-result view log. The event id and hasResult are passed directly, while the context and row
 * are read from companion state that callers must set before they call the public constructor.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName
import tv.quasalia.util.OneShotPropertyDelegate

class ViewEventResultLog private constructor(
        @field:SerializedName("event_id") val eventId: Long,
        @field:SerializedName("context") val context: EventContext,
        @field:SerializedName("row") val row: Int,
        @field:SerializedName("has_result") val hasResult: Boolean
) : BaseLog("view_event_result") {

    constructor(eventId: Long, hasResult: Boolean) : this(
            eventId,
            contextPending,
            rowPending,
            hasResult
    ) {
        // Only contextPending is reset here; rowPending is left to its OneShotPropertyDelegate.
        // The next log built without a fresh context records none.
        contextPending = EventContext.none
    }

    companion object {
        @JvmStatic
        var contextPending: EventContext = EventContext.none

        @JvmStatic
        var rowPending: Int by OneShotPropertyDelegate(-1)
    }
}
