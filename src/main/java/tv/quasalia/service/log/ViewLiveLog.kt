/*
 * Live-view log whose context is taken from contextPending, which the caller sets before the
 * public constructor runs. The host id, event id and fanclub-limited value are passed directly.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class ViewLiveLog private constructor(
        @field:SerializedName("host_id") private val hostId: Long,
        @field:SerializedName("event_id") private val eventId: Long,
        @field:SerializedName("context") private var context: EventContext,
        @field:SerializedName("fanclub_limited") private var fanclubLimited: Int
) : BaseLog("view_live") {

    constructor(hostId: Long, eventId: Long, fanclubLimited: Int) : this(
            hostId,
            eventId,
            contextPending,
            fanclubLimited
    ) {
        // Cleared after it is copied, so each pending context goes into a single ViewLiveLog and
        // later ones get none.
        contextPending = EventContext.none
    }

    companion object {
        @JvmStatic
        var contextPending: EventContext = EventContext.none
    }
}
