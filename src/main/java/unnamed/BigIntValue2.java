/*
 * Holds an integer as its two's-complement big-endian bytes from BigInteger.toByteArray and
 * encodes it as a tag-2 value: the tag, then a length, then those bytes. matches compares the byte
 * arrays, kind reports the full encoded size, and toString rebuilds the decimal text from the same
 * bytes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

public final class BigIntValue2 extends AbstractValue {
    public final byte[] bytes;

    public BigIntValue2(long l) {
        this.bytes = BigInteger.valueOf(l).toByteArray();
    }

    public BigIntValue2(BigInteger bigInteger) {
        this.bytes = bigInteger.toByteArray();
    }

    @Override
    public final boolean matches(AbstractValue other) {
        if (!(other instanceof BigIntValue2)) {
            return false;
        }
        BigIntValue2 bigIntValue2 = (BigIntValue2) other;
        return ByteArrays.areEqual(this.bytes, bigIntValue2.bytes);
    }

    // Writes tag 2, then the length, then the two's-complement bytes.
    @Override
    public final void visit(EncodingStream stream) {
        try {
            stream.writeTag(2);
            byte[] bArr = this.bytes;
            stream.writeLength(bArr.length);
            ((ByteArrayOutputStream) stream.out).write(bArr);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int kind() {
        byte[] bArr = this.bytes;
        // The encoded size is one tag byte, plus the size of the length field, plus the content.
        // For example, 300 gives the bytes 01 2C, so the result is 1 + sizeOf(2) + 2.
        return LengthEncoder.sizeOf(bArr.length) + 1 + bArr.length;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        for (int i2 = 0; i2 != this.bytes.length; i2++) {
            // Each byte is shifted by only 0 to 3 bits (its index mod 4). Equal arrays therefore
            // always give equal hashes, which keeps hashCode consistent with matches.
            i ^= (this.bytes[i2] & 255) << (i2 % 4);
        }
        return i;
    }

    @Override
    public final String toString() {
        return new BigInteger(this.bytes).toString();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
