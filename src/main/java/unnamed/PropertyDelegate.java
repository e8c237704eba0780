package unnamed;

import kotlin.reflect.KProperty;

/**
 * A bindable property's delegate (ValueSlot, SlotValueHolder, ValueDispatcher): setting stores the
 * value and reports the change to the owning SnapshotDriver.
 */
public interface PropertyDelegate {
    void applyToTarget(Object target, KProperty property, Object value);
}
