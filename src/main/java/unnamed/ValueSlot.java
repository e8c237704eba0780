/*
 * Property delegate that keeps one value and, on each write, releases slots in a SnapshotDriver
 * target. kind picks the starting value in the first constructor and how many slots a write
 * releases. getValue returns the stored value; setValue goes through applyToTarget, which stores
 * the value and, for a SnapshotDriver target, releases indices[0] (or the first two indices for
 * kind 4).
 */
package unnamed;

import kotlin.reflect.KProperty;

public final class ValueSlot implements PropertyDelegate {

    public final int kind;
    /**
     * When the target is a SnapshotDriver, a write needs at least one index, or two for kind 4, or
     * the array access throws.
     */
    public final int[] indices;
    public Object value;

    public ValueSlot(final int[] indices, final int kind) {
        super();
        this.kind = kind;
        this.indices = indices;
        // Starting values: kind 2 is Integer -1, 5 is Long -1, 4 is CommentKind.DEFAULT, 6 is
        // null, 7, 9, 10, 11 and 16 are Integer 0, and every other kind, 13 included, is Long 0;
        // the boxed type matters to callers that cast it.
        switch (kind) {
            case 2:
                this.value = -1;
                break;
            case 4:
                this.value = CommentKind.DEFAULT;
                break;
            case 5:
                this.value = -1L;
                break;
            case 6:
                this.value = null;
                break;
            case 7:
            case 9:
            case 10:
            case 11:
            case 16:
                this.value = 0;
                break;
            case 13:
            default:
                this.value = 0L;
                break;
        }
    }

    /**
     * Starts with the empty string whatever the kind.
     */
    public ValueSlot(final int[] indices, final int kind, final boolean textValue) {
        this.kind = kind;
        this.indices = indices;
        this.value = "";
    }

    /**
     * The caller supplies the starting value, so no kind default applies.
     */
    public ValueSlot(final int kind, final Object value, final int[] indices) {
        this.kind = kind;
        this.indices = indices;
        this.value = value;
    }

    @Override
    public final void applyToTarget(final Object target, final KProperty descriptor, final Object value) {
        final int kind = this.kind;
        // The value is stored for any target; slot release below happens only for a
        // SnapshotDriver.
        this.value = value;
        SnapshotDriver driver = null;
        if (target instanceof SnapshotDriver) {
            driver = (SnapshotDriver) target;
        }
        if (driver != null) {
            switch (kind) {
                case 4: {
                    // this kind covers its first two slots
                    for (int i = 0; i < 2; i++) {
                        driver.releaseSlot(indices[i]);
                    }
                    break;
                }
                default:
                    // Kinds other than 4 release only their first slot.
                    driver.releaseSlot(indices[0]);
                    break;
            }
        }
    }

    @Override
    public final Object getValue(Object thisRef, KProperty property) {
        return this.value;
    }

    @Override
    public final void setValue(Object thisRef, KProperty property, Object value) {
        applyToTarget(thisRef, property, value);
    }
}
