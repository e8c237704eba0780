/*
 * Broadcasts data-change events to registered DataObserver instances, one dispatch method per kind
 * of change. Each dispatch walks the observer list from the last registered observer to the first.
 * Because of that, an observer that unregisters itself during its callback does not shift the
 * indices still to be visited. hasAnyObservers reports whether the list is non-empty.
 */
package unnamed;

import android.database.Observable;

public final class ObserverNotifier extends Observable {
    public final boolean hasAnyObservers() {
        return !this.mObservers.isEmpty();
    }

    public final void dispatchChanged() {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((DataObserver) this.mObservers.get(size)).onChanged();
        }
    }

    /**
     * Passes i and i2 as the first two arguments of onItemRangeMoved, with the count fixed at 1.
     */
    public final void dispatchItemMoved(int i, int i2) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((DataObserver) this.mObservers.get(size)).onItemRangeMoved(i, i2, 1);
        }
    }

    /**
     * obj is handed unchanged to every observer as the third argument, including when it is null.
     */
    public final void dispatchItemRangeChanged(int i, int i2, Object obj) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((DataObserver) this.mObservers.get(size)).onItemRangeChanged(i, i2, obj);
        }
    }

    public final void dispatchItemRangeInserted(int i, int i2) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((DataObserver) this.mObservers.get(size)).onItemRangeInserted(i, i2);
        }
    }

    public final void dispatchItemRangeRemoved(int i, int i2) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((DataObserver) this.mObservers.get(size)).onItemRangeRemoved(i, i2);
        }
    }

    public final void dispatchStateRestorationPolicyChanged() {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((DataObserver) this.mObservers.get(size)).onStateRestorationPolicyChanged();
        }
    }
}
