/*
 * Byte buffer backed by a growing array: data holds the bytes, size counts the valid ones, and
 * snapshot copies just those.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableByteArray extends ByteArrayBase {
    public byte[] data;
    public int size;

    @Override
    public Object snapshot() {
        return new ByteArraySnapshot(Arrays.copyOf(data, size));
    }

    @Override
    public void ensureCapacity(final int minCap) {
        final byte[] src = data;
        if (src.length < minCap) {
            // Doubles the length, or jumps to minCap if doubling is short: length 4 with minCap 10
            // grows to 10.
            final int cap = src.length << 1;
            data = Arrays.copyOf(src, cap < minCap ? minCap : cap);
        }
    }

    @Override
    public int getSize() {
        return size;
    }
}
