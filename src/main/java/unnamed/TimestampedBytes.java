/*
 * Pairs a timestamp with a byte array and orders instances by timestamp alone.
 */
package unnamed;

public final class TimestampedBytes implements Comparable {
    public final long timestamp;
    public final byte[] bytes;

    public TimestampedBytes(long timestamp, byte[] bArr) {
        this.timestamp = timestamp;
        this.bytes = bArr;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object o) {
        TimestampedBytes other = (TimestampedBytes) o;
        // Long.compare avoids subtraction overflow, and the bytes never affect order.
        return Long.compare(this.timestamp, other.timestamp);
    }
}
