/*
 * Holds one cursor-paged list of archives, where nextCursor may be null and hasNext tells whether
 * another page follows.
 */
package tv.quasalia.service.data.livearchive.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveArchiveList(
    val archives: List<LiveArchive>,
    @Json(name = "next_cursor")
    val nextCursor: Long?,
    @Json(name = "has_next")
    val hasNext: Boolean,
)
