package unnamed;

import kotlin.jvm.internal.Intrinsics;

import tv.quasalia.service.data.streamerrank.StreamerRankStatus;

public final class UserPageStreamerRankUiState {
    public final int emptyStarCount;
    public final int filledStarCount;
    public final boolean isStreamerRankExists;
    public final StreamerRankStatus streamerRankStatus;

    public UserPageStreamerRankUiState(StreamerRankStatus streamerRankStatus) {
        // A null status is replaced by a default instance so the field is never null. The flag
        // still records whether a real status was given.
        this(streamerRankStatus == null ? new StreamerRankStatus() : streamerRankStatus, streamerRankStatus != null);
    }

    /**
     * Only the status and the flag are compared. The star counts come from the status, so equal
     * objects also agree on stars.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserPageStreamerRankUiState)) {
            return false;
        }
        UserPageStreamerRankUiState userPageStreamerRankUiState = (UserPageStreamerRankUiState) obj;
        return Intrinsics.areEqual(this.streamerRankStatus, userPageStreamerRankUiState.streamerRankStatus) && this.isStreamerRankExists == userPageStreamerRankUiState.isStreamerRankExists;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isStreamerRankExists) + (this.streamerRankStatus.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "UserPageStreamerRankUiState(streamerRankStatus=" + this.streamerRankStatus + ", isStreamerRankExists=" + this.isStreamerRankExists + ")";
    }

    public UserPageStreamerRankUiState(StreamerRankStatus streamerRankStatus, boolean isStreamerRankExists) {
        this.streamerRankStatus = streamerRankStatus;
        this.isStreamerRankExists = isStreamerRankExists;
        // star count limited to the range 0..4
        int filled = MathUtils.clamp(streamerRankStatus.getStarCount(), 0, 4);
        this.filledStarCount = filled;
        // Filled and empty always add up to 4. For example, a star count of 6 gives 4 filled and 0
        // empty, and -1 gives 0 filled and 4 empty.
        this.emptyStarCount = 4 - filled;
    }
}
