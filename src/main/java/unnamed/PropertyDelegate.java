package unnamed;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

/**
 * A property's delegate (BundleProperty, ValueSlot, SlotValueHolder, ValueDispatcher, ValueHolder3):
 * Kotlin's ReadWriteProperty. applyToTarget is setValue under the name ValueSlot gives it.
 */
public interface PropertyDelegate extends ReadWriteProperty<Object, Object> {
    default void applyToTarget(Object target, KProperty property, Object value) {
        setValue(target, property, value);
    }
}
