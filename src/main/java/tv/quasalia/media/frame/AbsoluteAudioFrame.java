/*
 * Pairs an audio buffer with a settable sample position, which AudioFrameUtil.slice moves forward
 * by the slice's start index.
 */
package tv.quasalia.media.frame;

import java.nio.ByteBuffer;

public class AbsoluteAudioFrame extends AudioFrame {
    private long mPosition;

    public AbsoluteAudioFrame(ByteBuffer buffer, long position) {
        super(buffer);
        mPosition = position;
    }

    public void setPosition(long position) {
        mPosition = position;
    }

    public long getPosition() {
        return mPosition;
    }
}
