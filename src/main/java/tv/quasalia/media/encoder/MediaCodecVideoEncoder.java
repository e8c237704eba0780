/*
 * Encodes video to H.264 with an Android MediaCodec whose input is an EGL window surface. Frames
 * reach the surface in one of two ways: encode draws a frame's bitmap onto it, or a caller draws
 * into the surface from getEncoderSurface and calls encodeCurrentSurface. Each submitted
 * presentation time is recorded so dequePackets can derive decode timestamps when it drains the
 * codec's output. dequePackets keeps the first codec-config buffer as extra data and turns the
 * other output buffers into VideoPackets, which go to a packet callback or into a queue. Draining
 * runs either on the calling thread or on a single-thread executor, and finishEncoding or
 * encodeRest end the stream. A static semaphore caps how many instances hold a codec: setup
 * acquires a permit and releaseResource gives it back.
 */
package tv.quasalia.media.encoder;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;

import unnamed.Logger;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import tv.quasalia.media.base.RsImageConverter;
import tv.quasalia.media.base.Timebase;
import tv.quasalia.media.exporter.VideoPacket;
import tv.quasalia.media.exporter.VideoPacketList;
import tv.quasalia.media.frame.VideoFrame;
import tv.quasalia.media.gles.EglCore;
import tv.quasalia.media.gles.WindowSurface;
import tv.quasalia.media.mediacodecutil.BitmapRender;
import tv.quasalia.util.MediaCodecUtils;
import tv.quasalia.util.ReusableByteBuffer;
import tv.quasalia.util.ThreadFactories;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class MediaCodecVideoEncoder extends VideoEncoder implements SurfaceBasedEncoder {
    private static final String TAG = "MediaCodecVideoEncoder";
    private static final String MIME_TYPE = "video/avc"; // H.264 Advanced Video
    private static final int CONCURRENT_COUNT = 4;

    /**
     * Shared by every instance. A permit is taken in setup and returned in releaseResource or when
     * configuring fails, so a fifth setup blocks until another encoder gives one back.
     */
    private static Semaphore mCodecSemaphore = new Semaphore(CONCURRENT_COUNT);

    private Context mContext;
    private BitmapRender mBitmapRender;
    private RsImageConverter mConverter;

    private volatile MediaCodec mEncoder;
    private WindowSurface mInputSurface;
    private EglCore mOwnEglCore;
    private byte[] mExtraData;
    private ExecutorService mDequeuExecutor;

    private Queue<VideoPacket> mPackets = new ConcurrentLinkedQueue<VideoPacket>();
    /**
     * Holds presentation times in microseconds, the unit of BufferInfo.presentationTimeUs, for
     * calculateDts. Encoding threads and the drain thread both touch it, so it is a synchronized
     * list.
     */
    private List<Long> mPtsList = Collections.synchronizedList(new ArrayList<Long>());
    private volatile boolean mEOSsent;
    private volatile boolean mFinishedEncoding;
    private volatile ByteBuffer[] mOutputBuffers;
    /**
     * Stays -1 until the first packet has been given a decode timestamp.
     */
    private volatile long mLastDts = -1;

    private volatile boolean setupCompleted = false;

    private int mFrameRate = 30;
    private int mBitRate = 1024 * 1024;
    private int mKeyFrameInterval = 10;
    /**
     * Microseconds each dequeueOutputBuffer call may wait; startDequeueThread replaces this value.
     */
    private int timeout_usec = 5000;

    public MediaCodecVideoEncoder() {
        super(TAG);
    }

    public MediaCodecVideoEncoder(Context context) {
        super(TAG);
        mContext = context;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public synchronized void setup() throws IOException {
        setup(null, 480, 480);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public synchronized void setup(EglCore eglcore, int width, int height) throws IOException{
        // Later calls return here, which lets encode and encodeCurrentSurface call setup on every
        // frame; only the first call's size and EglCore take effect.
        if(setupCompleted) {
            return;
        }

        // Make sure to have only max concurrent count of this object; default: 4
        try {
            // If the thread is interrupted, no permit has been taken, so the exception is rethrown
            // without releasing one.
            mCodecSemaphore.acquire();
        } catch (InterruptedException e) {
            Logger.error(e, null);
            throw new RuntimeException(e);
        }

        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);

        // The surface color format makes the codec take input from createInputSurface, which is
        // valid only after configure and before start.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, mFrameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, mKeyFrameInterval);

        try {
            mEncoder = MediaCodecUtils.createEncoder();
            MediaCodecUtils.setupProfileAndLevel(mEncodingProfile, format, mEncoder);
            mEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (Throwable t) {
            // On failure the half-built codec and the permit are both given back. setupCompleted
            // stays false, so a later call tries again from the start.
            if (mEncoder != null) {
                mEncoder.release();
                mEncoder = null;
            }
            mCodecSemaphore.release();
            throw t;
        }
        EglCore usingEglcore;
        // With no shared core an own one is made; releaseResource frees only this owned core.
        if(eglcore == null) {
            usingEglcore = mOwnEglCore = EglCore.newEglCore(null, 1);
        }else {
            usingEglcore = eglcore;
        }
        mInputSurface = new WindowSurface(usingEglcore, mEncoder.createInputSurface(), false);

        // Binds the EGL context to this thread, so later GL drawing here lands on the encoder's
        // surface.
        mInputSurface.makeCurrent();

        mEncoder.start();
        // The buffer array is read once after start and refreshed only on
        // INFO_OUTPUT_BUFFERS_CHANGED.
        mOutputBuffers = mEncoder.getOutputBuffers();

        // encode(VideoFrame) needs the converter and renderer, so it only works when setup made
        // its own core; with a shared core, frames go through encodeCurrentSurface. This step also
        // reads mContext, which must be non-null here.
        if (eglcore == null) {
            mConverter = new RsImageConverter(mContext.getApplicationContext());
            mBitmapRender = new BitmapRender();
            mBitmapRender.surfaceCreated();
        }

        setupCompleted = true;
    }

    @Override
    public byte[] getExtraData() {
        return mExtraData;
    }

    @Override
    public WindowSurface getEncoderSurface() {
        return mInputSurface;
    }

    @Override
    protected synchronized VideoPacket encode(VideoFrame frame){
        try {
            setup();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Collects output left from earlier frames before the new frame is drawn.
        dequePackets();

        Bitmap bitmap = frame.getBitmap(mConverter);
        mBitmapRender.loadTexture(bitmap);
        mBitmapRender.drawFrame();

        // The surface expects nanoseconds while the list stores microseconds. For example, 33,333
        // µs becomes 33,333,000 ns here and 33,333 in the list.
        mInputSurface.setPresentationTime(Timebase.getMicrosecondsFromDuration(frame.getPts()) * 1000);
        mPtsList.add(Timebase.getMicrosecondsFromDuration(frame.getPts()));
        mInputSurface.swapBuffers();

        dequePackets();

        if (mListener != null) {
            mListener.onFrameEncoded(frame);
        }
        // Returns at most one packet per call and leaves the rest queued. When a packet callback
        // is set, packets skip the queue, so this is usually null.
        return mPackets.poll();
    }

    @Override
    public synchronized void encodeCurrentSurface(long presentationTimeNs) {
        try {
            setup();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        mInputSurface.setPresentationTime(presentationTimeNs);
        // Converts to microseconds so both input paths fill the list in one unit, for example
        // 66,666,000 ns becomes 66,666.
        mPtsList.add(presentationTimeNs / 1000);
        mInputSurface.swapBuffers();
    }

    /**
     * Keeps draining on the executor until end of stream or until the codec is gone. It needs
     * startDequeueThread to have created the executor first.
     */
    private void dequeueRest() {
        mDequeuExecutor.submit(new Runnable() {
            @Override
            public void run() {
                while(mEncoder != null && !mFinishedEncoding)
                    dequePackets();
            }
        });
    }

    @Override
    public void startDequeueThread(int timeout_usec) {
        this.timeout_usec = timeout_usec;
        if(mDequeuExecutor == null){
            mDequeuExecutor = Executors.newSingleThreadExecutor(ThreadFactories.newThreadFactory(
                    "MediaCodecDequeueThread", 5));
        }
        dequeueInThread();
    }

    @Override
    public boolean isFinishedEncoding() {
        return mFinishedEncoding;
    }

    private void dequeueInThread() {
        mDequeuExecutor.submit(new Runnable() {
            @Override
            public void run() {
                // A single pass, not a loop; it does nothing once end of stream has been seen.
                if(mFinishedEncoding)
                    return;
                dequePackets();
            }
        });
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public synchronized void finishEncoding() {
        // mEOSsent makes sure end of stream is signalled only once. If the codec rejects the
        // signal, encoding is marked finished so no drain loop waits for an end-of-stream buffer
        // that will never come.
        if (!mEOSsent) {
            try {
                mEncoder.signalEndOfInputStream();
                mEOSsent = true;
            } catch (IllegalStateException e) {
                // The codec can no longer take input; treat encoding as finished
                mEOSsent = true;
                mFinishedEncoding = true;
            }
        }
        // Returns at once. The rest of the output drains on the executor, and isFinishedEncoding
        // tells callers when it is done.
        dequeueRest();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    protected synchronized VideoPacket encodeRest() {
        // Unlike finishEncoding, this drains on the calling thread until end of stream and then
        // frees the codec.
        if (!mEOSsent) {
            if (mEncoder != null) {
                mEncoder.signalEndOfInputStream();
            }
            mEOSsent = true;
        }
        while(mEncoder != null && !mFinishedEncoding){
            dequePackets();
        }

        // After releaseResource mEncoder is null, so repeated calls skip both the loop and the
        // release.
        if (mFinishedEncoding && mEncoder != null) {
            releaseResource();
        }
        return mPackets.poll();
    }

    @Override
    public VideoPacketList getVideoPacketList() {
        // Copies the queue without emptying it. The duration is last pts minus first: packets at 0
        // and 990,000 give 990,000, and a single packet gives 0.
        List<VideoPacket> packetList = new ArrayList<VideoPacket>(mPackets);
        long duration = 0;
        if (packetList.size() > 0) {
            duration = packetList.get(packetList.size() - 1).getPts() - packetList.get(0).getPts();
        }
        return new VideoPacketList(packetList, getExtraData(), duration);
    }

    private synchronized void dequePackets() {
        // This check also keeps later calls from touching mEncoder after releaseResource has
        // nulled it.
        if (mFinishedEncoding) {
            return;
        }
        MediaCodec.BufferInfo mEncoderBufferInfo = new  MediaCodec.BufferInfo();

        // Loops until dequeueOutputBuffer reports nothing ready within timeout_usec.
        while (true) {
            final int bufferIndex = mEncoder.dequeueOutputBuffer(mEncoderBufferInfo, timeout_usec);

            if (bufferIndex >= 0) {
                final ByteBuffer buffer = mOutputBuffers[bufferIndex];
                // The end-of-stream buffer carries no packet here, and once it is seen every later
                // drain returns at once.
                mFinishedEncoding = (mEncoderBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                if (mFinishedEncoding) {
                    // No more buffers after this point
                    mEncoder.releaseOutputBuffer(bufferIndex, false);
                    return;
                }

                if (mEncoderBufferInfo.size > 0) {
                    // The data is copied because the codec reuses the buffer after
                    // releaseOutputBuffer. Position and limit restrict the copy to the valid
                    // bytes.
                    final ByteBuffer packet = ReusableByteBuffer.allocateDirect(mEncoderBufferInfo.size);

                    ((Buffer) buffer).position(mEncoderBufferInfo.offset);
                    ((Buffer) buffer).limit(mEncoderBufferInfo.offset + mEncoderBufferInfo.size);

                    packet.put(buffer);

                    // The flag tested is CODEC_CONFIG. That buffer holds the stream's setup data,
                    // so it is stored as extra data and never emitted as a packet.
                    boolean keyframe = (mEncoderBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                    if (keyframe) {
                        extractExtraData(packet.asReadOnlyBuffer());
                        if (mPacketCallback != null) {
                            mPacketCallback.onGetExtraData(mExtraData);
                        }
                    } else {
                        final long pts = Timebase.getDurationFromMicroseconds(mEncoderBufferInfo.presentationTimeUs);
                        // calculateDts works from the microsecond pts, the submitted times and the
                        // previous dts. The pts is then raised to at least the dts: with pts 100
                        // and dts 133, both become 133.
                        final long dts = MediaCodecUtils.calculateDts(mEncoderBufferInfo.presentationTimeUs, mPtsList, mLastDts);
                        mLastDts = dts;
                        final long fixedPts = pts < dts ? dts : pts;
                        boolean isKeyframe = (mEncoderBufferInfo.flags & MediaCodec.BUFFER_FLAG_SYNC_FRAME) != 0;
                        // Frame type is 1 for sync frames and 2 for all others.
                        int frametype = (isKeyframe
                                ? 1
                                : 2);
                        final VideoPacket videoPacket = new VideoPacket(packet, fixedPts, dts, frametype);
                        if(mPacketCallback != null){
                            mPacketCallback.onGetPacket(videoPacket);
                        }else {
                            // Don't need the packets if we are pushing them to our app
                            mPackets.add(videoPacket);
                        }
                    }
                }
                // Each dequeued index is returned, including zero-size and config buffers, so the
                // codec does not run out of output buffers.
                mEncoder.releaseOutputBuffer(bufferIndex, false);
            } else if (bufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                mOutputBuffers = mEncoder.getOutputBuffers();
            } else if (bufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // Subsequent data will conform to new format.
                // Can ignore this signal.
            } else {
                // Any other negative result, such as the timeout code, ends this pass.
                return;
            }
        }
    }

    private void extractExtraData(final ByteBuffer buffer) {
        // Only the first config buffer is kept. put left the read-only view at its end, so clear
        // rewinds it and copies from 0 to its capacity.
        if (mExtraData == null) {
            ((Buffer) buffer).clear();

            mExtraData = new byte[buffer.limit()];
            buffer.get(mExtraData);

            Logger.info("Extracted first packet");
        }
    }

    @Override
    protected void onFinish() {
        destroy();
    }

    @Override
    public void destroy() {
        Logger.info("Unlock the video codec");
        if (mDequeuExecutor != null) {
            mDequeuExecutor.shutdown();
            try {
                mDequeuExecutor.awaitTermination(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mDequeuExecutor = null;
        }
    }

    @Override
    public void releaseResource() {
        if (mEncoder != null) {
            // release runs even if stop throws. An IllegalStateException from either call is
            // swallowed, and the fields are still cleared.
            try {
                try {
                    mEncoder.stop();
                } finally {
                    mEncoder.release();
                }
            } catch (IllegalStateException e) {
            }
            mEncoder = null;
        }

        if (mInputSurface != null) {
            mInputSurface.release();
            mInputSurface = null;
        }
        if (mOwnEglCore != null) {
            mOwnEglCore.release();
            mOwnEglCore = null;
        }
        if (mConverter !=null) {
            mConverter.release();
            mConverter = null;
        }

        // Gives back the permit taken in setup.
        mCodecSemaphore.release();
    }

    /**
     * Makes encoders with no context, so setup without an EglCore cannot be used on them.
     */
    public static Factory getFactory(final EncoderManager encoderManager) {
        return new VideoEncoderFactoryBase() {
            @Override
            public MediaCodecVideoEncoder create() {
                return super.createBase(encoderManager, null, null);
            }
        };
    }

    public static Factory getFactory(final EncoderManager encoderManager,
                                     final Context context) {
        return new VideoEncoderFactoryBase() {
            @Override
            public MediaCodecVideoEncoder create() {
                return super.createBase(encoderManager, context, null);
            }
        };
    }

    public static Factory getFactory(final EncoderManager encoderManager,
                                     final Context context,
                                     final ProgressListener listener) {
        return new VideoEncoderFactoryBase() {
            @Override
            public MediaCodecVideoEncoder create() {
                return super.createBase(encoderManager, context, listener);
            }
        };
    }

    /**
     * A value of zero keeps the encoder's own default of 30 fps, 1 MiB/s and a key frame every 10
     * seconds. The profile is always applied and defaults to main.
     */
    private static abstract class VideoEncoderFactoryBase implements Factory {

        private float mFrameRate = 0;
        private int mBitRate = 0;
        private int mKeyFrameInterval = 0;
        private ENCODING_PROFILE mProfile = ENCODING_PROFILE.MAIN_PROFILE;

        public MediaCodecVideoEncoder createBase(final EncoderManager encoderManager,
                                                 final Context context,
                                                 final ProgressListener listener) {
            final MediaCodecVideoEncoder encoder;
            if (context != null) {
                encoder = new MediaCodecVideoEncoder(context);
            } else {
                encoder = new MediaCodecVideoEncoder();
            }
            if (mFrameRate > 0) {
                // Rounded up, so 29.97 fps is configured as 30.
                encoder.mFrameRate = (int) Math.ceil(mFrameRate);
            }
            if (mBitRate > 0) {
                encoder.mBitRate = mBitRate;
            }
            if (mKeyFrameInterval > 0) {
                encoder.mKeyFrameInterval = mKeyFrameInterval;
            }
            // Registered with the manager before any listener or profile is set on it.
            encoderManager.register(encoder);
            if (listener != null) {
                encoder.setProgressListener(listener);
            }
            encoder.mEncodingProfile = mProfile;
            return encoder;
        }

        @Override
        public Factory setFrameRate(final float frameRate) {
            mFrameRate = frameRate;
            return this;
        }

        @Override
        public Factory setBitRate(final int bitRate) {
            mBitRate = bitRate;
            return this;
        }

        @Override
        public Factory setKeyFrameInterval(final int keyFrameInterval) {
            mKeyFrameInterval = keyFrameInterval;
            return this;
        }

        @Override
        public Factory setProfile(final ENCODING_PROFILE profile) {
            mProfile = profile;
            return this;
        }

        @Override
        public boolean isSurfaceCapable() {
            return true;
        }
    }
}
