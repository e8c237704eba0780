/*
 * Holds one page of archived live comments, with cursors and flags for paging backward and
 * forward.
 */
package tv.quasalia.service.data.livearchive

import tv.quasalia.service.data.livearchive.comment.LiveArchiveComment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveArchiveCommentsInfo(
    val comments: List<LiveArchiveComment>,
    @Json(name = "prev_start_pos") val prevStartPos: Long?,
    @Json(name = "has_prev") val hasPrev: Boolean,
    @Json(name = "next_start_pos") val nextStartPos: Long?,
    @Json(name = "has_next") val hasNext: Boolean,
)
