/*
 * Moshi wrapper for a JSON object whose events array holds selected events.
 */
package tv.quasalia.service.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveSettingInitialSelectedEventList(
    val events: List<LiveSettingInitialSelectedEvent>
)
