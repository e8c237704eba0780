/*
 * Wraps an array type, given as a generic array type or an array Class, and builds a token for its
 * component type when constructed. The component becomes a primitive token, a nested array token,
 * a wildcard token, or a classifier token for anything else. Nested arrays recurse, so int[][]
 * yields an array token whose component is an array token for int[], which in turn holds a
 * primitive token for int. Annotations are always an empty list.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import kotlin.collections.EmptyList;

public final class GenericArrayTypeToken extends TypeToken {
    public final Type type;
    public final TypeToken componentToken;
    public final EmptyList annotations;

    public GenericArrayTypeToken(Type type2) {
        TypeToken componentToken2;
        this.type = type2;
        // A generic array type is checked through its generic component type, which may be a
        // parameterized type or a type variable.
        if (type2 instanceof GenericArrayType) {
            Type it = ((GenericArrayType) type2).getGenericComponentType();
            if ((it instanceof Class) && ((Class) it).isPrimitive()) {
                componentToken2 = new PrimitiveTypeToken((Class) it);
            } else if ((it instanceof GenericArrayType) || ((it instanceof Class) && ((Class) it).isArray())) {
                componentToken2 = new GenericArrayTypeToken(it);
            } else if (it instanceof WildcardType) {
                componentToken2 = new WildcardTypeToken((WildcardType) it);
            } else {
                componentToken2 = new ClassifierTypeToken(it);
            }
        } else {
            // Any non-generic type must be an array Class; anything else is rejected through
            // Errors.illegalArgument with the type's class and value.
            Class cls = type2 instanceof Class ? (Class) type2 : null;
            if (cls == null || !cls.isArray()) {
                Errors.illegalArgument("Not an array type (", type2.getClass(), "): ", type2);
                throw null;
            }
            // Class components are resolved the same way, with primitives checked first.
            Class it2 = cls.getComponentType();
            if (it2.isPrimitive()) {
                componentToken2 = new PrimitiveTypeToken(it2);
            } else if (((Object) it2 instanceof GenericArrayType) || it2.isArray()) {
                componentToken2 = new GenericArrayTypeToken(it2);
            } else if ((Object) it2 instanceof WildcardType) {
                componentToken2 = new WildcardTypeToken((WildcardType) (Object) it2);
            } else {
                componentToken2 = new ClassifierTypeToken(it2);
            }
        }
        this.componentToken = componentToken2;
        this.annotations = EmptyList.INSTANCE;
    }

    @Override
    public final Type getJavaType() {
        return this.type;
    }

    @Override
    public final Collection getAnnotations() {
        return this.annotations;
    }
}
