/*
 * Wraps media bytes in a read-only view for packet subclasses, and refuses a buffer whose capacity
 * is zero.
 */
package tv.quasalia.media.exporter;

import java.nio.ByteBuffer;

import unnamed.ConfigurableDispatcher;

public abstract class Packet {

    public static final long NOVALUE = Long.MIN_VALUE;

    private ByteBuffer mBuffer;

    public Packet(ByteBuffer mediaData) {
        this.mBuffer = mediaData.asReadOnlyBuffer();

        if (mBuffer.capacity() <= 0) {
            ConfigurableDispatcher.throwIllegalState("Buffer capacity must be greater than 0.");
            // If the dispatcher call returns, throw null raises a NullPointerException, so the
            // constructor cannot finish with an empty buffer.
            throw null;
        }
    }

    public ByteBuffer getBuffer() {
        return mBuffer;
    }
}
