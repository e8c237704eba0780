/*
 * Moshi model pairing the JSON top_n value with its awarded events.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AwardHistory(
    @Json(name = "top_n")
    val topN: Int,
    val events: List<AwardedEvent>
)
