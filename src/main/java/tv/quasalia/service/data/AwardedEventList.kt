/*
 * One page of award history; when absent, hasNext defaults to false and nextCursor to null.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AwardedEventList(
    @Json(name = "award_history") val awardHistory: AwardHistory,
    @Json(name = "has_next") val hasNext: Boolean = false,
    @Json(name = "next_cursor") val nextCursor: Long? = null
)
