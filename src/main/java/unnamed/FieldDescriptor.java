/*
 * Pairs a field name with a map whose keys are classes and whose values are annotations. Equality
 * and hashing use both the name and the whole map, so two descriptors with the same name but
 * different annotations differ.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(final String name, final Map properties) {
        super();
        this.name = name;
        this.properties = properties;
    }

    public static TaggedHolder2 of(final String s) {
        return new TaggedHolder2(s);
    }

    public static FieldDescriptor ofName(final String s) {
        // The empty map makes getAnnotation return null for every class.
        return new FieldDescriptor(s, Collections.EMPTY_MAP);
    }

    public final Annotation getAnnotation(final Class clazz) {
        // Returns null when the class is not a key; a stored value that is not an Annotation fails
        // the cast.
        return (Annotation) properties.get((Object) clazz);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        final FieldDescriptor fieldDescriptor = (FieldDescriptor) o;
        return name.equals((Object) fieldDescriptor.name) && properties.equals((Object) fieldDescriptor.properties);
    }

    @Override
    public final int hashCode() {
        // Standard 31-based combination: name hash times 31 plus the map hash.
        return 31 * name.hashCode() + properties.hashCode();
    }

    @Override
    public final String toString() {
        // Prints only the map values, so the annotation classes used as keys do not appear.
        return "FieldDescriptor{name=" + name + ", properties=" + ((Object) properties.values()) + "}";
    }
}
