package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KProperty1;

/**
 * Builds one read-only entry of a delegated-property table (owner's property under name and JVM
 * getter signature) through the given reflection factory, like the table's first entry
 * {@code factory.property1(new PropertyReference1Impl(...))}.
 */
public final class PropertyRefs {
    private PropertyRefs() {
    }

    public static KProperty1 create(Class owner, String name, String signature, int flags, ReflectionFactory factory) {
        return factory.property1(new PropertyReference1Impl(owner, name, signature, flags));
    }
}
