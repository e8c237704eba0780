/*
 * Holds one mutable value for a delegated property. Both accessors ignore the owner and the
 * property, so properties sharing an instance share the value; the no-argument constructor leaves
 * it null.
 */
package unnamed;

import kotlin.reflect.KProperty;

public final class ValueHolder3 implements PropertyDelegate {
    public Object value;

    public ValueHolder3(Object value) {
        this.value = value;
    }

    public ValueHolder3() {
    }

    @Override
    public final Object getValue(Object thisRef, KProperty property) {
        return this.value;
    }

    @Override
    public final void setValue(Object thisRef, KProperty property, Object value) {
        this.value = value;
    }
}
