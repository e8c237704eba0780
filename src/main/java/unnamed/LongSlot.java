package unnamed;

import kotlin.reflect.KProperty;

/**
 * A long property of a bindable state (RankingUserProfile's movieScore): holds the value, 0 until
 * set, and on each set notifies every binding field id it was given.
 */
public final class LongSlot implements PropertyDelegate {
    public final int[] ids;
    public Object value = 0L;

    public LongSlot(int[] ids) {
        this.ids = ids;
    }

    @Override
    public Object getValue(Object thisRef, KProperty property) {
        return this.value;
    }

    @Override
    public void setValue(Object thisRef, KProperty property, Object value) {
        this.value = value;
        if (thisRef instanceof SnapshotDriver) {
            for (int id : this.ids) {
                ((SnapshotDriver) thisRef).releaseSlot(id);
            }
        }
    }
}
