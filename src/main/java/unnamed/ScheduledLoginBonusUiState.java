/*
 * UI state for scheduled login bonus days, split into an early group and a late group, plus a
 * claimed flag held in Compose snapshot state. Equality, hashing and toString cover the streak,
 * bonus, points map, both day lists and the limit, but not claimedState. Two states that differ
 * only in claimed therefore compare equal.
 */
package unnamed;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.quasalia.service.data.ScheduledLoginBonus;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduledLoginBonusUiState {
    public final ScheduledLoginBonus scheduledLoginBonus;
    public final ScheduledLoginBonus.ScheduledLoginDays currentStreak;
    public final int dailyLimit;
    public final Map pointsMap;
    public final List earlyDays;
    public final List lateDays;
    /**
     * Observable flag that starts false and uses structural equality, so writing an equal Boolean
     * does not count as a change.
     */
    public final MutableState claimedState;

    /**
     * Low bits of n select defaults: bit 1 replaces the streak with DAY_1, bit 2 uses a new bonus,
     * and bit 4 uses a new HashMap. For example, n = 5 keeps only the passed bonus.
     */
    public ScheduledLoginBonusUiState(ScheduledLoginBonus.ScheduledLoginDays scheduledLoginDays, ScheduledLoginBonus scheduledLoginBonus, HashMap map, int n) {
        if ((n & 1) != 0) {
            scheduledLoginDays = ScheduledLoginBonus.ScheduledLoginDays.DAY_1;
        }
        if ((n & 2) != 0) {
            scheduledLoginBonus = new ScheduledLoginBonus();
        }
        HashMap pointsMap = (n & 4) != 0 ? new HashMap<>() : map;
        // subList's end is exclusive, so adding 1 to the end ordinal makes each range inclusive:
        // DAY_1 through DAY_4 early, and DAY_5 through DAY_7 late.
        List list = ComposeUiUtils2.toList(ScheduledLoginBonus.ScheduledLoginDays.values())
                .subList(ScheduledLoginBonus.ScheduledLoginDays.DAY_1.ordinal(),
                ScheduledLoginBonus.ScheduledLoginDays.DAY_4.ordinal() + 1);
        List list2 = ComposeUiUtils2.toList(ScheduledLoginBonus.ScheduledLoginDays.values())
                .subList(ScheduledLoginBonus.ScheduledLoginDays.DAY_5.ordinal(),
                ScheduledLoginBonus.ScheduledLoginDays.DAY_7.ordinal() + 1);
        scheduledLoginDays.getClass();
        scheduledLoginBonus.getClass();
        list.getClass();
        list2.getClass();
        this.currentStreak = scheduledLoginDays;
        this.scheduledLoginBonus = scheduledLoginBonus;
        this.pointsMap = pointsMap;
        this.earlyDays = list;
        this.lateDays = list2;
        // Always 3; no constructor argument sets it.
        this.dailyLimit = 3;
        this.claimedState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ScheduledLoginBonusUiState)) {
            return false;
        }
        ScheduledLoginBonusUiState other = (ScheduledLoginBonusUiState) object;
        if (this.currentStreak != other.currentStreak) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scheduledLoginBonus, other.scheduledLoginBonus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pointsMap, other.pointsMap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.earlyDays, other.earlyDays)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lateDays, other.lateDays)) {
            return false;
        }
        if (this.dailyLimit != other.dailyLimit) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int n = this.currentStreak.hashCode() * 31;
        int n2 = (this.scheduledLoginBonus.hashCode() + n) * 31;
        // Folds in the same order equals checks the fields; the limit is added last without a
        // multiply.
        int n3 = HashCodeHelper.addHash(HashCodeHelper.addHash((this.pointsMap.hashCode() + n2) * 31, 31, this.earlyDays), 31, this.lateDays);
        return Integer.hashCode(this.dailyLimit) + n3;
    }

    @Override
    public final String toString() {
        return "ScheduledLoginBonusDialogUiState(currentStreak=" + this.currentStreak + ", scheduledLoginBonus=" + this.scheduledLoginBonus
                + ", pointsMap=" + this.pointsMap + ", earlyDays=" + this.earlyDays + ", lateDays=" + this.lateDays
                + ", dailyLimit=" + this.dailyLimit + ")";
    }
}
