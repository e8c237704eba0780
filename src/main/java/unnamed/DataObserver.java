/*
 * Base observer for changes in a list's data: subclasses must handle inserts, moves and removals,
 * while other notifications default to no-ops and the payload form of onItemRangeChanged drops its
 * payload.
 */
package unnamed;

public abstract class DataObserver {
    public abstract void onItemRangeInserted(int i, int i2);

    public abstract void onItemRangeMoved(int i, int i2, int i3);

    public abstract void onItemRangeRemoved(int i, int i2);

    public DataObserver() {
    }

    public void onChanged() {
    }

    public void onItemRangeChanged(int i, int i2) {
    }

    public void onItemRangeChanged(int i, int i2, Object obj) {
        onItemRangeChanged(i, i2);
    }

    public void onStateRestorationPolicyChanged() {
    }
}
