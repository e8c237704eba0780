package unnamed;

import tv.quasalia.service.data.streamerrank.StreamerRankStatus;

/**
 * A streamer rank badge state that carries a rank status (null: no rank to show):
 * BroadcastState (the broadcaster's own live), StreamerRankUiState (a live's badge in bound
 * layouts) and RankedStatus (a status alone). StreamerRankComposables.StatusContent draws each.
 */
public abstract class BaseState extends StreamerRankState {

    public abstract StreamerRankStatus getStreamerRankStatus();

    @Override
    public Object getStatus() {
        return getStreamerRankStatus();
    }
}
