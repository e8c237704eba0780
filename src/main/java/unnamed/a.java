/*
 * GenericArrayType implementation whose component type is canonicalized through TextBindingAdapter
 * when it is constructed.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class a implements GenericArrayType, Serializable {
    private static final long serialVersionUID = 0L;
    public final Type a;

    public a(Type type) {
        this.a = TextBindingAdapter.canonicalize(type);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality accepts any GenericArrayType, not only this class, and is decided by
        // TextBindingAdapter.typesEqual.
        return other instanceof GenericArrayType && TextBindingAdapter.typesEqual(this, (GenericArrayType)other);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.a;
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public final String toString() {
        // The text is the component type's string form with [] appended.
        return TextBindingAdapter.typeToString(this.a) + "[]";
    }
}
