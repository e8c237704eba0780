/*
 * Read-only Map.Entry whose behaviour depends on kind. Kind 0 follows the Map.Entry contract for
 * equality, hashing and string form, while any other kind falls back to Object identity and the
 * default toString. Key and value are fixed at construction, and setValue throws for every kind.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public class ImmutableEntry2 implements Map.Entry, KMappedMarker {
    public final int kind;
    public final Object key;
    public final Object value;

    public ImmutableEntry2(Object key, Object value, int kind) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        switch (this.kind) {
            case 0:
                Map.Entry entry;
                if (other instanceof Map.Entry) {
                    entry = (Map.Entry) other;
                } else {
                    entry = null;
                }
                // Kind 0 compares against any Map.Entry by key and value with null-safe equality,
                // so it equals another map's entry that holds the same pair.
                return entry != null && Intrinsics.areEqual(entry.getKey(), this.key) && Intrinsics.areEqual(entry.getValue(), getValue());
            default:
                return super.equals(other);
        }
    }

    @Override
    public final Object getKey() {
        switch (this.kind) {
            case 0:
                return this.key;
            default:
                return this.key;
        }
    }

    @Override
    public Object getValue() {
        switch (this.kind) {
            case 0:
                return this.value;
            default:
                return this.value;
        }
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 0:
                Object key = this.key;
                int result2 = key != null ? key.hashCode() : 0;
                Object value = getValue();
                // A null key or value hashes as 0, and the two hashes are combined with XOR as
                // Map.Entry requires. Key 3 and value 5 (Integer hashes equal their values) give 3
                // ^ 5 = 6.
                return result2 ^ (value != null ? value.hashCode() : 0);
            default:
                return super.hashCode();
        }
    }

    @Override
    public Object setValue(Object value2) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // Prints key=value, for example 3=5.
                return this.key + "=" + getValue();
            default:
                return super.toString();
        }
    }
}
