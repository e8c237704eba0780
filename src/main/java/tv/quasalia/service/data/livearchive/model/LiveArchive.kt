/*
 * Holds one archived live session as Moshi parses it, with each @Json name mapping a snake_case
 * JSON key to its property.
 */
package tv.quasalia.service.data.livearchive.model

import com.squareup.moshi.Json
import tv.quasalia.service.data.LiveKind

data class LiveArchive(
    @Json(name = "live_session_id")
    val liveSessionId: Long,
    val title: String,
    val kind: LiveKind,
    val visibility: LiveArchiveVisibility,
    val created: Long,
    val duration: Int,
    @Json(name = "event_thumbnail_url")
    val thumbnailUrl: String?,
)
