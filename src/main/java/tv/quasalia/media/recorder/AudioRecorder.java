/*
 * Captures 44.1 kHz mono 16-bit PCM from the microphone on a single worker thread and feeds it, as
 * AudioFrame chunks, into a RawAudioLimiter that wraps an input made by the supplied factory.
 * prepareRecording builds the limiter, replaces the executor and starts the device. recordAudio
 * then reads one buffer per task and reschedules itself through addRecordTask, which also decides
 * when the loop ends. The atomic mStatus moves from NONE to PREPARE, RECORDING and STOPPING and
 * back to NONE, and reads are kept only from RECORDING on. getRecordedAudio waits for the worker
 * to terminate before it hands the limiter's input to the caller.
 */
package tv.quasalia.media.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import unnamed.Logger;

import java.nio.ByteBuffer;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import junit.framework.Assert;

import tv.quasalia.media.broadcast.PacketProducer;
import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.media.frame.flow.RawAudioInput;
import tv.quasalia.media.frame.postprocess.RawAudioLimiter;
import tv.quasalia.util.ByteBufferUtil;
import tv.quasalia.util.NativeByteBuffer;
import tv.quasalia.util.ThreadFactories;

/**
 * マイクからの音声入力を録音モードにして受け取る
 */
public class AudioRecorder implements PacketProducer {

    private final static String TAG = "AudioRecorder";

    /**
     * The order of these values matters: recordAudio keeps a frame when status is at least
     * STATUS_RECORDING, so RECORDING and STOPPING store audio while NONE and PREPARE discard it.
     */
    private static final int STATUS_NONE = 0;
    private static final int STATUS_PREPARE = 1;
    private static final int STATUS_RECORDING = 2;
    private static final int STATUS_STOPPING = 3;

    private AtomicInteger mStatus = new AtomicInteger(STATUS_NONE);

    private AudioRecord mAudioRecord;
    /**
     * Bytes fetched per read; the AudioRecord itself is given eight times this amount as its
     * internal buffer.
     */
    private int mBufferSizeInBytes;

    public interface Listener {
        void onGetBuffer(AudioFrame audioFrame, float maxLevel);
    }
    private Listener mListener;

    private static ThreadFactory mThreadFactory = ThreadFactories.newThreadFactory(TAG);
    /**
     * Replaced on every prepareRecording; its one thread runs read tasks and fillSamples limit
     * changes one after another, so they never overlap.
     */
    private volatile ExecutorService mExecutorService;

    private final RawAudioInput.Factory mAudioInputFactory;

    // postprocess -> drop old audio frame
    private volatile RawAudioLimiter mAudioLimiter;
    private volatile PacketProducer.PacketCallback mPacketCallback;

    public AudioRecorder(RawAudioInput.Factory audioInputFactory) {
        mAudioInputFactory = audioInputFactory;

        initializeAudioRecord();
    }

    /**
     * Called only from the constructor; the assertion fails if an AudioRecord already exists.
     */
    private synchronized void initializeAudioRecord() {
        // TODO: 録画中に変更される可能性
        Assert.assertNull(mAudioRecord);

        int minBufferSize = AudioRecord.getMinBufferSize(
                44100,
                AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);

        // TODO: buffer size
        mBufferSizeInBytes = minBufferSize * 2;

        mAudioRecord = new AudioRecord(
                MediaRecorder.AudioSource.MIC,
                44100,                                     // サンプリングレート
                AudioFormat.CHANNEL_IN_MONO,               // mono
                AudioFormat.ENCODING_PCM_16BIT,            // PCM 16bit
                mBufferSizeInBytes * 8                    // バッファサイズ
        );
    }

    public void prepareRecording() {

        Logger.debug("prepareRecording " +  mStatus.toString());
        // Only a call made while idle proceeds; a repeated call during PREPARE, RECORDING or
        // STOPPING returns without touching the running loop.
        if (!mStatus.compareAndSet(STATUS_NONE, STATUS_PREPARE)) {
            return;
        }

        RawAudioInput audioInput = mAudioInputFactory.create();

        // The packet callback must be set before this call to reach the new input; a later
        // setPacketCallback only stores the field.
        if (audioInput instanceof PacketProducer) {
            ((PacketProducer) audioInput).setPacketCallback(mPacketCallback);
        }

        // shrink audio
        mAudioLimiter = new RawAudioLimiter(audioInput);

        // Interrupts any previous executor and stops the device before the new executor is created
        // and the device is started again.
        resetAll();

        mExecutorService = Executors.newSingleThreadExecutor(mThreadFactory);

        startAudioRecord();

        // Starts the self-rescheduling read loop; status is still PREPARE here, so reads are
        // discarded until startRecording advances it.
        addRecordTask();
    }

    /**
     * Moving PREPARE back to NONE makes the next loop check stop the device and shut the executor
     * down.
     */
    public void cancelRecording() {
        // 多分 mStatus == STATUS_PREPARE
        mStatus.compareAndSet(STATUS_PREPARE, STATUS_NONE);
    }

    public void startRecording() {
        // If the recorder was not idle, prepareRecording does nothing, and the compare-and-set
        // below succeeds only when status already was PREPARE.
        prepareRecording();
        mStatus.compareAndSet(STATUS_PREPARE, STATUS_RECORDING);
    }

    public void stopRecording() {
        // Set only from PREPARE or RECORDING. The loop then keeps reading until the limiter is full.
        if (!mStatus.compareAndSet(STATUS_RECORDING, STATUS_STOPPING)) {
            mStatus.compareAndSet(STATUS_PREPARE, STATUS_STOPPING);
        }
    }

    public boolean isRecording() {
        return mStatus.get() == STATUS_RECORDING;
    }

    private void addRecordTask() {
        if (mExecutorService == null) {
            return;
        }

        int status = mStatus.get();

        // Because && binds tighter than ||, the loop ends when status is NONE, or when it is
        // STOPPING and the limiter reports full; a STOPPING recorder with room left keeps reading.
        if (status == STATUS_STOPPING && mAudioLimiter.isFull() || status == STATUS_NONE) {
            mStatus.set(STATUS_NONE);
            stopAudioRecord();
            mExecutorService.shutdown();
            return;
        }

        try {
            // Covers a shutdown from resetAll or stop on another thread; a rejection between this
            // check and execute lands in the catch below.
            if (mExecutorService.isShutdown() || mExecutorService.isTerminated()) {
                return ;
            }

            mExecutorService.execute(new Runnable() {

                @Override
                public void run() {
                    recordAudio();
               }
            });
        }
        catch (RejectedExecutionException ex) {
            // TODO: fix me
        }
    }

    /**
     * Runs on the executor thread: reads one buffer, stores it if recording, reports a level to
     * the listener, then queues the next read.
     */
    private void recordAudio() {

        Logger.debug("record audio");

        // TODO: 2つに分けるとか -> shrinkがありときは
        ByteBuffer tmpBuf = NativeByteBuffer.allocateDirect(mBufferSizeInBytes);

        // FIXME: 圧縮中に別スレッドからnull指定されるととんでもなくなる
        int readSize = mAudioRecord.read(tmpBuf, mBufferSizeInBytes);

        // A negative result is an error code. Status goes to NONE and the loop check stops the
        // device and shuts the executor down without scheduling another read.
        if (readSize < 0) {
            Logger.error("Error on AudioRecord : %d", readSize);
            // 終了

            mStatus.set(STATUS_NONE);
            addRecordTask();
            return;
        }

        AudioFrame audioFrame = null;

        // STATUS_PREPARE > してない
        if (mStatus.get() >= STATUS_RECORDING) {
            // The slice covers only the bytes just read, so the frame's length equals readSize;
            // tmpBuf is allocated fresh on each call, so later reads do not write into a stored
            // frame.
            tmpBuf.position(0).limit(readSize);

            audioFrame = new AudioFrame(ByteBufferUtil.slice(tmpBuf));

            mAudioLimiter.addAudioFrame(audioFrame);
            Logger.debug("new AudioFrame : %d bytes", readSize);
        } else {
            Logger.debug("dispose %d bytes", readSize);
        }

        // ad-hoc
        if (mListener != null) {
            // Estimates the peak from 30 randomly chosen 16-bit samples instead of the whole
            // buffer; each index lies in [0, readSize/2), and scaling by 0x7FFF turns a sample of
            // -16384 into about 0.5.
            float max = 0.0f;

            for (int i = 0; i < 30; ++i) {
                float amplitude = tmpBuf.asShortBuffer().get(new Random().nextInt(readSize / 2)) * 1.0f / 0x7FFF;

                amplitude = Math.abs(amplitude);

                if (amplitude > max) {
                    max = amplitude;
                }
            }

            if (mListener != null) {
                // audioFrame is still null here while status is NONE or PREPARE, so listeners get
                // a level even for discarded audio.
                mListener.onGetBuffer(audioFrame, max);
            }
        }

        // Queues the next read on the same executor, so the loop continues until addRecordTask
        // decides to end it.
        addRecordTask();
    }


    /**
     * Runs the limit change as a task on the worker thread so that it is ordered between reads
     * rather than alongside addAudioFrame; it is dropped when no live executor exists.
     */
    public void fillSamples(final int sampleCount) {

        if (mExecutorService == null || mExecutorService.isShutdown() || mExecutorService.isTerminated()) {
            return;
        }

        // TODO:
        // どのタイミングでもこの命令が行くようにする
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                if (mAudioLimiter == null) {
                    return;
                }

                mAudioLimiter.setSampleCountLimit(sampleCount);
            }
        });

    }

    public void useAllSamples() {
        // これをしないとレースコンディションにはなるけど
        // システムとしては致命的なクラッシュはしない
        if (mAudioLimiter != null) {
            mAudioLimiter.setLimitToAvailable();
        }
    }
    /**
     * Blocks for up to 60 seconds until the worker terminates, which happens only after
     * addRecordTask or resetAll shuts the executor down, then marks the audio finished.
     */
    public RawAudioInput getRecordedAudio() {
        if (mExecutorService != null) {

            try {
                // FIXME: 本当はこれを呼ぶ前にsetLimitを無効にしないと
                mExecutorService.awaitTermination(60, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // An interrupt ends the wait early, and the audio is still marked finished.
                Logger.exception(e, null);
            }
        }

        mAudioLimiter.setAudioFinished();

        return mAudioLimiter.getAudioInput();
    }


    /**
     * Used by prepareRecording, close and stop; it leaves the AudioRecord allocated so that it can
     * be started again.
     */
    private void resetAll() {
        // force stop
        forceShutdown();

        stopAudioRecord();
    }

    private void forceShutdown() {
        if (mExecutorService == null) {
            return;
        }

        // Queued read tasks are dropped here; an executor that the loop already shut down is left
        // as it is.
        if (!mExecutorService.isShutdown()) {
            // これは今入ってるやつも割り込むから良くないかも
            mExecutorService.shutdownNow();
        }
    }

    private void startAudioRecord() {
        // Skipped when the device is already recording or failed to initialize, so a repeated
        // start does not restart it.
        if (mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING && mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            mAudioRecord.startRecording();
        }
    }

    private void stopAudioRecord() {
        // Applies only to an initialized device that is recording, so the calls from both
        // addRecordTask and resetAll have no further effect after the first.
        if (mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING && mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            mAudioRecord.stop();
        }
    }

    // 両方を同一スレッドで呼ばないと保証できない
    public void close() {
        // スレッドは終了させる
        resetAll();

        // The AudioRecord is created only in the constructor, so after release this instance
        // cannot record again.
        mAudioRecord.release();
    }

    // AudioRecorderは変なので終了時にcloseするの忘れる、という状況を想定して書く
    @Override
    public void finalize() throws Throwable {
        try {
            close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        super.finalize();
    }

    // TODO: これをInputsにすると完全に廃止できる
    @Override
    public void start() {
        prepareRecording();
    }

    @Override
    public void stop() {
        // Unlike stopRecording, this stops the device at once and drops pending reads without
        // waiting for the limiter to fill.
        resetAll();
        mStatus.set(STATUS_NONE);
    }

    @Override
    public void setPacketCallback(PacketProducer.PacketCallback callback) {
        mPacketCallback = callback;
    }


    public void setListener(Listener listener) {
        mListener = listener;
    }
}
