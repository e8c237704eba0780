/*
 * Provides one shared instance whose subscribe method registers a ListenerTracker for a consumer
 * and then dispatches to it. The registry's key map and tracker set are changed together under
 * registry.lock, so they stay in step. Each new tracker is given the registry's latestValue
 * reference.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicReference;

public final class EventBus3 {
    public static final SubscriptionOptions DEFAULT_OPTIONS = new SubscriptionOptions(true, null, null);
    public static final EventBus3 INSTANCE = new EventBus3();
    public final ListenerRegistry registry = new ListenerRegistry(EventBus3.DEFAULT_OPTIONS);

    // Replaces any tracker already registered for the same consumer, then dispatches to the new one.
    public final void subscribe(CallbackExecutor executor, ResultConsumer consumer) {
        ListenerRegistry registry = this.registry;
        TargetCallbackDispatcher key = new TargetCallbackDispatcher(consumer);
        ListenerTracker tracker;
        synchronized (registry.lock) {
            // The lookup key wraps the consumer, so any previous tracker stored under an equal key
            // is taken out of the map in the same locked step.
            ListenerTracker previous = (ListenerTracker) ((HashMap) registry.trackersByKey).remove(key);
            if (previous != null) {
                // The displaced tracker has its active flag cleared and is also removed from the
                // tracker set.
                previous.active.set(false);
                ((CopyOnWriteArraySet) registry.trackers).remove(previous);
            }
            tracker = new ListenerTracker((AtomicReference) registry.latestValue, executor, key);
            ((HashMap) registry.trackersByKey).put(key, tracker);
            ((CopyOnWriteArraySet) registry.trackers).add(tracker);
        }
        // Dispatch runs after the synchronized block ends, so the registry lock is not held while
        // the new tracker dispatches.
        tracker.dispatch(0);
    }
}
