/*
 * Wraps a native video encoder behind the VideoEncoder interface. The native library is loaded
 * once when the class initializes, and the constructor configures the native encoder with a
 * bitrate. Each frame's buffer and timestamp go straight to native code, which returns the packet.
 * Factories register new encoders with an EncoderManager and use a default bitrate when none is
 * set.
 */
package tv.quasalia.media.encoder;

import java.nio.ByteBuffer;

import tv.quasalia.media.base.NativeBackend;
import tv.quasalia.media.exporter.VideoPacket;
import tv.quasalia.media.frame.VideoFrame;

public class OpenH264Encoder extends VideoEncoder {
    static {
        // Runs before any native method below can be called.
        NativeBackend.load();
    }

    public OpenH264Encoder(int bitrate) {
        super(OpenH264Encoder.class.getSimpleName());
        // Native state is created here, so setup has nothing left to do.
        initialize(bitrate);
    }

    @Override
    protected VideoPacket encode(VideoFrame frame) {
        VideoPacket packet = encode(frame.getBuffer(), frame.getPts());
        if (mListener != null) {
            // The listener is told after the native call returns.
            mListener.onFrameEncoded(frame);
        }

        return packet;
    }

    @Override
    public void finishEncoding() {
        ;
    }

    @Override
    public void setup() {

    }

    @Override
    public native byte[] getExtraData();

    private native void initialize(int bitrate);

    @Override
    public native void destroy();

    private native VideoPacket encode(ByteBuffer frame, long pts);

    public static Factory getFactory(final EncoderManager encoderManager) {
        return new VideoEncoderFactoryBase() {
            @Override
            public VideoEncoder create() {
                // No listener is attached on this path.
                return super.createBase(encoderManager, null);
            }
        };
    }

    public static Factory getFactory(final EncoderManager encoderManager, final ProgressListener listener) {
        return new VideoEncoderFactoryBase() {
            @Override
            public VideoEncoder create() {
                return super.createBase(encoderManager, listener);
            }
        };
    }

    private static abstract class VideoEncoderFactoryBase implements Factory {

        private int mBitRate = 0;

        @Override
        public Factory setBitRate(int bitRate) {
            mBitRate = bitRate;
            return this;
        }

        public OpenH264Encoder createBase(EncoderManager encoderManager, ProgressListener listener) {
            OpenH264Encoder enc;
            // A bitrate of 0 or less falls back to 1,048,576 (1 × 1024 × 1024).
            if (mBitRate > 0) {
                enc = new OpenH264Encoder(mBitRate);
            } else {
                enc = new OpenH264Encoder(1 * 1024 * 1024);
            }
            encoderManager.register(enc);
            if (listener != null)
                enc.setProgressListener(listener);
            return enc;
        }

        @Override
        public boolean isSurfaceCapable() {
            // Frames must arrive as byte buffers; surface input is not offered.
            return false;
        }

        @Override
        public Factory setKeyFrameInterval(int seconds) {
            return this;
        }

        @Override
        public Factory setFrameRate(float framerate) {
            return this;
        }

        @Override
        public Factory setProfile(ENCODING_PROFILE profile) {
            return this;
        }
    }
}
