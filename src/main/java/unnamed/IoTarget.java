package unnamed;

import java.io.IOException;

/**
 * The stream that IoBiConsumer reads from (TypedHolder2's accept reads a block into its array,
 * then closes it): the read and close of an InputStream.
 */
public interface IoTarget {
    int read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
