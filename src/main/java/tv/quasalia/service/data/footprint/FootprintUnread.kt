/*
 * Wraps the JSON "unread" number as count, decoded by Moshi's generated adapter.
 */
package tv.quasalia.service.data.footprint

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FootprintUnread(
    @Json(name = "unread") val count: Int
)
