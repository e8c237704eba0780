/*
 * Moshi-parsed response that pairs home event genres with the recruit events read from the
 * recruit_events key.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventResponse(
    val genres: List<HomeEventGenre>,
    @Json(name = "recruit_events") val recruitEvents: List<EventRecruit>
)
