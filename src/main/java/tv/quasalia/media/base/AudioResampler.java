/*
 * Wraps a native sample-rate converter that is configured once with a sample rate and channel
 * count. resample(AudioFrame) replaces the frame's buffer in place with the buffer of the native
 * result.
 */
package tv.quasalia.media.base;

import java.nio.ByteBuffer;

import tv.quasalia.media.frame.AbsoluteAudioFrame;
import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.util.NativeObject;

/**
 * 音声サンプリングレート変換
 */
public class AudioResampler extends NativeObject  {
    public int mSampleRate;
    public int mChannelCount;

    public AudioResampler(int sampleRate, int channelCount)
    {
        mSampleRate = sampleRate;
        mChannelCount = channelCount;
        initialize(mSampleRate, mChannelCount);
    }

    public native void initialize(int sampleRate, int channelCount);
    public native AbsoluteAudioFrame resample(ByteBuffer data, int samples);
    @Override
    public native void destroy();

    public void resample(AudioFrame audioFrame) {
        // The frame's sample count is divided by mChannelCount before the native call. For
        // example, 2048 with 2 channels passes 1024.
        audioFrame.replaceBuffer(resample(audioFrame.getByteBuffer(), audioFrame.getSampleCount() / mChannelCount).getByteBuffer());
    }
}
