/*
 * Wraps a native mixer that combines four audio inputs. The constructor runs native initialization
 * with a sample rate and channel count. updateSetting adjusts one track. The frame-level mix
 * passes the four frames' buffers to the native mix, which writes into a new 2048-byte direct
 * buffer that comes back as a new frame.
 */
package tv.quasalia.media.base;

import java.nio.ByteBuffer;

import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.util.NativeByteBuffer;
import tv.quasalia.util.NativeObject;

/**
 * 音声ミキサー
 */
public class AudioMixer extends NativeObject
{
    static {
        NativeBackend.load();
    }
    public AudioMixer(int sampleRate, int channelCount)
    {
        initialize(sampleRate, channelCount);
    }

    public native void initialize(int sampleRate, int channelCount);
    public native void mix(int samples, ByteBuffer a, ByteBuffer b, ByteBuffer c, ByteBuffer d ,ByteBuffer result);
    public native void updateSetting(int track, float volume, boolean flag);


    public AudioFrame mix(int samples, AudioFrame a, AudioFrame b, AudioFrame c , AudioFrame d) {
        ByteBuffer result = NativeByteBuffer.allocateDirect(2048);
        mix(samples, a.getByteBuffer(), b.getByteBuffer(), c.getByteBuffer(), d.getByteBuffer(), result);
        // Position and limit are reset so the returned frame exposes all 2048 bytes, whatever
        // state the native call left them in.
        result.position(0);
        result.limit(result.capacity());
        return new AudioFrame(result);
    }

    @Override
    public native void destroy();
}
