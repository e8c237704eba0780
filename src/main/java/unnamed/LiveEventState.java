/*
 * Copies the banner, title and event target of a LiveEvent into observable fields.
 */
package unnamed;

import tv.quasalia.service.data.LiveEvent;

public final class LiveEventState extends SnapshotDriver {
    public String banner;
    public String title;
    public LiveEventTarget eventType;
    public StringList eventTypeHolder;

    public final void bindEvent(LiveEvent liveEvent) {
        this.banner = liveEvent.getBanner();
        // Each assignment is followed by its own releaseSlot call, before the next field is set.
        releaseSlot(13);
        this.title = liveEvent.getTitle();
        releaseSlot(329);
        int eventTarget = liveEvent.getEventTarget();
        // The int target is looked up in LiveEventTarget.b to get eventType.
        this.eventType = (LiveEventTarget) LiveEventTarget.b.get(eventTarget);
        releaseSlot(99);
    }
}
