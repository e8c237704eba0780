package unnamed

import tv.quasalia.service.data.LiveKind
import tv.quasalia.service.data.streamerrank.StreamerRankStatus

/**
 * A live's streamer rank badge state in bound layouts (StreamerRankComposables' secondary kind
 * panel): the rank status (null: no rank to show), the streamer's level, the kind of live the
 * badge stands beside, and whether that live is on air.
 */
class StreamerRankUiState(
    @JvmField val streamerRankStatus: StreamerRankStatus?,
    @JvmField val level: Int,
    @JvmField val kind: LiveKind,
    @JvmField val alive: Boolean,
) : BaseState() {
    override fun getStreamerRankStatus(): StreamerRankStatus? = streamerRankStatus
}
