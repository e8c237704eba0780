/*
 * Property delegate that keeps one value and, on each set, stores the new value and may release a
 * slot on the owner. The kind passed in picks the starting value. In dispatch, all 15 cases for
 * kinds 0 to 13 and the default take the same path, so for writes kind makes no difference.
 * getValue simply returns the stored value, and setValue sends every write through dispatch.
 */
package unnamed;

import tv.quasalia.service.data.fanrank.SuperfanRank;
import kotlin.reflect.KProperty;

/**
 * Holds a single value and, on each write, releases slot ids[0] on the owning SnapshotDriver. ids
 * must have at least one element whenever the owner is a SnapshotDriver.
 */
public final class ValueDispatcher implements PropertyDelegate {
    /**
     * Used in the first constructor to choose the initial value and passed on by dispatch; the
     * SuperfanRank constructor always sets 4.
     */
    public final int kind;
    public final int[] ids;
    public Object value;

    public ValueDispatcher(int[] intArray, int kind) {
        this.kind = kind;
        // Kinds 6, 7 and 14 start at Integer 0, kind 11 starts at Long 0, and every other kind
        // starts at Long -1. For example, kind 3 reads back as -1L until its first write.
        switch (kind) {
            case 6: {
                java.lang.Integer initialValue = java.lang.Integer.valueOf(0);
                this.ids = intArray;
                this.value = initialValue;
                break;
            }
            case 7: {
                java.lang.Integer initialValue = java.lang.Integer.valueOf(0);
                this.ids = intArray;
                this.value = initialValue;
                break;
            }
            case 11: {
                java.lang.Long initialValue = java.lang.Long.valueOf(0L);
                this.ids = intArray;
                this.value = initialValue;
                break;
            }
            case 14: {
                java.lang.Integer initialValue = java.lang.Integer.valueOf(0);
                this.ids = intArray;
                this.value = initialValue;
                break;
            }
            default: {
                java.lang.Long initialValue = java.lang.Long.valueOf(-1L);
                this.ids = intArray;
                this.value = initialValue;
                break;
            }
        }
    }

    public final void dispatch(Object thisRef, KProperty propertyDescriptor, Object newValue) {
        int kind = this.kind;
        int[] ids = this.ids;
        SnapshotDriver snapshotHolder = null;
        switch (kind) {
            case 0:
                // The value is stored before the slot is released, so code reacting to the release
                // already reads the new value.
                this.value = newValue;
                // If thisRef is null or not a SnapshotDriver, only the value is stored and nothing
                // is released.
                if (thisRef instanceof SnapshotDriver) {
                    snapshotHolder = (SnapshotDriver) thisRef;
                }
                if (snapshotHolder != null) {
                    // Only the first id is used; any other elements of ids are never read here.
                    snapshotHolder.releaseSlot(ids[0]);
                }
                return;
            case 1:
                this.value = newValue;
                if (thisRef instanceof SnapshotDriver) {
                    snapshotHolder = (SnapshotDriver) thisRef;
                }
                if (snapshotHolder != null) {
                    snapshotHolder.releaseSlot(ids[0]);
                }
                return;
            case 2:
                this.value = newValue;
                if (thisRef instanceof SnapshotDriver) {
                    snapshotHolder = (SnapshotDriver) thisRef;
                }
                if (snapshotHolder != null) {
                    snapshotHolder.releaseSlot(ids[0]);
                }
                return;
            case 3:
                this.value = newValue;
                if (thisRef instanceof SnapshotDriver) {
                    snapshotHolder = (SnapshotDriver) thisRef;
                }
                if (snapshotHolder != null) {
                    snapshotHolder.releaseSlot(ids[0]);
                }
                return;
            case 4:
                this.value = newValue;
                if (thisRef instanceof SnapshotDriver) {
                    snapshotHolder = (SnapshotDriver) thisRef;
                }
                if (snapshotHolder != null) {
                    snapshotHolder.releaseSlot(ids[0]);
                }
                return;
            case 5:
                this.value = newValue;
                if (thisRef instanceof SnapshotDriver) {
                    snapshotHolder = (SnapshotDriver) thisRef;
                }
                if (snapshotHolder != null) {
                    snapshotHolder.releaseSlot(ids[0]);
                }
                return;
            case 6:
                this.value = newValue;
                if (thisRef instanceof SnapshotDriver) {
                    snapshotHolder = (SnapshotDriver) thisRef;
                }
                if (snapshotHolder != null) {
                    snapshotHolder.releaseSlot(ids[0]);
                }
                return;
            case 7:
                this.value = newValue;
                if (thisRef instanceof SnapshotDriver) {
                    snapshotHolder = (SnapshotDriver) thisRef;
                }
                if (snapshotHolder != null) {
                    snapshotHolder.releaseSlot(ids[0]);
                }
                return;
            case 8:
                this.value = newValue;
                if (thisRef instanceof SnapshotDriver) {
                    snapshotHolder = (SnapshotDriver) thisRef;
                }
                if (snapshotHolder != null) {
                    snapshotHolder.releaseSlot(ids[0]);
                }
                return;
            case 9:
                this.value = newValue;
                if (thisRef instanceof SnapshotDriver) {
                    snapshotHolder = (SnapshotDriver) thisRef;
                }
                if (snapshotHolder != null) {
                    snapshotHolder.releaseSlot(ids[0]);
                }
                return;
            case 10:
                this.value = newValue;
                if (thisRef instanceof SnapshotDriver) {
                    snapshotHolder = (SnapshotDriver) thisRef;
                }
                if (snapshotHolder != null) {
                    snapshotHolder.releaseSlot(ids[0]);
                }
                return;
            case 11:
                this.value = newValue;
                if (thisRef instanceof SnapshotDriver) {
                    snapshotHolder = (SnapshotDriver) thisRef;
                }
                if (snapshotHolder != null) {
                    snapshotHolder.releaseSlot(ids[0]);
                }
                return;
            case 12:
                this.value = newValue;
                if (thisRef instanceof SnapshotDriver) {
                    snapshotHolder = (SnapshotDriver) thisRef;
                }
                if (snapshotHolder != null) {
                    snapshotHolder.releaseSlot(ids[0]);
                }
                return;
            case 13:
                this.value = newValue;
                if (thisRef instanceof SnapshotDriver) {
                    snapshotHolder = (SnapshotDriver) thisRef;
                }
                if (snapshotHolder != null) {
                    snapshotHolder.releaseSlot(ids[0]);
                }
                return;
            default:
                this.value = newValue;
                if (thisRef instanceof SnapshotDriver) {
                    snapshotHolder = (SnapshotDriver) thisRef;
                }
                if (snapshotHolder != null) {
                    snapshotHolder.releaseSlot(ids[0]);
                }
                return;
        }
    }

    /**
     * The flag only selects this overload, which starts the value as an empty String; its value is
     * never read.
     */
    public ValueDispatcher(int[] intArray, int kind, boolean flag) {
        this.kind = kind;
        this.ids = intArray;
        this.value = "";
    }

    /**
     * Starts the value as the given rank with kind fixed at 4.
     */
    public ValueDispatcher(SuperfanRank superfanRank, int[] intArray) {
        this.kind = 4;
        this.ids = intArray;
        this.value = superfanRank;
    }

    /**
     * The marker byte only selects this overload, which starts the value as null; its value is
     * never read.
     */
    public ValueDispatcher(int[] intArray, int kind, byte marker) {
        this.kind = kind;
        this.ids = intArray;
        this.value = null;
    }

    @Override
    public final Object getValue(Object thisRef, KProperty property) {
        // Returns the stored value as is; thisRef and property are not consulted.
        return this.value;
    }

    @Override
    public final void setValue(Object thisRef, KProperty property, Object value) {
        // Every write goes through dispatch, so setting the property always stores the value and
        // then releases the owner's slot when the owner is a SnapshotDriver.
        dispatch(thisRef, property, value);
    }
}
