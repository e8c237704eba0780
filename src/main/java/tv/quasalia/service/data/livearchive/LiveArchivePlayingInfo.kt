/*
 * Holds the playing details of one live archive as Moshi reads them, with @Json mapping the
 * snake_case keys where the names differ.
 */
package tv.quasalia.service.data.livearchive

import com.squareup.moshi.Json
import tv.quasalia.service.data.LiveKind
import tv.quasalia.service.data.livearchive.model.LiveArchiveVisibility


/**
 * Of all the fields, only eventThumbnailUrl is declared nullable.
 */
data class LiveArchivePlayingInfo(
    @Json(name = "live_session_id")
    val liveSessionId: Long,
    val title: String,
    val kind: LiveKind,
    val created: Long,
    val duration: Int,
    @Json(name = "thumbnail_url")
    val thumbnailUrl: String,
    @Json(name = "event_thumbnail_url")
    val eventThumbnailUrl: String?,
    val hls: String,
    val visibility: LiveArchiveVisibility,
)
