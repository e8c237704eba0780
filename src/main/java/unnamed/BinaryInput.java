/*
 * Declares reads of raw bytes, ints and shorts, and skipping of bytes, from a binary source; any
 * of them may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface BinaryInput {
    int read(byte[] buffer, int length) throws IOException;

    int readInt() throws IOException;

    short readShort() throws IOException;

    long skip(long count) throws IOException;
}
