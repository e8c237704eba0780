/*
 * Wraps one TypeDescriptor so that two instances are equal, hash alike and print alike exactly
 * when their descriptors do.
 */
package unnamed;

public final class LocalClassInfo extends ClassInfoBase {
    public final TypeDescriptor type;

    public LocalClassInfo(TypeDescriptor typeDescriptor) {
        this.type = typeDescriptor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another LocalClassInfo can match; other ClassInfoBase kinds with an equal type
        // never do.
        if (obj instanceof LocalClassInfo) {
            return this.type.equals(((LocalClassInfo) obj).type);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "LocalClass(type=" + this.type + ")";
    }
}
