/*
 * An OutputStream that discards its data and only counts the bytes written to it in the public
 * byteCount field.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteCountingOutputStream extends OutputStream {

    public long byteCount;

    @Override
    public final void write(final byte[] bytes, final int off, final int len) {
        // A range such as off 2, len 3 on a 5-byte array gives end 5 and adds 3; any range outside
        // the array goes to BoundsErrors instead.
        if (off >= 0 && off <= bytes.length && len >= 0) {
            final int end = off + len;
            // end < 0 means off + len overflowed
            if (end <= bytes.length && end >= 0) {
                byteCount += len;
                return;
            }
        }
        BoundsErrors.indexOutOfBounds();
    }

    @Override
    public final void write(final byte[] bytes) {
        // Adds the whole array length.
        byteCount += bytes.length;
    }

    @Override
    public final void write(final int b) {
        byteCount++;
    }

}
