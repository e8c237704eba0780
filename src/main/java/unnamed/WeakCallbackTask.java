/*
 * Passes an event to a timeline held only through a weak reference, so a collected timeline turns
 * the task into a no-op. Every run returns the shared empty completed result.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallbackTask implements ResultTask {
    public final CacheHolder source;
    public final EventKey event;
    public final EventData data;

    public WeakCallbackTask(CacheHolder source, EventKey event, EventData data) {
        this.source = source;
        this.event = event;
        this.data = data;
    }

    @Override
    public final AsyncResult run() {
        // The source's extra field must hold a WeakReference to a Timeline2, or the casts throw.
        Timeline2 timeline = (Timeline2) ((WeakReference) this.source.extra).get();
        if (timeline != null) {
            timeline.handleEvent(this.event, this.data);
        }
        return CompletedResults.EMPTY;
    }
}
