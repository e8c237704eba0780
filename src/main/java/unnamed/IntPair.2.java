package unnamed;

// Two ints packed into one long: the first in the high 32 bits, the second in the low 32 bits.
public final class IntPair {
    public final long packedValue;

    public IntPair(long j) {
        this.packedValue = j;
    }

    public static long pack(int i, int i2) {
        // The mask stops a negative second value from filling the high half: pack(1, -1) gives
        // 0x00000001FFFFFFFF.
        return i2 & 0xffffffffL | (long) i << 32;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof IntPair) {
            long other = ((IntPair) obj).packedValue;
            if (this.packedValue == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("(");
        long j = this.packedValue;
        // Shift then cast gives the first value, the mask the second: pack(1, -1) prints "(1,
        // -1)".
        return StringBuilderUtils.appendIntAndChar(stringBuilder.append((int) (j >> 32)).append(", "), (int) (j & 0xffffffffL), ')');
    }
}
