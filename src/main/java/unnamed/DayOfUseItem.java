package unnamed;

import tv.quasalia.service.data.streamerrank.SkipCardUsageStatus;

/**
 * One day of the skip card dialog's list (SkipCardDialogUiState.usageItems), made from a day of
 * SkipCardUsageStatus. id is the day, which choosing the row applies a skip card to.
 */
public final class DayOfUseItem {
    public final SkipCardUsageStatus.DayOfUse dayOfUse;
    public final long id;

    public DayOfUseItem(SkipCardUsageStatus.DayOfUse dayOfUse) {
        this.dayOfUse = dayOfUse;
        this.id = dayOfUse.getDayTime();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DayOfUseItem && ((DayOfUseItem) other).dayOfUse.equals(this.dayOfUse);
    }

    @Override
    public int hashCode() {
        return this.dayOfUse.hashCode();
    }

    @Override
    public String toString() {
        return "DayOfUseItem(dayOfUse=" + this.dayOfUse + ")";
    }
}
