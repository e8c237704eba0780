/*
 * Builds a key from a qualifier class (kind) and a type. of() pairs a type with DefaultQualifier,
 * and equals, hashCode and toString all use both fields.
 */
package unnamed;

public final class ClassKey {
    public final Class kind;
    public final Class type;

    public ClassKey(Class kind, Class type) {
        this.kind = kind;
        this.type = type;
    }

    public static ClassKey of(Class clazz) {
        return new ClassKey(DefaultQualifier.class, clazz);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object == null || this.getClass() != object.getClass()) {
            return false;
        }

        final ClassKey otherKey = (ClassKey) object;
        // Both fields must be non-null here; keys match only when type and kind are both equal.
        return this.type.equals(otherKey.type) && this.kind.equals(otherKey.kind);
    }

    @Override
    public int hashCode() {
        // Example: hash is 31 × type hash + kind hash, so swapping kind and type generally gives a
        // different value.
        return 31 * this.type.hashCode() + this.kind.hashCode();
    }

    @Override
    public String toString() {
        // Example: of(String.class) prints java.lang.String; any other kind prints as @, the kind
        // name, a space, then the type name.
        if (this.kind == DefaultQualifier.class) {
            return this.type.getName();
        } else {
            return "@" + this.kind.getName() + " " + this.type.getName();
        }
    }
}
