/*
 * Value wrapper around a string whose equals and hashCode both use only that string, so two keys
 * with equal text match as map keys.
 */
package unnamed;

public final class OpaqueKey {
    public final String key;


    public OpaqueKey(String str) {
        this.key = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpaqueKey)) {
            return false;
        }
        // key must not be null, since equals and hashCode call methods on it.
        if (this.key.equals(((OpaqueKey) obj).key)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndClose(new StringBuilder("OpaqueKey(key="), this.key, ')');
    }
}
