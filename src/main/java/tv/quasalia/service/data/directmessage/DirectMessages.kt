/*
 * One page of direct messages; hasPrev flags an earlier page, and prevCursor defaults to null when
 * missing.
 */
package tv.quasalia.service.data.directmessage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DirectMessages(
    val messages: List<DirectMessage>,
    @Json(name = "has_prev")
    val hasPrev: Boolean,
    @Json(name = "prev_cursor")
    val prevCursor: Long? = null,
)
