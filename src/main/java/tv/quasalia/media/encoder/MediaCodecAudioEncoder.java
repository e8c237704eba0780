/*
 * AAC encoder built on Android MediaCodec's buffer-array API. Each incoming frame's bytes are
 * appended to a ring buffer. enqueueInputBuffer moves ring bytes into codec input buffers, in
 * multiples of 2048 bytes where possible, and stamps each buffer with a time derived from the
 * bytes passed so far. dequePackets drains codec output into packets, or into extra data when the
 * output is codec configuration. The codec is created lazily on the first encode. encodeRest then
 * alternates draining and feeding until the ring is empty, queues end of stream and waits for the
 * codec's end flag.
 */
package tv.quasalia.media.encoder;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;

import unnamed.Logger;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import tv.quasalia.media.base.Timebase;
import tv.quasalia.media.exporter.AudioPacket;
import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.util.NativeByteBuffer;

public class MediaCodecAudioEncoder extends AudioEncoder
{
    /**
     * Holds packets when no packet callback is set. encode and encodeRest each return at most one
     * of them per call, so the rest stay queued.
     */
    private Queue<AudioPacket> mPackets = new ConcurrentLinkedQueue<>();

    // コーデック
    private MediaCodec mEncoder;
    /**
     * Set once an end-of-stream input buffer has been queued, so it is sent only once.
     */
    private boolean mEOSSent;
    /**
     * Set by encodeRest. It lets chunks shorter than 2048 bytes be sent before the ring end.
     */
    private boolean mNoMoreInput;
    /**
     * Set when the codec reports end of stream. It stops dequePackets and ends the encodeRest
     * loop.
     */
    private boolean mFinishedEncoding;
    /**
     * Guards setup so the codec is created and started only once.
     */
    private boolean mSetupComplete;

    private MediaCodec.BufferInfo mBufferInfo;
    public static final String MIME_TYPE = "audio/mp4a-latm";


    /**
     * Ring size; write and read positions are the running byte totals taken modulo this value.
     */
    public static final int AUDIO_FRAME_CACHE_BYTE_COUNT = 204800;

    /**
     * mAudioFrameBytesキャッシュがどの程度遅れたら同期ズレを修正するか
     */
    private static final int MAX_AUDIO_LAG = 176400;

    /**
     * コーデックの入出力バッファ
     */
    ByteBuffer[] mCodecInputBuffers;
    ByteBuffer[] mCodecOutputBuffers;

    /**
     * キャッシュに書き込んだ音声の累計バイト数
     */
    private long mTailByteCount;

    /**
     * エンコーダーに渡した音声の累計バイト数
     */
    private long mPassedByteCount;

    /**
     * Ring buffer. mTailByteCount marks how far it has been written and mPassedByteCount how far
     * it has been read.
     */
    byte[] mAudioFrameCache = new byte[AUDIO_FRAME_CACHE_BYTE_COUNT];

    /**
     * 取得済みの入力バッファのインデックス(未取得は-1)
     */
    private int mCurrentInputBufferIndex = -1;

    /**
     * エンコードに使われたExtraDataを記録
     */
    byte[] mExtraData;

    protected MediaCodecAudioEncoder()
    {
        super(MediaCodecAudioEncoder.class.getSimpleName());
    }

    /**
     * MediaCodecを初期化、Endocderとして動けるようにする
     * @throws IOException
     */
    synchronized private void setup() throws IOException
    {
        if(mSetupComplete)
            return;
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MIME_TYPE);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, 5);
        // The codec is fixed at 44100 Hz mono; only the bit rate comes from mBitrate.
        format.setInteger(MediaFormat.KEY_SAMPLE_RATE, 44100);
        format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);
        format.setInteger(MediaFormat.KEY_BIT_RATE, mBitrate);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 8192);

        mEncoder = MediaCodec.createEncoderByType(MIME_TYPE);
        mEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

        mEncoder.start();

        mCodecInputBuffers = mEncoder.getInputBuffers();
        mCodecOutputBuffers = mEncoder.getOutputBuffers();

        mSetupComplete = true;

        mBufferInfo = new MediaCodec.BufferInfo();
    }

    /**
     * エンコードに使われたExtraDataを取得
     * @return ExtraData
     */
    @Override
    public byte[] getExtraData()
    {
        // Stays null until the codec emits its first configuration output.
        return mExtraData;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected AudioPacket encode(AudioFrame frame)
    {
        try
        {
            // Creating the codec can throw IOException, which is rethrown unchecked because encode
            // cannot declare it.
            setup();
        } catch (IOException e)
        {
            throw new RuntimeException(e);
        }

        // エンコード済のパケットがある場合返送リストに含める
        dequePackets();

        // パケットを追加
        enqueueInputBuffer(frame);

        // 返送リストを更新
        dequePackets();

        // Returns one queued packet or null. When a packet callback is set, packets go to the
        // callback instead and this returns null.
        return mPackets.poll();
    }

    /**
     * mEncoder.dequeueOutputBufferの結果を元にmPacketsへデータを追加
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void dequePackets()
    {
        // After end of stream the codec is never polled again.
        if (mFinishedEncoding)
            return;
        while (true)
        {
            // A timeout of 0 makes this non-blocking; the loop ends on INFO_TRY_AGAIN_LATER.
            int res = mEncoder.dequeueOutputBuffer(mBufferInfo, 0);

            if (res == MediaCodec.INFO_TRY_AGAIN_LATER)
            {
                break;
            } else if (res == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED)
            {
                // Subsequent data will conform to new format.
            } else if (res == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
            {
                mCodecOutputBuffers = mEncoder.getOutputBuffers();
            } else if (res >= 0)
            {
                ByteBuffer buffer = mCodecOutputBuffers[res];

                // The end-of-stream buffer is released at once, and any bytes it carries are not
                // turned into a packet.
                mFinishedEncoding = (mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;

                if (mFinishedEncoding)
                {
                    mEncoder.releaseOutputBuffer(res, false);
                    break;
                }

                if (mBufferInfo.size > 0)
                {
                    // Adjust the ByteBuffer values to match BufferInfo.
                    boolean extraData = (mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;

                    // Output is copied into a separate direct buffer so the codec buffer can be
                    // released below.
                    ByteBuffer outBuffer = NativeByteBuffer.allocateDirect(mBufferInfo.size);

                    buffer.position(mBufferInfo.offset);
                    buffer.limit(mBufferInfo.offset + mBufferInfo.size);
                    outBuffer.put(buffer);
                    outBuffer.rewind();

                    boolean extracted = false;
                    // コーデック設定データの場合はExtraDataとして扱う
                    if(extraData)
                    {
                        extracted = true;
                        // Only the first configuration buffer is stored, yet the callback is
                        // notified on each one.
                        extractExtraData(outBuffer.asReadOnlyBuffer());
                        // 取得時イベント追加
                        if (mPacketCallback != null)
                            mPacketCallback.onGetExtraData(mExtraData);
                    }

                    if(!extracted)
                    {
                        // The packet's time value is presentationTimeUs converted to the internal
                        // timebase.
                        long duration = Timebase.getDurationFromMicroseconds(mBufferInfo.presentationTimeUs);
                        Logger.debug("audio packet pts " + mBufferInfo.presentationTimeUs / 1000);
                        if (mPacketCallback != null)
                            mPacketCallback.onGetPacket(new AudioPacket(outBuffer, duration));
                        else
                            mPackets.add(new AudioPacket(outBuffer, duration));
                    }

                    Logger.debug("dequeued " + mBufferInfo.size + " bytes of output data.");
                }
                mEncoder.releaseOutputBuffer(res, false);
            }
        }
    }

    /**
     * 音声をキャッシュに記録し、キャッシュの内容をエンコーダーの入力バッファへ渡す
     * @param audioFrame nullの場合はキャッシュ済みの分のみ渡す
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void enqueueInputBuffer(AudioFrame audioFrame)
    {
        if(audioFrame != null)
        {
            // 音声キャッシュ追加
            ByteBuffer buffer = audioFrame.getByteBuffer();
            // Write position in the ring. While the frame holds at least as many bytes as remain
            // before the ring's end, the loop copies up to that end and wraps to 0. For example,
            // with the tail at 204000 and a 2000-byte frame, 800 bytes fill the end and 1200 go to
            // position 0.
            int index = (int) (mTailByteCount % AUDIO_FRAME_CACHE_BYTE_COUNT);
            int remain = 0;

            while (true)
            {
                remain = AUDIO_FRAME_CACHE_BYTE_COUNT - index;
                if(remain > buffer.remaining()) break;
                buffer.get(mAudioFrameCache, index, remain);
                mTailByteCount += remain;
                index = 0;
            }
            int size = buffer.remaining();
            buffer.get(mAudioFrameCache, index, size);
            mTailByteCount += size;
        }

        //  キャッシュの更新時間に差がある場合調整
        if(mRealTimeMode)
        {
            Logger.debug("real time mode");
            // The backlog is dropped by jumping the read total to the tail, so those bytes are
            // never encoded.
            if (mTailByteCount - mPassedByteCount > MAX_AUDIO_LAG)
            {
                Logger.debug("real time Max audio lag reached, %d, %d", mPassedByteCount, mTailByteCount);
                mPassedByteCount = mTailByteCount;
            }
        }

        while (mPassedByteCount < mTailByteCount)
        {
            // An input buffer index kept from an earlier return is reused instead of dequeuing
            // another.
            if(mCurrentInputBufferIndex == -1)
            {
                mCurrentInputBufferIndex = mEncoder.dequeueInputBuffer(0);
            }

            // 空きが存在しない場合、終了
            if (mCurrentInputBufferIndex == -1)
            {
                // 次回に送られるようにリセット
                mCurrentInputBufferIndex = -1;
                return;
            }
            else
            {
                // 一応この短期間で変わっては困る
                ByteBuffer buffer = mCodecInputBuffers[mCurrentInputBufferIndex];
                buffer.clear();

                int capacity = buffer.capacity();
                int size = 0;
                // The chunk runs from the read position to the write position. If the write
                // position is at or before the read position, the chunk runs to the ring's end
                // instead. Either way it is capped at the input buffer capacity. For example, read
                // total 204000 and tail 205000 give positions 204000 and 200, so the size is 800.
                int index = (int) (mTailByteCount % AUDIO_FRAME_CACHE_BYTE_COUNT);
                int passedIndex = (int)(mPassedByteCount % AUDIO_FRAME_CACHE_BYTE_COUNT);
                if(index > passedIndex)
                {
                    size = index - passedIndex;
                    if(size > capacity) size = capacity;
                }
                else
                {
                    size = AUDIO_FRAME_CACHE_BYTE_COUNT - passedIndex;
                    if(size > capacity) size = capacity;
                }

                // 2048バイトに満たない場合は入力終了まで待つ
                if(capacity >= 2048 &&
                        size < 2048)
                {
                    // Returning here keeps mCurrentInputBufferIndex for the next call. Once input
                    // has ended, or when the chunk reaches the ring's end, chunks shorter than
                    // 2048 bytes are sent.
                    if(!mNoMoreInput && index > passedIndex) return;
                }

                // Larger chunks are cut to a multiple of 2048, and the remainder waits for the
                // next pass. For example, 5000 becomes 4096.
                if(size > 2048)
                {
                    if(size % 2048 != 0)
                    {
                        size -= size % 2048;
                    }
                }

                // 入力バッファへコピーしてエンコーダーに渡す
                buffer.put(mAudioFrameCache, passedIndex, size);
                // The timestamp treats 2 bytes as one sample: the passed byte total is halved and
                // converted to microseconds. The listener below gets the same halved count.
                mEncoder.queueInputBuffer(mCurrentInputBufferIndex, 0, size, Timebase.getMicrosecondsFromSampleCount((int) (mPassedByteCount / 2)), 0);

                Logger.debug("audio frame passed tail " + (mTailByteCount - mPassedByteCount));
                mPassedByteCount += size;

                Logger.debug("audio frame tobepassed size " + size + " " + capacity);
                Logger.debug("audio frame encode " + mPassedByteCount / 8820);

                // 時間を記録
                if(mListener != null) mListener.onFrameEncoded(mPassedByteCount / 2);

                // リセット、次回に備える
                mCurrentInputBufferIndex = -1;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void sendEOSFlag()
    {
        // If no input buffer is free this returns without setting mEOSSent, so encodeRest retries
        // on its next pass.
        int index = mEncoder.dequeueInputBuffer(0);
        if (index == -1)
            return;

        mEncoder.queueInputBuffer(index, 0, 0, mPassedByteCount, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
        mEOSSent = true;
    }

    @Override
    protected AudioPacket encodeRest()
    {
        mNoMoreInput = true;

        // The loop spins without sleeping until the codec reports end of stream. Each pass drains
        // output, feeds any unsent ring bytes, and otherwise queues end of stream once.
        while (!mFinishedEncoding)
        {
            dequePackets();
            if(mPassedByteCount < mTailByteCount)
            {
                enqueueInputBuffer(null);
            }
            else
            {
                if(!mEOSSent) sendEOSFlag();
            }
        }
        // Returns at most one queued packet.
        return mPackets.poll();
    }

    /**
     * DataFrameからExtraData情報を取得
     * @param buffer ExtraData
     */
    private void extractExtraData(ByteBuffer buffer)
    {
        if(mExtraData == null)
        {
            // clear resets position and limit to the capacity, so the whole buffer is copied.
            buffer.clear();
            mExtraData = new byte[buffer.limit()];
            buffer.get(mExtraData);
            Logger.debug("Extracted first packet");
        }
    }

    public static Factory getFactory(final EncoderManager encoderManager) {
        return getFactory(encoderManager,null, false);
    }

    public static Factory getFactory(final EncoderManager encoderManager, final ProgressListener listener, final boolean realTimeMode) {
        return new Factory() {
            // Bit rate requested through setBitRate. 0 keeps the encoder's default of 44100.
            int mBitrate = 0;
            @Override
            public MediaCodecAudioEncoder create() {
                MediaCodecAudioEncoder encoder = new MediaCodecAudioEncoder();
                encoder.setProgressListener(listener);
                encoderManager.register(encoder);
                // The real-time flag is set after construction, before any frame is encoded.
                encoder.mRealTimeMode = realTimeMode;
                if(mBitrate > 0 ) encoder.mBitrate = mBitrate;
                return encoder;
            }

            @Override
            public Factory setBitRate(int bit_rate) {
                mBitrate = bit_rate;
                return this;
            }
        };
    }

    @Override
    public void destroy() {
        // The codec exists only after setup, so an encoder that never encoded a frame has nothing
        // to stop.
        if (mEncoder != null) {
            mEncoder.stop();
            mEncoder.release();
        }
    }
}
