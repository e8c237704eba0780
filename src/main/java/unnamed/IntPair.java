/*
 * Both constructors leave the same state, since unpacking a long yields the two ints that pack
 * produced, and equality and hashing use the packed long.
 */
package unnamed;

/**
 * An immutable pair of ints exposed through PairAccessor. It is also held packed into one long:
 * the first in the high 32 bits, the second in the low 32 bits.
 */
public final class IntPair implements PairAccessor {
    public final int first;
    public final int second;
    public final long packedValue;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
        this.packedValue = pack(first, second);
    }

    /**
     * The arithmetic shift restores a negative first value, and the mask keeps the second value's
     * low 32 bits.
     */
    public IntPair(long j) {
        this.packedValue = j;
        this.first = (int) (j >> 32);
        this.second = (int) (j & 0xffffffffL);
    }

    /**
     * Masking the second value stops sign extension: pack(1, -1) is 0x00000001FFFFFFFF, whereas an
     * unmasked -1 would also fill the high half.
     */
    public static long pack(int i, int i2) {
        return i2 & 0xffffffffL | (long) i << 32;
    }

    @Override
    public final int getSecond() {
        return this.second;
    }

    @Override
    public final int getFirst() {
        return this.first;
    }

    /**
     * Equal exactly when the packed longs match, which means both ints match, consistent with
     * hashCode.
     */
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
        return StringBuilderUtils.appendIntAndChar(stringBuilder.append((int) (j >> 32)).append(", "), (int) (j & 0xffffffffL), ')');
    }
}
