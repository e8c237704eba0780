/*
 * Pairs a byte array with an int offset; the constructor neither checks nor copies the array.
 */
package unnamed;

public final class ByteChunk {
    public final byte[] bytes;
    public final int offset;

    public ByteChunk(byte[] bytes, int offset) {
        this.bytes = bytes;
        this.offset = offset;
    }
}
