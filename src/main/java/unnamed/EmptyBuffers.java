/*
 * Holds one shared zero-length byte array, wrapped once at class load.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class EmptyBuffers
{
    public static final byte[] EMPTY = {};

    static
    {
        ByteBuffer.wrap(EMPTY);
    }
}
