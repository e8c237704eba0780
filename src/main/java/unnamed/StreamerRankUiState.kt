package unnamed

import tv.quasalia.service.data.LiveKind
import tv.quasalia.service.data.streamerrank.StreamerRankStatus

/**
 * A streamer's rank badge state: the rank status (null: no rank to show), the streamer's level,
 * the kind of live the badge stands beside, and whether that live is on air. Java callers that
 * know only the status get level 0, a Live kind and not on air.
 */
class StreamerRankUiState @JvmOverloads constructor(
    @JvmField val streamerRankStatus: StreamerRankStatus?,
    @JvmField val level: Int = 0,
    @JvmField val kind: LiveKind = LiveKind.Live,
    @JvmField val alive: Boolean = false,
) : StreamerRankState() {
    override fun getStatus(): StreamerRankStatus? = streamerRankStatus
}
