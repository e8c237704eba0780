/*
 * Runs one of two list-update steps, chosen by kind, which the constructor used sets to 0 or 1.
 * Kind 1 computes a DiffResult on the current thread and hands the follow-up work to the target's
 * executor as a separate runnable. Kind 0 asks a VersionedListHolder to accept the items for its
 * generation. Only when they are accepted and an update payload exists does it push the old-to-new
 * changes into the holder's adapter and notify its observers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import androidx.recyclerview.widget.DiffUtil.DiffResult;

public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object target;
    public final List items;
    public final int generation;
    public final Object payload;

    /**
     * Kind 0 constructor; the payload carries the old list, the new list and an optional diff, all
     * read in run.
     */
    public BackgroundTask(VersionedListHolder target, List items, int generation, CompositeHelper payload) {
        this.kind = 0;
        this.target = target;
        this.items = items;
        this.generation = generation;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    VersionedListHolder holder = (VersionedListHolder) target;
                    List items = this.items;
                    // applyIfLatest decides by generation whether these items still count; when it
                    // returns false, the adapter is left untouched.
                    boolean applied = holder.applyIfLatest(this.generation, items);
                    CompositeHelper update = (CompositeHelper) this.payload;
                    if (update != null) {
                        List newItems = (List) update.newItems;
                        if (applied) {
                            ItemListAdapter adapter = holder.adapter;
                            ArrayList observers = adapter.observers;
                            adapter.itemCount = newItems.size();
                            UpdateFlag guard = adapter.updateGuard;
                            guard.active = true;
                            AdapterUpdateCallback callback = new AdapterUpdateCallback(adapter);
                            List oldItems = (List) update.oldItems;
                            DiffResult diff = (DiffResult) update.diffResult;
                            // Without a computed diff, only a full insert or full removal is dispatched
                            if (diff != null) {
                                diff.dispatchUpdatesTo(callback);
                            } else if (newItems.isEmpty() && !oldItems.isEmpty()) {
                                // Example: 3 old items and an empty new list give onRemoved(0, 3);
                                // two empty lists, or two non-empty lists with no diff, reach
                                // neither call.
                                callback.onRemoved(0, oldItems.size());
                            } else if (!newItems.isEmpty() && oldItems.isEmpty()) {
                                callback.onInserted(0, newItems.size());
                            }
                            guard.active = false;
                            int last = observers.size() - 1;
                            // Observers are notified only when the list holds at least one.
                            if (last >= 0) {
                                ObserverCalls.onChanged();
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    // Kind 1 path: the diff is computed here, on the calling thread, and its
                    // result is then dispatched through the target's executor.
                    DiffResult result = ComposeUtils3.computeDiff(new DiffCallback(this));
                    ((ExecutorHolder) target).executor.execute(new DispatchRunnable3(this, result, false, 8));
                    return;
                }
        }
    }

    /**
     * Kind 1 constructor; here the payload is a List, not a CompositeHelper.
     */
    public BackgroundTask(ExecutorHolder target, List items, List payload, int generation) {
        this.kind = 1;
        this.target = target;
        this.items = items;
        this.payload = payload;
        this.generation = generation;
    }
}
