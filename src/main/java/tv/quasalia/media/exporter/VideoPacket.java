/*
 * Adds presentation and decode timestamps and a frame type to a packet; all three are fixed at
 * construction.
 */
package tv.quasalia.media.exporter;

import java.nio.ByteBuffer;

public class VideoPacket extends Packet {

    /**
     * Frame type codes; the constructor stores frameType as given and does not check it against
     * these codes.
     */
    public static final int FRAME_TYPE_I = 1;
    public static final int FRAME_TYPE_P = 2;

    private long mPts;
    private long mDts;
    private int mFrameType;

    public VideoPacket(ByteBuffer buffer, long pts, long dts, int frameType) {
        super(buffer);
        this.mPts = pts;
        this.mDts = dts;
        this.mFrameType = frameType;
    }

    public long getDts() {
        return mDts;
    }

    public int getFrameType() {
        return mFrameType;
    }

    public long getPts() {
        return mPts;
    }
}
