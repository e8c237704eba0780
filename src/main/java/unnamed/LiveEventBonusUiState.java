/*
 * Value holder for an event title and optional day and rank bonus info, with equality, hashing and
 * text output over all three fields.
 */
package unnamed;

import tv.quasalia.service.data.eventbonus.DayEventBonusInfo;
import tv.quasalia.service.data.eventbonus.RankEventBonusInfo;
import kotlin.jvm.internal.Intrinsics;

public final class LiveEventBonusUiState {
    public final DayEventBonusInfo dayEventBonusInfo;
    public final String eventTitle;
    public final RankEventBonusInfo rankEventBonusInfo;

    public LiveEventBonusUiState() {
        // The default state has an empty title and no bonus info of either kind.
        this("", null, null);
    }

    public LiveEventBonusUiState(String eventTitle, DayEventBonusInfo dayEventBonusInfo, RankEventBonusInfo rankEventBonusInfo) {
        this.eventTitle = eventTitle;
        this.dayEventBonusInfo = dayEventBonusInfo;
        this.rankEventBonusInfo = rankEventBonusInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveEventBonusUiState)) {
            return false;
        }
        LiveEventBonusUiState liveEventBonusUiState = (LiveEventBonusUiState) obj;
        // Intrinsics.areEqual treats two nulls as equal, so a state without day or rank info
        // equals another without it.
        if (!Intrinsics.areEqual(this.eventTitle, liveEventBonusUiState.eventTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dayEventBonusInfo, liveEventBonusUiState.dayEventBonusInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rankEventBonusInfo, liveEventBonusUiState.rankEventBonusInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // eventTitle is dereferenced and so must be non-null, while null info objects add 0; for
        // the default state this gives (0 * 31 + 0) * 31 + 0 = 0, as the empty string's hash is 0.
        int hashCode = this.eventTitle.hashCode() * 31;
        DayEventBonusInfo dayEventBonusInfo = this.dayEventBonusInfo;
        int hashCode2 = (hashCode + (dayEventBonusInfo == null ? 0 : dayEventBonusInfo.hashCode())) * 31;
        RankEventBonusInfo rankEventBonusInfo = this.rankEventBonusInfo;
        return hashCode2 + (rankEventBonusInfo != null ? rankEventBonusInfo.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LiveEventBonusUiState(eventTitle=" + this.eventTitle + ", dayEventBonusInfo=" + this.dayEventBonusInfo + ", rankEventBonusInfo=" + this.rankEventBonusInfo + ")";
    }
}
