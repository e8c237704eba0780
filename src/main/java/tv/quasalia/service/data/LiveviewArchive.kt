/*
 * Describes an archived live view by id and title, with its video archive URL.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveviewArchive(
    val id: Long,
    val title: String,
    @Json(name = "video_archive_url") val videoArchiveUrl: String
)
