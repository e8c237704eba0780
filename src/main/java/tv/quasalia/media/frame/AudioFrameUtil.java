/*
 * Cuts, slices, pads and mixes audio frames of 16-bit samples, turning sample counts into byte
 * offsets through SAMPLE_SIZE. Cutting and slicing set limit and position on the source frame's
 * own buffer before handing it to ByteBufferUtil.slice, so that buffer keeps the last window set.
 * Short silences come from one zero-filled static buffer built on first use. Mixing sums samples
 * and clamps them to 16 bits.
 */
package tv.quasalia.media.frame;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.util.LinkedList;
import java.util.List;

import tv.quasalia.util.ByteBufferUtil;
import tv.quasalia.util.NativeByteBuffer;

public class AudioFrameUtil {
    /**
     * Bytes in the shared silence buffer, which is 220500 samples at SAMPLE_SIZE bytes each.
     */
    public static final int SILENT_BUFFER_SIZE = 441000;
    private static final int SAMPLE_SIZE = 2;
    private static final int SHORT_MIN = -32768;
    private static final int SHORT_MAX = 32767;

    private static ByteBuffer silentBuffer;

    public static List<AudioFrame> cut(AudioFrame cutter, int sampleCount) {
        List<AudioFrame> frames = new LinkedList<AudioFrame>();

        ByteBuffer buffer = cutter.getByteBuffer();
        int position = 0;
        int limit = buffer.limit();

        while (position < limit) {
            int rest = limit - position;
            // Full chunks of sampleCount samples come first, then the rest: sampleCount 1024 on
            // 5000 bytes ends chunks at 2048, 4096 and 5000, and the last chunk holds 226 samples.
            // Limit is set before position so that position never exceeds the limit in force.
            int end = position + Math.min(rest, sampleCount * SAMPLE_SIZE);

            ((Buffer) buffer).limit(end).position(position);

            frames.add(new AudioFrame(ByteBufferUtil.slice(buffer)));

            position = end;
        }
        return frames;
    }

    public static List<AudioFrame> cut(AudioFrame remains, AudioFrame cutter, int sampleCount) {
        List<AudioFrame> frames = new LinkedList<AudioFrame>();

        ByteBuffer buffer = cutter.getByteBuffer();
        int position = 0;
        // Read before the limit is narrowed below, so the loop still runs to the buffer's real
        // end.
        int limit = buffer.limit();

        if (remains != null && remains.getSampleCount() > 0) {
            // Tops remains up to sampleCount from the head of cutter: with remains 300, cutter
            // 2000 and sampleCount 1024, length is 724 samples, giving one merged 1024-sample
            // frame and then chunks of 1024 and 252.
            int length = Math.min(sampleCount - remains.getSampleCount(), cutter.getSampleCount()) * SAMPLE_SIZE;

            ((Buffer) buffer).limit(length + position).position(0);

            frames.add(AudioFrame.concatenate(remains,
                    new AudioFrame(ByteBufferUtil.slice(buffer))));

            position += length;
        }

        while (position < limit) {
            int rest = limit - position;
            int end = position + Math.min(rest, sampleCount * SAMPLE_SIZE);

            ((Buffer) buffer).limit(end).position(position);

            frames.add(new AudioFrame(ByteBufferUtil.slice(buffer)));

            position = end;
        }

        return frames;
    }

    /**
     * For example, startIndex 10 with sampleCount 5 selects bytes 20 to 30.
     */
    public static AudioFrame slice(AudioFrame audio, int startIndex, int sampleCount) {
        ByteBuffer buffer = audio.getByteBuffer();
        ((Buffer) buffer).limit(
                (startIndex + sampleCount) * SAMPLE_SIZE).position(
                startIndex * SAMPLE_SIZE);

        return new AudioFrame(ByteBufferUtil.slice(buffer));
    }

    /**
     * The same slice of a positioned frame: the slice starts startIndex samples later.
     */
    public static AbsoluteAudioFrame slice(AbsoluteAudioFrame audio, int startIndex, int sampleCount) {
        return new AbsoluteAudioFrame(slice((AudioFrame) audio, startIndex, sampleCount).getByteBuffer(), audio.getPosition() + startIndex);
    }

    public static AudioFrame newFlexibleSilence(int sampleCount) {
        return newSilence(Math.min(sampleCount, SILENT_BUFFER_SIZE / 2));
    }

    public static AudioFrame newSilence(int sampleCount) {
        if (silentBuffer == null) {
            silentBuffer = NativeByteBuffer.allocateDirect(SILENT_BUFFER_SIZE);
            fillSilenceBuffer(silentBuffer);
        }

        ByteBuffer sampleBuffer;
        // Short requests become windows on a duplicate of silentBuffer, so silentBuffer keeps its
        // own position and limit. Longer requests get a fresh buffer of SILENT_BUFFER_SIZE bytes,
        // whatever sampleCount is.
        if (sampleCount < SILENT_BUFFER_SIZE / 2) {
            ByteBuffer override = ByteBufferUtil.duplicate(silentBuffer);
            ((Buffer) override).position(0);
            ((Buffer) override).limit(sampleCount * SAMPLE_SIZE);

            sampleBuffer = ByteBufferUtil.slice(override);

        } else {
            sampleBuffer = NativeByteBuffer.allocateDirect(SILENT_BUFFER_SIZE);
            fillSilenceBuffer(sampleBuffer);
        }

        return new AudioFrame(sampleBuffer);
    }

    public static void fillSilenceBuffer(ByteBuffer silence) {
        final int size = silence.capacity();
        // Relative puts start from the current position, so the buffer must start at position 0
        // with its limit at capacity. The clear() call then rewinds it for reading.
        for (int i = 0; i < size; i++) {
            silence.put((byte) 0);
        }
        ((Buffer) silence).clear();
    }

    public static AudioFrame dub(AudioFrame first, AudioFrame second, int sampleCount) {
        ByteBuffer buffer = NativeByteBuffer.allocateDirect(SAMPLE_SIZE * sampleCount);
        // The short view has its own position, so buffer stays at 0 and the frame spans all
        // sampleCount samples.
        ShortBuffer shortBuffer = buffer.asShortBuffer();

        ShortBuffer firstBuffer = first.getShortBuffer();
        ShortBuffer secondBuffer = second.getShortBuffer();

        for (int i = 0; i < sampleCount; i++) {
            // Ends when both inputs are used up; an input that is already used up adds 0.
            if (!firstBuffer.hasRemaining() && !secondBuffer.hasRemaining()) {
                break;
            }

            int firstValue = 0;
            int secondValue = 0;

            if (firstBuffer.hasRemaining()) {
                firstValue = firstBuffer.get();
            }

            if (secondBuffer.hasRemaining()) {
                secondValue = secondBuffer.get();
            }

            // Clamping example: 30000 + 10000 is written as 32767, and -20000 + -20000 as -32768.
            int value = firstValue + secondValue;

            if (value > SHORT_MAX) {
                value = SHORT_MAX;
            } else if (value < SHORT_MIN) {
                value = SHORT_MIN;
            }

            shortBuffer.put((short) value);
        }

        return new AudioFrame(buffer);
    }
}
