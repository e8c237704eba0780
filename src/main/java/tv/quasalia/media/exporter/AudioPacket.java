/*
 * Wraps an encoded audio buffer with a presentation timestamp, which stays -1 unless the
 * two-argument constructor supplies one.
 */
package tv.quasalia.media.exporter;

import java.nio.ByteBuffer;

public class AudioPacket extends Packet {
    private long mPts = -1;

    public AudioPacket(ByteBuffer buffer) {
        super(buffer);
    }

    public AudioPacket(ByteBuffer buffer, long pts) {
        this(buffer);
        mPts = pts;
    }

    public long getPts() {
        return mPts;
    }
}
