/*
 * Moshi model pairing an event_id with the user ids listed under ignore_user_ids.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveSettingInitialSelectedEvent(
    @Json(name = "event_id") val eventId: Long,
    @Json(name = "ignore_user_ids") val ignoreUserIds: List<Long>
)
