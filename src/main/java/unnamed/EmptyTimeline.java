/*
 * A MediaTimeline with no windows and no periods: both counts are 0, looking up a period index by
 * uid always returns -1, and every index-based accessor throws IndexOutOfBoundsException, since no
 * index is valid.
 */
package unnamed;

public final class EmptyTimeline extends MediaTimeline {
    @Override
    public final int getIndexOfPeriod(Object uid) {
        return -1;
    }

    @Override
    public final WindowTracker getPeriod(int periodIndex, WindowTracker period, boolean setIds) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getPeriodCount() {
        return 0;
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final PeriodTracker getWindow(int windowIndex, PeriodTracker window, long defaultPositionMs) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final int getWindowCount() {
        return 0;
    }
}
