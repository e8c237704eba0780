/*
 * Turns PCM held in audioFrameCache into timed 2048-byte frames and sends them through
 * trtcRepository on two threads. Callers report the cumulative sample count with updateTailCursor
 * and wake the read thread with notifyNewFrame. The read thread copies each complete 1024-sample
 * frame into a ten-slot ring and queues its timestamp and slot index. The send thread waits until
 * 200 ms after each timestamp, then sends a copy, or silence when muted. startDispatching must run
 * before frames flow; stopDispatching ends both threads, and reset clears counters and buffers.
 */
package tv.quasalia.media.recorder

import com.tencent.trtc.TRTCCloud
import tv.quasalia.App
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.ceil
import tv.quasalia.util.NativeByteBuffer
import unnamed.EglRendererState
import unnamed.Logger

/**
 * When trtcRepository is null, frames are still timed and dequeued but never sent.
 */
class AudioFrameDispatcher(private val trtcRepository: EglRendererState?) {
    private val readTag: String
    private val sendTag: String

    data class FrameMetadata(
        val timestamp: Long,      // フレームのタイムスタンプ
        val bufferIndex: Int      // audioFrameBuffer 内の開始位置
    )

    /**
     * Ring of BUFFER_FRAME_COUNT frames (10 × 2048 = 20480 bytes); FrameMetadata.bufferIndex
     * points into it.
     */
    private val audioFrameBuffering: ByteArray
    /**
     * 500 frames (1,024,000 bytes); its position is the read cursor, advanced by each bulk get in
     * processAudioInput.
     */
    val audioFrameCache: ByteBuffer = NativeByteBuffer.allocateDirect(TRTC_AUDIO_FRAME_CACHE_BYTE_COUNT)
    private var audioFrameBufferTail: Int = 0
    private val dispatchQueue: BlockingQueue<Unit> = LinkedBlockingQueue()
    /**
     * Cumulative samples reported available; passedSampleCount counts samples already consumed,
     * and their difference is the lag.
     */
    private val tailSampleCount: AtomicLong = AtomicLong()
    private var passedSampleCount: Long = 0L
    private val frameQueue: BlockingQueue<FrameMetadata> = LinkedBlockingQueue(BUFFER_FRAME_COUNT)
    private var readThread: Thread? = null
    private var sendThread: Thread? = null
    @Volatile
    private var mute = false
    private val mMuteBytes: ByteArray

    init {
        readTag = AudioFrameDispatcher::class.java.simpleName + "-ReadThread"
        sendTag = AudioFrameDispatcher::class.java.simpleName + "-SendThread"
        mMuteBytes = ByteArray(FRAME_SIZE)
        audioFrameBuffering = ByteArray(AUDIO_BUFFERING_SIZE)
    }

    private fun processAudioInput() {
        // Runs only while at least one full frame (1024 samples) is pending, draining every ready
        // frame per wake-up.
        while (tailSampleCount.get() - passedSampleCount >= FRAME_SAMPLE_COUNT) {
            val lag = tailSampleCount.get() - passedSampleCount
            // At 88200 samples of lag, it skips 20480 samples (40960 bytes, 20 whole frames) and
            // rechecks. For example, a lag of 100000 drops to 79520 after one skip.
            if (lag >= MAX_AUDIO_LAG) {
                passedSampleCount += 10 * 2048L;
                val skipBytes = (10 * 2048L * FRAME_SIZE / FRAME_SAMPLE_COUNT).toInt()
                audioFrameCache.position((audioFrameCache.position() + skipBytes) % audioFrameCache.capacity())
                continue;
            }

            // キャパシティが満杯の場合は古いフレームを破棄する
            if (frameQueue.remainingCapacity() == 0) {
                // Keeps at most ten pending frames, the same as the ring's slot count, by dropping
                // the oldest.
                frameQueue.poll()
            }

            // The bulk get copies 2048 bytes from the cache into the ring slot and moves the cache
            // position forward by that amount.
            if (audioFrameBufferTail + FRAME_SIZE <= audioFrameBuffering.size) {
                // リングバッファの末尾に空きがある場合
                audioFrameCache[audioFrameBuffering, audioFrameBufferTail, FRAME_SIZE] as Buffer
            } else {
                // リングバッファをラップする場合
                val firstPartSize = audioFrameBuffering.size - audioFrameBufferTail
                audioFrameCache[audioFrameBuffering, audioFrameBufferTail, firstPartSize] as Buffer
                audioFrameCache[audioFrameBuffering, 0, FRAME_SIZE - firstPartSize] as Buffer
            }

            // 現在のサンプルカウントに基づいてフレームのタイムスタンプを生成
            val frameTimestamp = TRTCCloud.sharedInstance(App.instance).generateCustomPTS() - ((lag - FRAME_SAMPLE_COUNT) * 1000.0 / 44100.0).toLong()

            // メタデータをキューに追加
            val metadata = FrameMetadata(frameTimestamp, audioFrameBufferTail)
            // The timestamp is set back from now by the samples still pending after this frame:
            // with a lag of 3072, (3072 − 1024) × 1000 / 44100 ≈ 46 ms earlier.
            frameQueue.offer(metadata)

            // パスしたサンプル数を更新
            passedSampleCount += FRAME_SAMPLE_COUNT

            // リングバッファのインデックスを更新
            audioFrameBufferTail = (audioFrameBufferTail + FRAME_SIZE) % audioFrameBuffering.size

            // キャッシュのポジションを調整
            if (audioFrameCache.position() + FRAME_SIZE > audioFrameCache.capacity()) {
                // After 500 frames the position reaches 1,024,000, equal to the capacity, so
                // reading restarts at 0 on a frame boundary.
                audioFrameCache.position(0)
            }
        }
    }

    @Throws(InterruptedException::class)
    private fun streamAudioFromQueue() {
        while (!Thread.currentThread().isInterrupted) {
            val metadata = frameQueue.take()
            val nowTimestamp = TRTCCloud.sharedInstance(App.instance).generateCustomPTS()
            // 17640 × 1000 / 88200 = 200 ms, so a frame stamped T is sent at T + 200; frames
            // already past that are sent without sleeping.
            val delayMs = metadata.timestamp + REQUIRED_DELAY_BYTES * 1000 / (44100 * 2) - nowTimestamp // 44100 * 2 =  88200バイト/秒
            if (delayMs > 0) {
                Thread.sleep(delayMs)
            }

            // A muted frame still uses up its queue entry and timestamp, but sends a zero-filled
            // frame in its place.
            if (mute) {
                trtcRepository?.sendAudioFrame(metadata.timestamp, mMuteBytes);
                continue;
            }

            // Sends a fresh copy, so the read thread can reuse the ring slot while the send is in
            // progress.
            val packet = ByteArray(FRAME_SIZE)
            if (metadata.bufferIndex + FRAME_SIZE <= audioFrameBuffering.size) {
                System.arraycopy(audioFrameBuffering, metadata.bufferIndex, packet, 0, FRAME_SIZE)
            } else {
                val firstPartSize = audioFrameBuffering.size - metadata.bufferIndex
                System.arraycopy(audioFrameBuffering, metadata.bufferIndex, packet, 0, firstPartSize)
                System.arraycopy(audioFrameBuffering, 0, packet, firstPartSize, FRAME_SIZE - firstPartSize)
            }
            trtcRepository?.sendAudioFrame(metadata.timestamp, packet)
        }
    }

    fun notifyNewFrame() {
        // Each offer wakes the read thread once; surplus wake-ups find no full frame and return at
        // once.
        dispatchQueue.offer(Unit)
    }

    fun setMute(mute: Boolean) {
        this.mute = mute
    }

    /**
     * 全てのオーディオキュー、カウント、バッファをリセットする。
     */
    @Synchronized
    fun reset() {
        // Clearing the cache sets its position back to 0, so reading starts again from the
        // beginning.
        dispatchQueue.clear()
        frameQueue.clear()
        passedSampleCount = 0
        audioFrameBufferTail = 0
        tailSampleCount.set(0)
        audioFrameCache.clear()
    }

    fun updateTailCursor(newTail: Long): Boolean {
        // Overwrites rather than adds, so newTail must be the running total; it returns true only
        // when the count changed.
        val hasAdvanced = tailSampleCount.get() != newTail
        if (hasAdvanced) {
            tailSampleCount.set(newTail)
        }
        return hasAdvanced
    }

    /**
     * オーディオのdispatchを開始する。
     */
    @Synchronized
    fun startDispatching() {
        // Blocks on dispatchQueue between wake-ups; an interrupt restores the flag and ends the
        // loop.
        readThread = Thread({
            Thread.currentThread().priority = Thread.MAX_PRIORITY

            while (!Thread.currentThread().isInterrupted) {
                try {
                    dispatchQueue.take()
                    processAudioInput()
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                    break
                }
            }

        }, readTag)

        sendThread = Thread({
            Thread.currentThread().priority = Thread.MAX_PRIORITY
            try {
                streamAudioFromQueue()
            } catch (e: InterruptedException) {
                Thread.currentThread().interrupt()
            }

        }, sendTag)

        readThread?.start()
        sendThread?.start()
    }

    /**
     * オーディオのdispatchを停止する。
     */
    @Synchronized
    fun stopDispatching() {
        // Interrupts both threads first so that the joins do not block on take or sleep; the
        // counters and cache are left for reset.
        readThread?.interrupt()
        sendThread?.interrupt()

        try {
            readThread?.join()
            sendThread?.join()
        } catch (e: InterruptedException) {
            Logger.d(e, "Thread interrupted while stopping dispatch")
            Thread.currentThread().interrupt()
        }

        readThread = null
        sendThread = null
        frameQueue.clear()
    }

    companion object {
        private const val MAX_AUDIO_LAG = 88200
        private const val DELAY_SECONDS = 0.2
        /**
         * 1024 samples fill one 2048-byte frame, two bytes per sample.
         */
        private const val FRAME_SAMPLE_COUNT = 2048 / 2
        private const val REQUIRED_DELAY_BYTES = (44100 * 2 * DELAY_SECONDS).toInt()  /* 遅延（秒）に対して必要なバイト数 */
        /**
         * ceil(17640 / 2048 + 1) = ceil(9.61) = 10 frames.
         */
        private val BUFFER_FRAME_COUNT = ceil(REQUIRED_DELAY_BYTES / FRAME_SIZE.toDouble() + 1).toInt()
        private const val FRAME_SIZE = 2048// 1サンプルのサイズ
        private const val TRTC_AUDIO_FRAME_CACHE_BYTE_COUNT = FRAME_SIZE * 500
        private val AUDIO_BUFFERING_SIZE = BUFFER_FRAME_COUNT * FRAME_SIZE
    }
}
