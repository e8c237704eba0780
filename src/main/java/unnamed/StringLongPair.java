/*
 * Pair of a name and a boxed timestamp, equal when both the name and the timestamp value match.
 */
package unnamed;

public final class StringLongPair {
    public final String name;
    public final Long timestamp;

    public StringLongPair(String s, long j) {
        this.name = s;
        // Boxed from a primitive long, so timestamp is never null in objects built here.
        this.timestamp = Long.valueOf(j);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringLongPair)) {
            return false;
        }
        StringLongPair stringLongPair = (StringLongPair) obj;
        // name must be non-null, since equals and hashCode call methods on it.
        if (!this.name.equals(stringLongPair.name)) {
            return false;
        }
        Long l = stringLongPair.timestamp;
        Long l2 = this.timestamp;
        return l2 != null ? l2.equals(l) : l == null;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        Long l = this.timestamp;
        return hashCode + (l != null ? l.hashCode() : 0);
    }
}
