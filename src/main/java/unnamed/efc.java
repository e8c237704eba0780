/*
 * Abstract base for a timeline of windows and periods. Subclasses supply counts and uids and fill
 * reusable tracker objects through getWindow and getPeriod; getWindow fills a PeriodTracker and
 * getPeriod fills a WindowTracker. From these it derives navigation: the first, last, next and
 * previous window indices under repeat modes, the next period across window boundaries, and the
 * conversion of a window position into a period uid and offset. equals and hashCode compare
 * timelines by their windows, their periods and their shuffled window order.
 */
package unnamed;

import android.util.Pair;

import java.util.Objects;

public abstract class efc
{
    public static final EmptyTimeline EMPTY;
    public static final String FIELD_WINDOW;
    public static final String FIELD_PERIOD;
    public static final String FIELD_DURATION;
    
    static {
        // EMPTY is a shared empty instance.
        EMPTY = new EmptyTimeline();
        final int level = q3d.a;
        // The keys are the base-36 strings of 0, 1 and 2, which are "0", "1" and "2".
        FIELD_WINDOW = Integer.toString(0, 36);
        FIELD_PERIOD = Integer.toString(1, 36);
        FIELD_DURATION = Integer.toString(2, 36);
    }
    
    /**
     * Only emptiness is checked; in this base class the shuffle flag does not change the result.
     */
    public int getFirstWindowIndex(final boolean shuffle) {
        if (this.isEmpty()) {
            return -1;
        }
        return 0;
    }
    
    public abstract int getIndexOfPeriod(final Object uid);
    
    public int getLastWindowIndex(final boolean shuffle) {
        if (this.isEmpty()) {
            return -1;
        }
        return this.getWindowCount() - 1;
    }
    
    public final int getNextPeriodIndex(final int periodIndex, final WindowTracker windowTracker, final PeriodTracker periodTracker, int mode, final boolean shuffle) {
        // If the period is the last of its window, this moves by repeat mode to the first period
        // of the next window, or returns -1 when there is none; otherwise it returns the next
        // index. Example: window 1 of 3 holds periods 3..5, so period 5 with mode 0 gives the
        // first period of window 2.
        final int windowIndex = this.getPeriod(periodIndex, windowTracker, false).windowIndex;
        if (this.getWindow(windowIndex, periodTracker, 0L).lastPeriodIndex == periodIndex) {
            mode = this.getNextWindowIndex(windowIndex, mode, shuffle);
            if (mode == -1) {
                return -1;
            }
            return this.getWindow(mode, periodTracker, 0L).firstPeriodIndex;
        }
        else {
            return periodIndex + 1;
        }
    }
    
    // mode 0 stops after the last window, 1 repeats the same window, 2 wraps around
    public int getNextWindowIndex(final int index, final int mode, final boolean shuffle) {
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    // Any other mode is reported through ErrorReporter.fail and answered with 0.
                    ErrorReporter.fail();
                    return 0;
                }
                // With 3 windows, index 2 in mode 2 wraps to 0.
                if (index == this.getLastWindowIndex(shuffle)) {
                    return this.getFirstWindowIndex(shuffle);
                }
                return index + 1;
            }
        }
        else {
            if (index == this.getLastWindowIndex(shuffle)) {
                return -1;
            }
            return index + 1;
        }
        // Mode 1 keeps the same window.
        return index;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof efc)) {
            return false;
        }
        final efc other = (efc)o;
        // Counts are compared first. Then every window and every period, fetched with the flag
        // true, is compared pairwise, using separate trackers for each timeline.
        if (other.getWindowCount() != this.getWindowCount() || other.getPeriodCount() != this.getPeriodCount()) {
            return false;
        }
        final PeriodTracker periodTracker = new PeriodTracker();
        final WindowTracker windowTracker = new WindowTracker();
        final PeriodTracker otherPeriodTracker = new PeriodTracker();
        final WindowTracker otherWindowTracker = new WindowTracker();
        for (int i = 0; i < this.getWindowCount(); ++i) {
            if (!this.getWindow(i, periodTracker, 0L).equals(other.getWindow(i, otherPeriodTracker, 0L))) {
                return false;
            }
        }
        for (int i = 0; i < this.getPeriodCount(); ++i) {
            if (!this.getPeriod(i, windowTracker, true).equals(other.getPeriod(i, otherWindowTracker, true))) {
                return false;
            }
        }
        int index = this.getFirstWindowIndex(true);
        if (index != other.getFirstWindowIndex(true)) {
            return false;
        }
        final int last = this.getLastWindowIndex(true);
        if (last != other.getLastWindowIndex(true)) {
            return false;
        }
        // Last, the shuffled order is compared by stepping with mode 0 from the first window to
        // the last.
        while (index != last) {
            final int next = this.getNextWindowIndex(index, 0, true);
            if (next != other.getNextWindowIndex(index, 0, true)) {
                return false;
            }
            index = next;
        }
        return true;
    }
    
    public abstract WindowTracker getPeriod(final int index, final WindowTracker tracker, final boolean withUid);
    
    public abstract int getPeriodCount();
    
    public final Pair getPeriodPosition(final PeriodTracker periodTracker, final WindowTracker windowTracker, final int windowIndex, final long positionUs) {
        final Pair pair = this.getPeriodPositionUs(periodTracker, windowTracker, windowIndex, positionUs, 0L);
        Objects.requireNonNull(pair);
        return pair;
    }
    
    /**
     * Converts a position in a window into the uid of the period that contains it and the offset
     * inside that period.
     */
    public final Pair getPeriodPositionUs(final PeriodTracker periodTracker, final WindowTracker windowTracker, final int windowIndex, final long positionUs, final long offsetUs) {
        IndexChecks.checkIndex(windowIndex, this.getWindowCount());
        this.getWindow(windowIndex, periodTracker, offsetUs);
        long targetUs = positionUs;
        // An unset position uses the window's default; if that is unset too, the result is null,
        // which getPeriodPosition rejects.
        if (targetUs == -9223372036854775807L) {
            targetUs = periodTracker.defaultPositionUs;
            if (targetUs == -9223372036854775807L) {
                return null;
            }
        }
        int index = periodTracker.firstPeriodIndex;
        this.getPeriod(index, windowTracker, false);
        // Advances while the next period starts at or before the target, and stops early when the
        // current period starts exactly at it. Example: with periods starting at 0 and 10000000
        // and a target of 12000000, the result is the second period with offset 2000000.
        while (index < periodTracker.lastPeriodIndex && windowTracker.positionInWindowUs != targetUs) {
            final int next = index + 1;
            if (this.getPeriod(next, windowTracker, false).positionInWindowUs > targetUs) {
                break;
            }
            index = next;
        }
        // The period is refilled with the flag set to true, after which uid must be non-null.
        this.getPeriod(index, windowTracker, true);
        long relativeUs = targetUs - windowTracker.positionInWindowUs;
        if (windowTracker.durationUs != -9223372036854775807L) {
            // With a known duration, the offset is capped at the duration minus 1 and then floored
            // at 0.
            relativeUs = Math.min(relativeUs, windowTracker.durationUs - 1L);
        }
        final long clampedUs = Math.max(0L, relativeUs);
        final Object uid = windowTracker.uid;
        Objects.requireNonNull(uid);
        return Pair.create(uid, clampedUs);
    }
    
    public abstract Object getUidOfPeriod(final int index);
    
    public WindowTracker getPeriodByUid(final Object o, final WindowTracker windowTracker) {
        return this.getPeriod(this.getIndexOfPeriod(o), windowTracker, true);
    }
    
    @Override
    public int hashCode() {
        final PeriodTracker periodTracker = new PeriodTracker();
        final WindowTracker windowTracker = new WindowTracker();
        // 217 is 7 * 31, a common start for a hash with multiplier 31; the window count, each
        // window, the period count, each period and the shuffled window order are folded in turn.
        int result = this.getWindowCount() + 217;
        for (int i = 0; i < this.getWindowCount(); ++i) {
            result = result * 31 + this.getWindow(i, periodTracker, 0L).hashCode();
        }
        int combined = this.getPeriodCount() + result * 31;
        for (int i = 0; i < this.getPeriodCount(); ++i) {
            combined = combined * 31 + this.getPeriod(i, windowTracker, true).hashCode();
        }
        // The walk ends when getNextWindowIndex in mode 0 returns -1 after the last window.
        for (int index = this.getFirstWindowIndex(true); index != -1; index = this.getNextWindowIndex(index, 0, true)) {
            combined = combined * 31 + index;
        }
        return combined;
    }
    
    public int getPreviousWindowIndex(final int index, final int mode, final boolean shuffle) {
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    ErrorReporter.fail();
                    return 0;
                }
                // Mirror of getNextWindowIndex: with 3 windows, index 0 in mode 2 wraps to 2.
                if (index == this.getFirstWindowIndex(shuffle)) {
                    return this.getLastWindowIndex(shuffle);
                }
                return index - 1;
            }
        }
        else {
            // Mode 0 returns -1 before the first window, and mode 1 keeps the index.
            if (index == this.getFirstWindowIndex(shuffle)) {
                return -1;
            }
            return index - 1;
        }
        return index;
    }
    
    /**
     * Fills the tracker for a window with zero offset and discards the returned reference.
     */
    public final void populateWindow(final int index, final PeriodTracker periodTracker) {
        this.getWindow(index, periodTracker, 0L);
    }
    
    public abstract PeriodTracker getWindow(final int index, final PeriodTracker tracker, final long offsetUs);
    
    public abstract int getWindowCount();
    
    public final boolean isEmpty() {
        return this.getWindowCount() == 0;
    }
}
