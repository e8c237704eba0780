/*
 * Writes bytes into a fixed-size array, with position marking the next slot for sequential writes.
 */
package unnamed;

public final class ByteBufferWriter {
    public final byte[] buffer;
    public int position;

    public ByteBufferWriter(int length) {
        this.buffer = new byte[length];
        this.position = 0;
    }

    public final void writeByte(byte value) {
        this.buffer[this.position++] = value;
    }

    public final void writeByteAt(byte value, int pos) {
        int end = pos + 1;
        this.buffer[pos] = value;
        // Position only ever grows: with position 3, writing at pos 7 moves it to 8, while writing
        // at pos 1 leaves it at 3.
        if (end > this.position) {
            this.position = end;
        }
    }

}
