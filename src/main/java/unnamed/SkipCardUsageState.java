/*
 * StreamerRankState that carries a skip card usage status and returns it from getStatus.
 */
package unnamed;

import tv.quasalia.service.data.streamerrank.SkipCardUsageStatus;

public final class SkipCardUsageState extends StreamerRankState {
    public final SkipCardUsageStatus status;

    public SkipCardUsageState(SkipCardUsageStatus status2) {
        this.status = status2;
    }

    @Override
    public final Object getStatus() {
        return this.status;
    }
}
