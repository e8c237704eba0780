/*
 * Holds one event ranking entry decoded through a Moshi-generated adapter and exposes its id,
 * title and target as a LiveEvent.
 */
package tv.quasalia.service.data.myPage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.quasalia.service.data.LiveEvent

@JsonClass(generateAdapter = true)
data class EventRankingItem (
        @Json(name = "event_rank") val rank: Int = -1,
        @Json(name = "event_id") val eventId: Long = 0L,
        @Json(name = "event_title") val eventTitle: String = "",
        @Json(name = "event_target") val eventTarget: Int = 0
) {
    /**
     * Built once at construction from the decoded values and, not being a constructor property, is
     * left out of data-class equality.
     */
    val liveEvent: LiveEvent = LiveEvent(
                id = eventId,
                title = eventTitle,
                eventTarget = eventTarget
        )
}
