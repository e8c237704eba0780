package unnamed;

import kotlin.reflect.KProperty;

/**
 * A boolean property of a bindable state (UserProfileState's official, isFollowed, ...): holds the
 * value, and on each set notifies every binding field id it was given (a flag that also feeds a
 * derived value, such as the fan status, carries that value's id as well).
 */
public class ObservableBoolean2 implements PropertyDelegate {
    public final int[] ids;
    public final int kind;
    public boolean value;

    public ObservableBoolean2(int[] ids, int kind) {
        this.ids = ids;
        this.kind = kind;
    }

    @Override
    public final Object getValue(Object thisRef, KProperty property) {
        return this.value;
    }

    @Override
    public final void setValue(Object thisRef, KProperty property, Object value) {
        this.value = (Boolean) value;
        if (thisRef instanceof SnapshotDriver) {
            SnapshotDriver holder = (SnapshotDriver) thisRef;
            for (int id : this.ids) {
                holder.releaseSlot(id);
            }
        }
    }
}
