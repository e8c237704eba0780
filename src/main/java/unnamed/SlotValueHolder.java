package unnamed;

import kotlin.reflect.KProperty;

/**
 * Holds a property value together with slot ids. Setting the value through emit releases one or
 * two of those slots when the target is a SnapshotDriver.
 */
public final class SlotValueHolder implements PropertyDelegate {

    /**
     * Selects the initial value and how many slots are released on a change.
     */
    public final int kind;

    /**
     * The ids of the slots which hold the value for the property.
     */
    public final int[] slots;

    /**
     * The current value.
     */
    public Object value;

    public SlotValueHolder(int[] slots, int kind) {
        this.kind = kind;
        this.slots = slots;
        // The initial value depends on the kind
        switch (kind) {
            case 4:
            case 7:
            case 9:
            case 12:
            case 18:
                this.value = 0;
                break;
            case 6:
            case 8:
                this.value = -1L;
                break;
            case 13:
                this.value = 0L;
                break;
            default:
                this.value = -1;
                break;
        }
    }

    public SlotValueHolder(Comparable value, int[] slots, int kind) {
        this.kind = kind;
        this.slots = slots;
        this.value = value;
    }

    /**
     * The byte parameter only selects this overload; its value is never read.
     */
    public SlotValueHolder(int[] slots, int kind, byte marker) {
        this.kind = kind;
        this.slots = slots;
        this.value = "";
    }

    /**
     * The boolean parameter only selects this overload; the value starts as null.
     */
    public SlotValueHolder(int[] slots, int kind, boolean z) {
        this.kind = kind;
        this.slots = slots;
        this.value = null;
    }

    public final void emit(Object obj, KProperty descriptor, Object value) {
        // The value is stored even when obj is not a SnapshotDriver.
        this.value = value;
        SnapshotDriver holder = obj instanceof SnapshotDriver ? (SnapshotDriver) obj : null;
        if (holder != null) {
            // Kinds 3, 12 and those outside 0..17 release the first two slots, the others only the first
            int count = kind == 3 || kind == 12 || kind < 0 || kind > 17 ? 2 : 1;
            // For the kinds that release two slots, slots must hold at least two ids, or this loop
            // throws ArrayIndexOutOfBoundsException.
            for (int i = 0; i < count; i++) {
                holder.releaseSlot(this.slots[i]);
            }
        }
    }

    @Override
    public final Object getValue(Object thisRef, KProperty property) {
        return this.value;
    }

    @Override
    public final void setValue(Object thisRef, KProperty property, Object value) {
        emit(thisRef, property, value);
    }
}
