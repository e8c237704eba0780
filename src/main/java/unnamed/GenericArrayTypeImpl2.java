/*
 * Represents an array type by its generic component type for reflection. equals accepts any
 * GenericArrayType with an equal component, so it can match array types from other
 * implementations. hashCode is the component's hash, and the type name is the component's name
 * from DeleteCacheDialog.typeName followed by brackets.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import kotlin.jvm.internal.Intrinsics;

public final class GenericArrayTypeImpl2 implements GenericArrayType, Type {
    public final Type componentType;

    public GenericArrayTypeImpl2(Type componentType) {
        super();
        this.componentType = componentType;
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof GenericArrayType && Intrinsics.areEqual(this.componentType, ((GenericArrayType)obj).getGenericComponentType())) {
            return true;
        }
        return false;
    }

    @Override
    public final String getTypeName() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(DeleteCacheDialog.typeName(this.componentType));
        // Example: if typeName returns List<String>, the result is List<String>[]. toString
        // returns this same text.
        stringBuilder.append("[]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        return this.getTypeName();
    }
}
