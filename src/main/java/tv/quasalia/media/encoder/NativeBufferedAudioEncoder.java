/*
 * Feeds PCM audio from a shared direct ring buffer into an Android MediaCodec AAC encoder and
 * collects the encoded packets. A producer writes 16-bit mono samples into the cache returned by
 * getFrameCache and reports its total through updateTailCursor. A single scheduled thread started
 * by startEncoderThread sets the codec up on its first tick. After that it drains output and
 * queues each complete 2048-byte frame, repeating every 5 ms. Encoded packets go to the packet
 * callback when one is set, otherwise to a queue read by encodeRest. setFinished or encodeRest
 * send end-of-stream and drain until the codec reports it.
 */
package tv.quasalia.media.encoder;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import unnamed.Logger;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import tv.quasalia.media.base.Timebase;
import tv.quasalia.media.exporter.AudioPacket;
import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.util.NativeByteBuffer;
import tv.quasalia.util.ReusableByteBuffer;
import tv.quasalia.util.ThreadFactories;

public class NativeBufferedAudioEncoder extends AudioEncoder {
    private static final String TAG = "NativeBufferedAudioEncoder";
    public static final String MIME_TYPE = "audio/mp4a-latm";
    /**
     * One input frame in bytes: 1024 mono samples at two bytes each.
     */
    private static final int FRAME_SIZE = 2048;
    private static final int FRAME_SAMPLE_COUNT = 1024;
    /**
     * Backlog in samples at which frames start being skipped; at the configured 44100 Hz this is
     * two seconds.
     */
    private static final int MAX_AUDIO_LAG = 88200;


    private Queue<AudioPacket> mPackets = new ConcurrentLinkedQueue<>();
    private MediaCodec mEncoder;
    byte[] mExtraData;
    private boolean mEOSSent;
    private boolean mFinishedEncoding;
    private boolean mSetupComplete;
    private boolean mNoMoreInput;

    private ScheduledExecutorService mEnqueueDequeueExecutor;
    /**
     * Samples already handed to the codec, including skipped ones; compared against
     * mTailSampleCount to find how many whole frames are ready.
     */
    private long mPassedSampleCount;
    /**
     * Samples written into the cache so far; atomic so updateTailCursor can be called from a
     * different thread than the one reading it.
     */
    private AtomicLong mTailSampleCount = new AtomicLong();
    private MediaCodec.BufferInfo mBufferInfo;
    /**
     * Input buffer index obtained from dequeueInputBuffer and not yet returned to the codec, or -1
     * when none is held.
     */
    private int mCurrentInputBufferIndex = -1;

    ByteBuffer[] mCodecInputBuffers;
    ByteBuffer[] mCodecOutputBuffers;


    /**
     * Ring cache of 500 frames (1,024,000 bytes); the read window wraps from its end back to
     * offset 0, so the producer's writes have to follow the same layout.
     */
    public static final int AUDIO_FRAME_CACHE_BYTE_COUNT = FRAME_SIZE * 500;
    public ByteBuffer mAudioFrameCache = NativeByteBuffer.allocateDirect(AUDIO_FRAME_CACHE_BYTE_COUNT);

    protected NativeBufferedAudioEncoder() {
        super(TAG);
        // The read window is [position, limit); it starts at the first frame, bytes 0 to 2048.
        mAudioFrameCache.limit(FRAME_SIZE);

    }

    /**
     * Creates and starts an AAC-LC encoder for 44.1 kHz mono at mBitrate, caps input buffers at
     * one frame, and caches the codec's buffer arrays for index lookup. It is synchronized and
     * guarded by mSetupComplete, so repeated calls do nothing.
     */
    private synchronized void setup() throws IOException {
        if (mSetupComplete) return;
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MIME_TYPE);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_SAMPLE_RATE, 44100);
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);
        format.setInteger(MediaFormat.KEY_BIT_RATE, mBitrate);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, FRAME_SIZE);
        mEncoder = MediaCodec.createEncoderByType(MIME_TYPE);
        mEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mEncoder.start();
        mCodecInputBuffers = mEncoder.getInputBuffers();
        mCodecOutputBuffers = mEncoder.getOutputBuffers();

        mBufferInfo = new MediaCodec.BufferInfo();
        mSetupComplete = true;
    }

    @Override
    public byte[] getExtraData() {
        return mExtraData;
    }

    public void startEncoderThread() {
        if (mEnqueueDequeueExecutor == null)
            mEnqueueDequeueExecutor = Executors.newSingleThreadScheduledExecutor(ThreadFactories.newThreadFactory(TAG, Thread.MAX_PRIORITY));
        // Runs 5 ms after the previous run ends; each run drains output before queueing input. A
        // setup failure is printed and retried on the next tick.
        mEnqueueDequeueExecutor.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                if (!mSetupComplete) {
                    try {
                        setup();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                dequePackets();
                enqueueInputBuffer();
            }
        }, 0, 5, TimeUnit.MILLISECONDS);
    }

    /**
     * Records the total samples the producer has written into the frame cache; enqueueInputBuffer
     * consumes frames up to this point.
     */
    public void updateTailCursor(long tail) {
        mTailSampleCount.set(tail);
    }

    @TargetApi(16)
    private void enqueueInputBuffer() {
        // Loops while at least one whole frame (1024 samples) is pending; a partial frame stays in
        // the cache until more arrives.
        while (mTailSampleCount.get() - mPassedSampleCount >= FRAME_SAMPLE_COUNT) {

            // Too far behind the writer: skip ahead to catch up
            if (mTailSampleCount.get() - mPassedSampleCount >= MAX_AUDIO_LAG) {
                // Skips 20 frames (20480 samples, 40960 bytes) per pass, repeating while the lag
                // stays at or above 88200. Example: a window at bytes 0 to 2048 gives skipStart (0
                // + 40960) % 1024000 = 40960, so the window becomes 40960 to 43008. skipStart is
                // always a multiple of 2048 below the 500-frame capacity, so the window never
                // crosses the end.
                mPassedSampleCount += FRAME_SAMPLE_COUNT * 20;
                int skipStart = (mAudioFrameCache.limit() - FRAME_SIZE + FRAME_SIZE * 20) % mAudioFrameCache.capacity();
                mAudioFrameCache.limit(skipStart + FRAME_SIZE);
                mAudioFrameCache.position(skipStart);
            }


            if (mCurrentInputBufferIndex == -1) {
                // Waits up to 500 microseconds for a free input buffer.
                mCurrentInputBufferIndex = mEncoder.dequeueInputBuffer(500);
            }
            // No buffer is free: the remaining frames wait for the next tick.
            if (mCurrentInputBufferIndex == -1) {
                mCurrentInputBufferIndex = -1;
                return;
            }
            ByteBuffer buffer = mCodecInputBuffers[mCurrentInputBufferIndex];
            buffer.clear();
            // Copies the 2048-byte window and advances the cache position to its limit.
            buffer.put(mAudioFrameCache);
            // The timestamp comes from the count of samples consumed before this frame, skipped
            // ones included.
            mEncoder.queueInputBuffer(mCurrentInputBufferIndex, 0, FRAME_SIZE, Timebase.getMicrosecondsFromSampleCount((int) mPassedSampleCount), 0);

            mPassedSampleCount += FRAME_SAMPLE_COUNT;

            // Advance the read window over the ring cache, wrapping at the end
            if (mAudioFrameCache.capacity() <= mAudioFrameCache.limit()) {
                mAudioFrameCache.position(0);
                mAudioFrameCache.limit(FRAME_SIZE);
            } else {
                mAudioFrameCache.position(mAudioFrameCache.limit());
                mAudioFrameCache.limit(mAudioFrameCache.limit() + FRAME_SIZE);
            }
            if (mListener != null) {
                // Reports the running sample total after this frame.
                mListener.onFrameEncoded(mPassedSampleCount);
            }
            mCurrentInputBufferIndex = -1;
        }
    }

    @TargetApi(16)
    private void sendEOSFlag() {
        if (mCurrentInputBufferIndex == -1) {
            mCurrentInputBufferIndex = mEncoder.dequeueInputBuffer(500);
        }
        if (mCurrentInputBufferIndex == -1) {
            return;
        }
        mEncoder.queueInputBuffer(mCurrentInputBufferIndex, 0, 0, Timebase.getMicrosecondsFromSampleCount((int) mPassedSampleCount), MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        mEOSSent = true;
    }

    @Override
    public void add(AudioFrame frame) {

    }

    @Override
    public void destroy() {
        if (mEnqueueDequeueExecutor != null) {
            mEnqueueDequeueExecutor.shutdownNow();
        }
        if (mEncoder != null) {
            mEncoder.stop();
            mEncoder.release();
            mEncoder = null;
        }
    }

    @Override
    protected AudioPacket encode(AudioFrame frame) {
        return null;
    }

    @Override
    protected AudioPacket encodeRest() {
        mNoMoreInput = true;
        while (!mFinishedEncoding) {
            dequePackets();
            if (mTailSampleCount.get() - mPassedSampleCount >= FRAME_SAMPLE_COUNT) {
                enqueueInputBuffer();
            } else if (!mEOSSent) {
                sendEOSFlag();
            }
        }
        return mPackets.poll();
    }

    @Override
    public void setFinished() {
        if (mEnqueueDequeueExecutor != null && !mEnqueueDequeueExecutor.isShutdown()) {
            mEnqueueDequeueExecutor.schedule(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < 100; i++) {
                        Logger.debug("finishing");
                        if (mFinishedEncoding) break;
                        dequePackets();
                        if (!mEOSSent) {
                            sendEOSFlag();
                        }
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, 0, TimeUnit.MILLISECONDS);
            mEnqueueDequeueExecutor.shutdown();
        }
    }

    /**
     * Keeps only the first codec-config buffer. clear sets the read-only view's position to 0 and
     * its limit to its capacity, and the whole view is copied into mExtraData.
     */
    private void extractExtraData(ByteBuffer buffer) {
        if (mExtraData == null) {
            buffer.clear();
            mExtraData = new byte[buffer.limit()];
            buffer.get(mExtraData);
            Logger.debug("Extracted first packet");
        }
    }

    @TargetApi(16)
    private void dequePackets() {
        // Once end-of-stream has been seen, no more output is dequeued.
        if (mFinishedEncoding) return;

        while (true) {
            // Waits up to 500 microseconds per call; loops until the codec has nothing ready.
            int outputBufferIndex = mEncoder.dequeueOutputBuffer(mBufferInfo, 500);
            if (outputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                break;
            } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                continue;
            } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                // Output buffers are looked up by index in this array, so it is refetched when the
                // codec replaces them.
                mCodecOutputBuffers = mEncoder.getOutputBuffers();
            } else if (outputBufferIndex >= 0) {
                ByteBuffer buffer = mCodecOutputBuffers[outputBufferIndex];
                // The end-of-stream buffer is released without emitting any bytes it carries, and
                // draining stops; mFinishedEncoding then ends the encodeRest and setFinished
                // loops.
                mFinishedEncoding = (mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                if (mFinishedEncoding) {
                    mEncoder.releaseOutputBuffer(outputBufferIndex, false);
                    break;
                }

                // Empty buffers are returned to the codec without producing a packet.
                if (mBufferInfo.size <= 0) {
                    mEncoder.releaseOutputBuffer(outputBufferIndex, false);
                }
                if (mBufferInfo.size > 0) {
                    // Copies only the valid region [offset, offset + size) into a fresh direct
                    // buffer so the codec buffer can be released right after.
                    ByteBuffer packet = ReusableByteBuffer.allocateDirect(mBufferInfo.size);
                    buffer.position(mBufferInfo.offset);
                    buffer.limit(mBufferInfo.offset + mBufferInfo.size);
                    packet.put(buffer);
                    packet.rewind();

                    // Codec-config output carries setup data rather than audio; it becomes the
                    // extra data passed to onGetExtraData.
                    boolean codedContentsIdentifier = (mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;

                    if (codedContentsIdentifier) {
                        extractExtraData(packet.asReadOnlyBuffer());
                        if (mPacketCallback != null) {
                            mPacketCallback.onGetExtraData(mExtraData);
                        }
                        mEncoder.releaseOutputBuffer(outputBufferIndex, false);
                    } else {
                        // Derived from this buffer's presentation timestamp through Timebase.
                        long duration = Timebase.getDurationFromMicroseconds(mBufferInfo.presentationTimeUs);
                        if (mPacketCallback != null) {
                            mPacketCallback.onGetPacket(new AudioPacket(packet, duration));
                        } else {
                            // Without a callback, packets queue here for encodeRest to poll.
                            mPackets.add(new AudioPacket(packet, duration));
                        }
                        mEncoder.releaseOutputBuffer(outputBufferIndex, false);
                    }
                }
            }

        }
    }

    public ByteBuffer getFrameCache() {
        return mAudioFrameCache;
    }

    public static Factory getFactory(EncoderManager manager) {
        return getFactory(manager, null, false);
    }

    /**
     * The returned factory keeps a bitrate set through setBitRate; values of 0 or below leave the
     * encoder's own mBitrate. Each create registers the new encoder with encoderManager.
     */
    public static Factory getFactory(final EncoderManager encoderManager, final ProgressListener listener, final boolean realTimeMode) {
        return new Factory() {
            int mBitrate = 0;

            @Override
            public NativeBufferedAudioEncoder create() {
                NativeBufferedAudioEncoder enc = new NativeBufferedAudioEncoder();
                enc.setProgressListener(listener);
                encoderManager.register(enc);
                enc.mRealTimeMode = realTimeMode;
                if (mBitrate > 0) {
                    enc.mBitrate = mBitrate;
                }
                return enc;
            }

            @Override
            public Factory setBitRate(int bitrate) {
                mBitrate = bitrate;
                return this;
            }
        };
    }

}
