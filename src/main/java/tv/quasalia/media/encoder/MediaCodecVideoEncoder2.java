/*
 * Encodes frames to H.264 with a MediaCodec that takes its input from an EGL surface; frames
 * arrive either as bitmaps drawn by a GL renderer or as whatever the caller has already drawn on
 * the encoder surface. Setup creates the codec, the input surface and a shared-semaphore permit.
 * The caller then submits frames, and output is drained by dequePackets, either on the caller's
 * thread or on a single-thread executor. Each drained packet goes to the packet callback if one is
 * set, and otherwise waits in a queue. The expected order is setup, encode or
 * encodeCurrentSurface, then finishEncoding or encodeRest, then releaseResource, then destroy.
 */
package tv.quasalia.media.encoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;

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
import java.util.concurrent.atomic.AtomicBoolean;

import tv.quasalia.media.base.RsImageConverter;
import tv.quasalia.media.base.Timebase;
import tv.quasalia.media.broadcast.PacketProducer;
import tv.quasalia.media.exporter.VideoPacket;
import tv.quasalia.media.exporter.VideoPacketList;
import tv.quasalia.media.frame.VideoFrame;
import tv.quasalia.media.mediacodecutil.BitmapRender;
import tv.quasalia.util.MediaCodecUtils;
import tv.quasalia.util.ReusableByteBuffer;
import tv.quasalia.util.ThreadFactories;

import unnamed.EglBase;
import unnamed.EncoderSurface;
import unnamed.EglHelper;
import unnamed.Logger;

@SuppressWarnings("deprecation")
public class MediaCodecVideoEncoder2 extends VideoEncoder implements SplashBasedEncoder {
    /**
     * "video/avc" is the MediaCodec MIME type for H.264.
     */
    private static final String MIME_TYPE = "video/avc";
    private static final String TAG = MediaCodecVideoEncoder2.class.getSimpleName();
    /**
     * Static and shared by every instance, so at most four encoders can hold a permit between
     * setup and releaseResource; a fifth setup blocks in acquire until one is released.
     */
    private static Semaphore mCodecSemaphore = new Semaphore(4);

    /**
     * Makes repeated setup calls no-ops once a codec exists.
     */
    private volatile boolean setupCompleted = false;
    /**
     * compareAndSet in releaseResource uses this so the permit is returned at most once, however
     * often releaseResource runs.
     */
    private final AtomicBoolean mHoldsPermit = new AtomicBoolean(false);
    /**
     * Filled only from the first codec-config output buffer.
     */
    private byte[] mExtraData;
    /**
     * Set when the end-of-stream buffer is dequeued; it stops every drain loop.
     */
    private volatile boolean mFinishedEncoding;
    /**
     * Packets wait here only when no packet callback is set; encode and encodeRest each poll one.
     */
    private Queue<VideoPacket> mPackets = new ConcurrentLinkedQueue<>();
    /**
     * Input timestamps in microseconds, one per submitted frame, handed to calculateDts together
     * with the previous DTS.
     */
    private List<Long> mPtsList = Collections.synchronizedList(new ArrayList<Long>());
    /**
     * -1 until the first frame packet is drained.
     */
    private volatile long mLastDts = -1;

    private EncoderSurface mInputSurface;
    private RsImageConverter mConverter;
    private BitmapRender mBitmapRender;
    private Context mContext;
    private ExecutorService mDequeuExecutor;
    private volatile MediaCodec mEncoder;
    private volatile boolean mEOSsent;
    /**
     * Output buffer array indexed by the value dequeueOutputBuffer returns, refreshed when the
     * codec reports INFO_OUTPUT_BUFFERS_CHANGED.
     */
    private volatile ByteBuffer [] mOutputBuffers;
    private int mFrameRate = 30;
    /**
     * KEY_BIT_RATE is in bits per second, so the default is 1048576 bit/s.
     */
    private int mBitRate = 1 * 1024 * 1024;
    /**
     * Passed as KEY_I_FRAME_INTERVAL, which MediaCodec reads in seconds.
     */
    private int mKeyFrameInterval = 10;
    /**
     * Wait per dequeueOutputBuffer call in microseconds (5 ms); startDequeueThread replaces it.
     */
    private int timeout_usec = 5000;

    public MediaCodecVideoEncoder2() {
        super(TAG);
    }

    public MediaCodecVideoEncoder2(Context context) {
        this();
        mContext = context;
    }

    /**
     * The three factories differ only in the context and listener they pass to createBase.
     */
    public static Factory getFactory(final EncoderManager encoderManager) {
        return new VideoEncoderFactoryBase() {
            @Override
            public MediaCodecVideoEncoder2 create() {
                return super.createBase(encoderManager, null, null);
            }
        };
    }

    public static Factory getFactory(final EncoderManager encoderManager, final Context context) {
        return new VideoEncoderFactoryBase() {
            @Override
            public MediaCodecVideoEncoder2 create() {
                return super.createBase(encoderManager, context, null);
            }
        };
    }

    public static Factory getFactory(final EncoderManager encoderManager, final Context context, final ProgressListener progressListener) {
        return new VideoEncoderFactoryBase() {
            @Override
            public MediaCodecVideoEncoder2 create() {
                return super.createBase(encoderManager, context, progressListener);
            }
        };
    }

    /**
     * Drains every ready output buffer and stops on try-again-later, any other negative index, or
     * end of stream. It is synchronized so executor passes and caller-thread passes never use the
     * codec at the same time. It needs mEncoder from setup.
     */
    private synchronized void dequePackets() {
        if (mFinishedEncoding) return;
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        while (true) {
            // Blocks for up to timeout_usec when no output is ready.
            int index = mEncoder.dequeueOutputBuffer(bufferInfo, timeout_usec);
            switch (index) {
                case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                    mOutputBuffers = mEncoder.getOutputBuffers();
                    break;

                case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                    // The format is not read here; the extra data comes from the codec-config
                    // buffer instead.
                    break;

                case MediaCodec.INFO_TRY_AGAIN_LATER:
                    return;

                default:
                    if (index >= 0) {
                        ByteBuffer buf = mOutputBuffers[index];
                        // The end-of-stream buffer's payload is not copied, and setting the flag
                        // ends every drain loop.
                        mFinishedEncoding = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                        if (mFinishedEncoding) {
                            mEncoder.releaseOutputBuffer(index, false);
                            return;
                        }
                        if (bufferInfo.size > 0) {
                            // The data is copied out because releaseOutputBuffer below hands the
                            // codec buffer back; position and limit restrict the copy to the valid
                            // bytes.
                            ByteBuffer dstBuffer = ReusableByteBuffer.allocateDirect(bufferInfo.size);
                            ((Buffer) buf).position(bufferInfo.offset);
                            ((Buffer) buf).limit(bufferInfo.offset + bufferInfo.size);
                            dstBuffer.put(buf);
                            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                                // The callback always receives the stored first config, even if a
                                // later config buffer arrives.
                                extractExtraData(dstBuffer.asReadOnlyBuffer());
                                PacketProducer.PacketCallback cb = super.mPacketCallback;
                                if(cb != null) {
                                    cb.onGetExtraData(mExtraData);
                                }
                            } else {
                                // PTS is converted from microseconds into Timebase units; DTS is
                                // derived from the recorded input timestamps and the previous DTS.
                                long pts = Timebase.getDurationFromMicroseconds(bufferInfo.presentationTimeUs);
                                long dts = MediaCodecUtils.calculateDts(bufferInfo.presentationTimeUs, mPtsList, mLastDts);
                                mLastDts = dts;
                                // PTS is never allowed below DTS: with a pts of 1000 and a dts of
                                // 1033, both end up as 1033.
                                if (pts < dts) pts = dts;

                                // 1 for key frames, 2 for all other frames
                                int frameType = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) != 0 ? 1 : 2;
                                // Frame type is 1 for key frames and 2 otherwise.
                                VideoPacket vp = new VideoPacket(dstBuffer, pts, dts, frameType);
                                PacketProducer.PacketCallback cb = super.mPacketCallback;
                                if(cb != null) {
                                    cb.onGetPacket(vp);
                                }else {
                                    // Queued only when nobody consumes the packet directly.
                                    mPackets.add(vp);
                                }
                            }
                        }
                        // Every non-EOS buffer, empty ones included, goes back to the codec here,
                        // which keeps output slots free.
                        mEncoder.releaseOutputBuffer(index, false);
                    } else {
                        return;
                    }
            }
        }
    }

    /**
     * Runs a single drain pass on the executor, which startDequeueThread must have created.
     */
    private void dequeueInThread(){
        mDequeuExecutor.submit(new Runnable() {
            @Override
            public void run() {
                if(mFinishedEncoding){
                    return;
                }
                dequePackets();
            }
        });
    }

    /**
     * Repeats drain passes on the executor until end of stream or until releaseResource clears
     * mEncoder.
     */
    private void dequeueRest(){
        mDequeuExecutor.submit(new Runnable() {
            @Override
            public void run() {
                while (mEncoder != null && !mFinishedEncoding) {
                    dequePackets();
                }
            }
        });
    }

    /**
     * clear resets the position to 0 and the limit to capacity, so the whole view is copied; later
     * calls keep the first copy.
     */
    private void extractExtraData(ByteBuffer dstBuffer) {
        if (mExtraData == null) {
            ((Buffer) dstBuffer).clear();
            mExtraData = new byte[dstBuffer.limit()];
            dstBuffer.get(mExtraData);
            Logger.debug("Extracted first packet");
        }
    }

    @Override
    public void destroy(){
        Logger.debug("Unlock the video codec");
        if(mDequeuExecutor != null){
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
    public boolean isFinishedEncoding() {
        return mFinishedEncoding;
    }

    @Override
    public byte[] getExtraData() {
        return mExtraData;
    }

    @Override
    public synchronized VideoPacket encode(VideoFrame frame) {
        try {
            setup();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        dequePackets();
        // mConverter exists only when setup ran without a GL context, as the no-argument setup
        // does.
        Bitmap bitmap = frame.getBitmap(mConverter);

        mBitmapRender.loadTexture(bitmap);
        mBitmapRender.drawFrame();
        EglHelper glContext = (EglHelper) mInputSurface.glContext;
        // eglPresentationTimeANDROID expects nanoseconds, so 33333 µs becomes 33333000 ns.
        EGLExt.eglPresentationTimeANDROID(glContext.display, (EGLSurface) mInputSurface.eglSurface,
                Timebase.getMicrosecondsFromDuration(frame.getPts()) * 1000);
        // The same microsecond value is kept for DTS computation when output is drained.
        mPtsList.add(Timebase.getMicrosecondsFromDuration(frame.getPts()));
        // swapBuffers hands the drawn frame to the codec's input surface.
        mInputSurface.swapBuffers();
        dequePackets();
        if(mListener != null){
            mListener.onFrameEncoded(frame);
        }
        return mPackets.poll();
    }

    @Override
    public EncoderSurface getEncoderSurface() {
        return mInputSurface;
    }

    @Override
    public synchronized void encodeCurrentSurface(long duration) {
        try {
            setup();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }

        long surfaceBasedPts = duration / 1000;

        EglHelper glContext = (EglHelper) mInputSurface.glContext;
        EGLExt.eglPresentationTimeANDROID(glContext.display, (EGLSurface) mInputSurface.eglSurface, duration);
        mPtsList.add(surfaceBasedPts);
        mInputSurface.swapBuffers();
    }

    @Override
    public synchronized VideoPacket encodeRest() {
        if (!mEOSsent) {
            if (mEncoder != null)
                mEncoder.signalEndOfInputStream();
            mEOSsent = true;
        }

        while (mEncoder != null && !mFinishedEncoding) {
            dequePackets();
        }
        // Resources are released only once end of stream has been reached.
        boolean releaseResource = mFinishedEncoding;
        if (releaseResource) {
            releaseResource();
        }
        return mPackets.poll();
    }

    @Override
    public synchronized void finishEncoding(){
        if (!mEOSsent) {
            try{
                mEncoder.signalEndOfInputStream();
                mEOSsent = true;
            }catch (IllegalStateException e){
                mEOSsent = true;
                mFinishedEncoding = true;
            }
        }
        dequeueRest();
    }

    @Override
    public VideoPacketList getVideoPacketList(){
        ArrayList<VideoPacket> list = new ArrayList<>(mPackets);
        long duration = 0;
        if(list.size() > 0){
            duration = list.get(list.size() - 1).getPts() - list.get(0).getPts();
        }
        return new VideoPacketList(list, getExtraData(), duration);
    }

    @Override
    public void onFinish(){
        destroy();
    }

    @Override
    public void releaseResource(){
        if (mEncoder != null) {
            try {
                // stop throws IllegalStateException if the codec is not running; the error is
                // logged and release still follows.
                mEncoder.stop();
            } catch (IllegalStateException e) {
                Logger.error(e, null);
            }
            mEncoder.release();
            mEncoder = null;
        }
        if (mInputSurface != null) {
            mInputSurface.release();
            mInputSurface = null;
        }
        if(mConverter != null){
            mConverter.release();
            mConverter = null;
        }
        if (mHoldsPermit.compareAndSet(true, false)) {
            mCodecSemaphore.release();
        }
    }

    @Override
    public synchronized void setup(EglBase glContext, int width, int height){
        if (setupCompleted) return;

        try {
            mCodecSemaphore.acquire();
        } catch (InterruptedException e) {
            Logger.error(e, null);
            throw new RuntimeException(e);
        }
        // Recorded so releaseResource knows a permit must be returned.
        mHoldsPermit.set(true);

        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
        // COLOR_FormatSurface makes the codec read frames from createInputSurface instead of byte
        // buffers.
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        format.setInteger(MediaFormat.KEY_BIT_RATE, mBitRate);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, mFrameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, mKeyFrameInterval);


        try {
            try {
                mEncoder = MediaCodecUtils.createEncoder();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            // Profile and level must be in the format before configure reads it.
            MediaCodecUtils.setupProfileAndLevel(mEncodingProfile, format, mEncoder);
            mEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            boolean dummySurface = glContext == null;

            // MediaCodec requires createInputSurface after configure and before start.
            mInputSurface = new EncoderSurface(glContext, mEncoder.createInputSurface());
            // Making the surface current points the following GL calls, including BitmapRender's,
            // at the encoder input.
            mInputSurface.makeCurrent();

            mEncoder.start();
            mOutputBuffers = mEncoder.getOutputBuffers();

            if (dummySurface) {
                mConverter = new RsImageConverter(mContext.getApplicationContext());
                mBitmapRender = new BitmapRender();
                mBitmapRender.surfaceCreated();
            }
        } catch (RuntimeException e) {
            releaseResource();
            throw e;
        }

        // Set only on success, so a failed setup can be tried again.
        setupCompleted = true;
    }

    @Override
    public synchronized void setup() throws IOException {
        setup(null, 480, 480);
    }

    @Override
    public void startDequeueThread(int timeout_usec) {
        this.timeout_usec = timeout_usec;
        if(mDequeuExecutor == null){
            mDequeuExecutor = Executors.newSingleThreadExecutor(ThreadFactories.newThreadFactory("MediaCodecDequeueThread", 5));
        }
        dequeueInThread();
    }

    /**
     * Collects settings for new encoders; a value of 0 or less keeps the encoder's default.
     */
    public static abstract class VideoEncoderFactoryBase implements Factory {
        private float mFrameRate = 0;
        private int mBitRate = 0;
        private int mKeyFrameInterval = 0;

        private ENCODING_PROFILE mProfile = ENCODING_PROFILE.MAIN_PROFILE;

        private VideoEncoderFactoryBase() {
        }

        /**
         * Copies positive settings into a new encoder and registers it with the manager. The frame
         * rate is rounded up, so 29.97 becomes 30.
         */
        public MediaCodecVideoEncoder2 createBase(EncoderManager encoderManager, Context context, ProgressListener progressListener){
            MediaCodecVideoEncoder2 t;
            if(context != null) {
                t = new MediaCodecVideoEncoder2(context);
            }else{
                t = new MediaCodecVideoEncoder2();
            }
            if (mFrameRate > 0) {
                t.mFrameRate = (int) Math.ceil(mFrameRate);
            }
            if (mBitRate > 0) {
                t.mBitRate = mBitRate;
            }
            if (mKeyFrameInterval > 0) {
                t.mKeyFrameInterval = mKeyFrameInterval;
            }
            encoderManager.register(t);
            if(progressListener != null){
                t.setProgressListener(progressListener);
            }
            t.mEncodingProfile = mProfile;
            return t;
        }

        @Override
        public boolean isSurfaceCapable() {
            // Encoders made here always take their input through an EGL surface.
            return true;
        }

        @Override
        public Factory setFrameRate(float frameRate) {
            mFrameRate = frameRate;
            return this;
        }

        @Override
        public Factory setBitRate(int bitRate) {
            mBitRate = bitRate;
            return this;
        }

        @Override
        public Factory setKeyFrameInterval(int keyFrameInterval) {
            mKeyFrameInterval = keyFrameInterval;
            return this;
        }

        @Override
        public Factory setProfile(ENCODING_PROFILE radio) {
            this.mProfile = radio;
            return this;
        }

    }
}
