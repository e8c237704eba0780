/*
 * An abstract Timeline that answers every query by delegating to a wrapped Timeline. Counts and
 * window navigation are final, so subclasses keep the wrapped structure and may override only
 * period index lookup, period and window details, and period uids.
 */
package unnamed;

public abstract class ForwardingTimeline extends Timeline {
    /**
     * Set once by the constructor and read by every query, so it must not be null.
     */
    public final Timeline timeline;

    public ForwardingTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    @Override // unnamed.Timeline
    public final int getFirstWindowIndex(boolean z) {
        return this.timeline.getFirstWindowIndex(z);
    }

    @Override // unnamed.Timeline
    public int getIndexOfPeriod(Object obj) {
        return this.timeline.getIndexOfPeriod(obj);
    }

    @Override // unnamed.Timeline
    public final int getLastWindowIndex(boolean z) {
        return this.timeline.getLastWindowIndex(z);
    }

    @Override // unnamed.Timeline
    public final int getNextWindowIndex(int i, int i2, boolean z) {
        return this.timeline.getNextWindowIndex(i, i2, z);
    }

    @Override // unnamed.Timeline
    public WindowTracker getPeriod(int i, WindowTracker windowTracker, boolean z) {
        return this.timeline.getPeriod(i, windowTracker, z);
    }

    @Override // unnamed.Timeline
    public final int getPeriodCount() {
        return this.timeline.getPeriodCount();
    }

    @Override // unnamed.Timeline
    public final int getPreviousWindowIndex(int i, int i2, boolean z) {
        return this.timeline.getPreviousWindowIndex(i, i2, z);
    }

    @Override // unnamed.Timeline
    public Object getUidOfPeriod(int i) {
        return this.timeline.getUidOfPeriod(i);
    }

    @Override // unnamed.Timeline
    public PeriodTracker getWindow(int i, PeriodTracker periodTracker, long j) {
        return this.timeline.getWindow(i, periodTracker, j);
    }

    @Override // unnamed.Timeline
    public final int getWindowCount() {
        return this.timeline.getWindowCount();
    }
}
