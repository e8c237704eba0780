/*
 * Audio encoder backed by native FFmpeg code, with the native library loaded at class
 * initialization. The constructor stores the real-time flag and then runs native initialization.
 * encode hands each frame's samples to native code as a short buffer and adds the frame's samples
 * to the encoded count for the progress listener. It also passes the current extra data to the
 * packet callback whenever a packet comes out. The factory builds encoders registered with an
 * EncoderManager and ignores bit rate requests.
 */
package tv.quasalia.media.encoder;

import unnamed.Logger;

import java.nio.ShortBuffer;

import tv.quasalia.media.base.NativeBackend;
import tv.quasalia.media.exporter.AudioPacket;
import tv.quasalia.media.frame.AudioFrame;

public class FFmpegAudioEncoder extends AudioEncoder
{
    static {
        NativeBackend.load();
    }

    public FFmpegAudioEncoder(boolean realTimeMode)
    {
        super(FFmpegAudioEncoder.class.getSimpleName());
        mRealTimeMode = realTimeMode;
        initialize();
    }

    native private void initialize();

    @Override
    public native void destroy();


    private native AudioPacket encode(ShortBuffer frame, int frameSize);
    @Override
    protected native AudioPacket encodeRest();
    @Override
    public native byte[] getExtraData();

    @Override
    protected AudioPacket encode(AudioFrame audioFrame) {
        Logger.debug("encoding frame : %d samples", audioFrame.getSampleCount());
        // The frame's sample count is passed as the frame size together with its short view.
        AudioPacket outputPacket = encode(audioFrame.getShortBuffer(), audioFrame.getSampleCount());
        mEncodedSample += audioFrame.getSampleCount();
        if(mListener != null) {
            mListener.onFrameEncoded(mEncodedSample);
        }
        // Extra data is sent to the callback again on every non-null packet, not only the first.
        if(outputPacket != null) {
            if (mPacketCallback != null)
                mPacketCallback.onGetExtraData(getExtraData());
        }
        return outputPacket;
    }


    public static Factory getFactory(final EncoderManager encoderManager) {
        // Defaults: no progress listener and real-time mode off.
        return getFactory(encoderManager,null, false);
    }

    public static Factory getFactory(final EncoderManager encoderManager, final ProgressListener listener, final boolean realTimeMode) {
        return new Factory() {
            @Override
            public FFmpegAudioEncoder create() {
                // Each create call builds a new encoder and registers it with the manager before
                // returning it.
                FFmpegAudioEncoder encoder = new FFmpegAudioEncoder(realTimeMode);
                encoder.setProgressListener(listener);
                encoderManager.register(encoder);
                return encoder;
            }

            @Override
            public Factory setBitRate(int bit_rate) {
                // UnSupport
                return this;
            }
        };
    }
}
