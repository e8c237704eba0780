/*
 * Fans destroy, start and stop callbacks out to every registered observer. Observers sit in a set
 * backed by a WeakHashMap, so an observer that nothing else references can drop out without being
 * removed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleDispatcher implements fs6 {
    /**
     * Callers add and remove observers here directly, and membership follows each observer's
     * equals and hashCode.
     */
    public final Set<d6c> observers = Collections.newSetFromMap(new WeakHashMap<d6c, Boolean>());

    // Each event is dispatched over a snapshot of the weakly held listeners.
    @Override
    public final void onDestroy() {
        for (d6c listener : (ArrayList<d6c>) CollectionUtils.snapshot(observers)) {
            listener.onDestroy();
        }
    }

    @Override
    public final void onStart() {
        for (d6c listener : (ArrayList<d6c>) CollectionUtils.snapshot(observers)) {
            listener.onStart();
        }
    }

    @Override
    public final void onStop() {
        for (d6c listener : (ArrayList<d6c>) CollectionUtils.snapshot(observers)) {
            listener.onStop();
        }
    }
}
