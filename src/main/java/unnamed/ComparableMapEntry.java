/*
 * Map entry with a comparable key, owned by a SortedEntryMap. Ordering uses only the key, while
 * equals and hashCode follow the Map.Entry contract over both key and value, so these entries can
 * equal entries of other map types. Changing a value first goes through the owning map's
 * checkMutable.
 */
package unnamed;

import java.util.Map;

public final class ComparableMapEntry implements Comparable, Map.Entry {

    public final Comparable key;

    public Object value;

    public final SortedEntryMap map;

    public ComparableMapEntry(SortedEntryMap map, Comparable key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
        // Compares keys only; the argument is cast to ComparableMapEntry, so another entry type
        // throws ClassCastException.
        return this.key.compareTo(((ComparableMapEntry) obj).key);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Comparable comparable = this.key;
        boolean equals;
        // A null key or value is equal only to null.
        if (comparable == null) {
            equals = entry.getKey() == null;
        } else {
            equals = comparable.equals(entry.getKey());
        }
        if (equals) {
            Object obj2 = this.value;
            boolean equals2;
            if (obj2 == null) {
                equals2 = entry.getValue() == null;
            } else {
                equals2 = obj2.equals(entry.getValue());
            }
            if (equals2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Comparable comparable = this.key;
        int i = 0;
        int hashCode = comparable == null ? 0 : comparable.hashCode();
        Object obj = this.value;
        if (obj != null) {
            i = obj.hashCode();
        }
        // XOR of the key and value hashes, with 0 standing for null, as the Map.Entry contract
        // defines.
        return hashCode ^ i;
    }

    @Override
    public final Object setValue(Object obj) {
        // The mutability check runs before the assignment, so if it throws, the value stays
        // unchanged.
        this.map.checkMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.key);
        String valueOf2 = String.valueOf(this.value);
        // Capacity fits key, '=' and value exactly: key a with value 10 needs 1 + 1 + 2 = 4 chars
        // for a=10.
        StringBuilder sb = new StringBuilder(valueOf2.length() + valueOf.length() + 1);
        return StringBuilderUtils.appendAll(sb, valueOf, "=", valueOf2);
    }
}
