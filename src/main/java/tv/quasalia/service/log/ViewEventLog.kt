/*
 * Event-view log whose context and row come from companion state rather than from arguments.
 * Callers set contextPending and rowPending first, then call the public constructor.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName
import tv.quasalia.util.OneShotPropertyDelegate

class ViewEventLog private constructor(
        @field:SerializedName("event_id") val eventId: Long,
        @field:SerializedName("context") val context: EventContext,
        @field:SerializedName("row") val row: Int
) : BaseLog("view_event") {

    constructor(eventId: Long) : this(
            eventId,
            contextPending,
            rowPending
    ) {
        // Cleared after it is copied, so a later log built without a new context records none
        // instead of a stale one.
        contextPending = EventContext.none
    }

    companion object {
        @JvmStatic
        var contextPending: EventContext = EventContext.none

        @JvmStatic
        var rowPending: Int by OneShotPropertyDelegate(-1)
    }
}
