/*
 * Wraps a native-order byte buffer of 16-bit mono PCM samples as a frame, exposing it as bytes or
 * shorts and counting samples from its capacity. Frames are joined by copying both into a new
 * buffer, and the fixed audio constants can be pushed to native code.
 */
package tv.quasalia.media.frame;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

import tv.quasalia.util.ByteBufferUtil;
import tv.quasalia.util.NativeByteBuffer;

import unnamed.ConfigurableDispatcher;

public class AudioFrame extends  Frame {
    public static final int BIT_RATE = 44100;
    public static final int SAMPLE_RATE = 44100;
    public static final int CHANNEL_COUNT = 1;
    /**
     * Two bytes per sample, since samples are 16-bit shorts.
     */
    public static final int SAMPLE_SIZE = Short.SIZE / Byte.SIZE;

    private ByteBuffer mBuffer;

    public AudioFrame(ByteBuffer buffer) {
        mBuffer = ByteBufferUtil.duplicate(buffer);
        mBuffer.clear();

        if(!buffer.order().equals(ByteOrder.nativeOrder())) {
            // fail() always throws
            ConfigurableDispatcher.fail("Buffer order does not match native order.");
            throw null;
        }
    }

    public ByteBuffer getByteBuffer() {
        return ByteBufferUtil.duplicate(mBuffer);
    }

    public int getSampleCount() {
        // Uses capacity, not limit or position, so a 2048-byte buffer gives 1024 samples whatever
        // its current position.
        return mBuffer.capacity() / SAMPLE_SIZE;
    }

    public ShortBuffer getShortBuffer() {
        return mBuffer.asShortBuffer();
    }

    public void replaceBuffer(ByteBuffer buffer) {
        mBuffer = ByteBufferUtil.duplicate(buffer);
        mBuffer.clear();

        if(!buffer.order().equals(ByteOrder.nativeOrder())) {
            ConfigurableDispatcher.fail("Buffer order does not match native order.");
        }
    }

    @Deprecated
    public static int getMaxFrameSize() {
        // 2 bytes × 512 × 1 channel = 1024 bytes.
        return SAMPLE_SIZE * 512 * CHANNEL_COUNT;
    }

    public static AudioFrame concatenate(AudioFrame frame1, AudioFrame frame2) {
        int total_size = frame1.getSampleCount() + frame2.getSampleCount();
        // The result passes through the constructor, so this buffer must come back in native byte
        // order or construction fails.
        ByteBuffer newBuffer = NativeByteBuffer.allocateDirect(total_size * SAMPLE_SIZE);
        newBuffer.put(frame1.getByteBuffer()).put(frame2.getByteBuffer());
        return new AudioFrame(newBuffer);
    }
    private static native void setConstants(int sample_rate, int channel_count, int bit_rate);
    public static void setConstants() {
        setConstants(SAMPLE_RATE, CHANNEL_COUNT, BIT_RATE);
    }
}
