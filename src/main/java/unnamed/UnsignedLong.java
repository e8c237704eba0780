/*
 * Wraps a long whose 64 bits are read as an unsigned number, giving unsigned decimal text,
 * unsigned ordering and equality by raw bits.
 */
package unnamed;

import kotlin.text.CharsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UnsignedLong implements Comparable {
    public final long value;

    public UnsignedLong(long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof UnsignedLong) {
            long other = ((UnsignedLong) obj).value;
            if (this.value == other) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        long value = this.value;
        if (value >= 0) {
            CharsKt.checkRadix(10);
            String s = Long.toString(value, 10);
            return s;
        }
        // Values above Long.MAX_VALUE: divide as unsigned and print quotient and last digit separately
        long quotient = ((value >>> 1) / 10) << 1;
        long remainder = value - (quotient * 10);
        if (remainder >= 10) {
            remainder -= 10;
            quotient++;
        }
        CharsKt.checkRadix(10);
        String s2 = Long.toString(quotient, 10);
        CharsKt.checkRadix(10);
        String s3 = Long.toString(remainder, 10);
        return s2.concat(s3);
    }

    @Override
    public final int compareTo(Object obj) {
        long other = ((UnsignedLong) obj).value;
        // Flipping the sign bit maps unsigned order onto signed order: 0 becomes Long.MIN_VALUE,
        // and -1, the largest unsigned value, becomes Long.MAX_VALUE.
        return Intrinsics.compare(this.value ^ Long.MIN_VALUE, other ^ Long.MIN_VALUE);
    }
}
