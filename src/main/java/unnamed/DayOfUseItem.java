package unnamed;

import tv.quasalia.service.data.streamerrank.SkipCardStatus;
import tv.quasalia.service.data.streamerrank.SkipCardUsageStatus;

/**
 * One day of the skip card dialog's list (SkipCardDialogUiState.usageItems), made from a day of
 * SkipCardUsageStatus. id is the day, which choosing the row applies a skip card to.
 */
public final class DayOfUseItem {
    public final SkipCardUsageStatus.DayOfUse dayOfUse;
    public final long id;
    /** The day's start and end in epoch seconds, as the dialog's row shows them (GUESS: the day runs to its last second). */
    public final long startTime;
    public final long endTime;
    /** A card is on this day already (APPLIED); only an AVAILABLE day can be chosen. */
    public final boolean applied;
    public final boolean enabled;
    /** The row's note under the date (GUESS: on a day that can take no card, neither applied nor available). */
    public final boolean showNote;

    public DayOfUseItem(SkipCardUsageStatus.DayOfUse dayOfUse) {
        this.dayOfUse = dayOfUse;
        this.id = dayOfUse.getDayTime();
        this.startTime = dayOfUse.getDayTime();
        this.endTime = dayOfUse.getDayTime() + 86400L - 1L;
        this.applied = dayOfUse.getStatus() == SkipCardStatus.APPLIED;
        this.enabled = dayOfUse.getStatus() == SkipCardStatus.AVAILABLE;
        this.showNote = !this.applied && !this.enabled;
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
