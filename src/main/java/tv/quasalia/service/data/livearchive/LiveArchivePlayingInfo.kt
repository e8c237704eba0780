package tv.quasalia.service.data.livearchive

import tv.quasalia.service.data.LiveKind
import tv.quasalia.service.data.livearchive.model.LiveArchiveVisibility

import unnamed.a56

/**
 * eventThumbnailUrl is the only nullable property, so every other value must be supplied to build
 * this.
 */
data class LiveArchivePlayingInfo(
    @a56(name = "live_session_id")
    val liveSessionId: Long,
    val title: String,
    val kind: LiveKind,
    val created: Long,
    val duration: Int,
    @a56(name = "thumbnail_url")
    val thumbnailUrl: String,
    @a56(name = "event_thumbnail_url")
    val eventThumbnailUrl: String?,
    val hls: String,
    val visibility: LiveArchiveVisibility,
)
