package unnamed;

import tv.quasalia.service.data.streamerrank.StreamerRankStatus;

/**
 * A streamer rank badge state that knows only the rank status, with no live beside it (a movie's
 * streamer): an available status shows the rank, any other the default section.
 */
public final class RankedStatus extends BaseState {
    public final StreamerRankStatus status;

    public RankedStatus(StreamerRankStatus status) {
        this.status = status;
    }

    @Override
    public final StreamerRankStatus getStreamerRankStatus() {
        return this.status;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof RankedStatus && Checks.areEqual(this.status, ((RankedStatus) obj).status));
    }

    @Override
    public final int hashCode() {
        return this.status == null ? 0 : this.status.hashCode();
    }
}
