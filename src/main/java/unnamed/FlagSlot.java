package unnamed;

import kotlin.reflect.KProperty;

/**
 * Written from its caller (ItemProperties' combo flag; in no file of the tree): a boolean property
 * slot that starts false and reports each change by its binding field id, as the other slots do.
 */
public final class FlagSlot implements PropertyDelegate {
    public final int[] ids;
    public Object value = Boolean.FALSE;

    public FlagSlot(int[] ids) {
        this.ids = ids;
    }

    @Override
    public final Object getValue(Object thisRef, KProperty property) {
        return this.value;
    }

    @Override
    public final void setValue(Object thisRef, KProperty property, Object value) {
        this.value = value;
        if (thisRef instanceof SnapshotDriver) {
            ((SnapshotDriver) thisRef).releaseSlot(this.ids[0]);
        }
    }
}
