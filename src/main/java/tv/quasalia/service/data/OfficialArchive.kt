/*
 * Moshi-parsed archive entry whose two URL fields are read from snake_case JSON keys.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfficialArchive(
    val id: Long,
    val title: String,
    @Json(name = "video_archive_url")
    val videoArchiveUrl: String,
    @Json(name = "thumbnail_url")
    val thumbnailUrl: String
)
