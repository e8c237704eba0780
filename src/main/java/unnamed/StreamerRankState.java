package unnamed;

/**
 * The state a streamer rank badge shows (StreamerRankBadgeView.updateUiState): StreamerRankUiState
 * or SkipCardUsageState. The badge is clickable only while getStatus() is not null.
 */
public abstract class StreamerRankState {
    public abstract Object getStatus();
}
