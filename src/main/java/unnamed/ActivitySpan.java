/*
 * Immutable record of a start activity, an end activity and a duration; the constructor takes them
 * in that order.
 */
package unnamed;

public final class ActivitySpan {
    public final BaseLiveActivity end;
    public final long duration;
    public final BaseLiveActivity start;

    public ActivitySpan(BaseLiveActivity baseLiveActivity, BaseLiveActivity baseLiveActivity2, long j) {
        this.start = baseLiveActivity;
        this.end = baseLiveActivity2;
        this.duration = j;
    }
}
