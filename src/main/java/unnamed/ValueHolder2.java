/*
 * Base for wrappers whose equality, hash and text come only from the wrapped value. The value is
 * read through getValue, so a subclass override applies. Subclasses add create, which produces a
 * HolderResult from a HolderContext.
 */
package unnamed;

public abstract class ValueHolder2 {
    public final Object value;

    public ValueHolder2(Object obj) {
        this.value = obj;
    }

    public Object getValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            Object value = getValue();
            ValueHolder2 valueHolder2 = obj instanceof ValueHolder2 ? (ValueHolder2) obj : null;
            // Holders of any two subclasses count as equal when FragmentEffectUtils.areEqual
            // accepts both values.
            if (!FragmentEffectUtils.areEqual(value, valueHolder2 != null ? valueHolder2.getValue() : null)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Object value = getValue();
        // A null value hashes to 0 and prints as "null".
        return value != null ? value.hashCode() : 0;
    }

    @Override // java.lang.Object
    public String toString() {
        return String.valueOf(getValue());
    }

    public abstract HolderResult create(HolderContext context);
}
