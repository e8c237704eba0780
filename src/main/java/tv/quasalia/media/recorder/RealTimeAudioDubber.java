/*
 * Controls a native real-time audio capture and mixing engine and hands its output to an
 * AudioFrameDispatcher. A single-thread scheduled executor runs DubberTask jobs: one at the fetch
 * interval while started and one at the device-observation interval. fetch polls the native tail
 * and either notifies the dispatcher or counts stale polls, and runHeadphoneCheck reroutes audio
 * when the headphone state changes. release, called directly or from a lifecycle owner's
 * onDestroy, stops capture and then either queues a final DubberTask before shutting the executor
 * down or calls destroy directly. setTRTCRepository must run before start or setMute, because only
 * it creates the dispatcher.
 */
package tv.quasalia.media.recorder;

import android.content.Context;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import tv.quasalia.media.base.NativeBackend;
import tv.quasalia.media.broadcast.PacketProducer;
import tv.quasalia.util.LiveAudioUtilsKt;
import tv.quasalia.util.NativeObject;
import tv.quasalia.util.ThreadFactories;

import unnamed.DubberTask;
import unnamed.EglRendererState;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.Logger;

public class RealTimeAudioDubber extends NativeObject implements PacketProducer, DefaultLifecycleObserver {

    static {
        NativeBackend.load();
    }

    /**
     * Used as the fixed delay between runs of the task that start schedules.
     */
    public static final int FETCH_INTERVAL_MS = 20;

    private static final long AUDIO_DEVICE_OBSERVE_INTERVAL_MS = 750;
    private static final int GET_AUDIO_DEVICE_MAX_RETRIES = 5;
    /**
     * With 20 ms between polls, 250 consecutive polls without tail movement take at least about 5
     * seconds before fetch forces a suspendIO.
     */
    private static final int SUSPEND_INTERVAL_COUNT = 250;
    /**
     * Measured from construction or from the last suspend forced in fetch, whichever is later.
     */
    private static final long PERIODIC_RESTART_INTERVAL = 28_800_000L; // 8 hours

    private volatile boolean capturing;
    private volatile boolean mReleased;
    AudioFrameDispatcher mAudioFrameDispatcher;

    private Future<?> mAudioDeviceObserverFuture;
    private Runnable mAudioDeviceObserverRunnable;
    private ScheduledExecutorService mScheduledExecutorService;
    private Future<?> mFuture;
    public EglRendererState mTRTCRepository = null;
    private int staleCallbackCount = 0;
    private long lastForcedRestart = java.lang.System.currentTimeMillis();
    /**
     * Starts true, so if no headphone is connected at the first check, that check suspends IO and
     * turns the speaker on.
     */
    private boolean wasHeadphoneConnected = true;
    private int audioDeviceRetryCount = 0;
    Context mContext;

    public RealTimeAudioDubber(Context context, int roomType) {
        super();
        // Registering means the owner's onDestroy calls release, so callers need not release an
        // activity-scoped instance themselves.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner)context).getLifecycle().addObserver(this);
        }
        mContext = context;
        // roomType is passed in the resampleQuality position.
        initialize(44100, roomType);
        // The device observer starts here with zero initial delay, before start is ever called.
        registerDeviceObserver();
    }

    // Entry points used by DubberTask
    public static void invokeFetch(RealTimeAudioDubber dubber) {
        dubber.fetch();
    }

    public static void invokeHeadphoneCheck(RealTimeAudioDubber dubber) {
        dubber.runHeadphoneCheck();
    }

    private void fetch() {
        if (mReleased || !capturing) return;

        long tail = getTail();
        // A negative tail returns without counting as a stale poll.
        if (tail < 0) {
            return;
        }

        // Read once into a local because setTRTCRepository may replace the field under the
        // monitor, which fetch does not take.
        AudioFrameDispatcher dispatcher = mAudioFrameDispatcher;
        if (dispatcher == null) {
            return;
        }

        long now = java.lang.System.currentTimeMillis();

        // This check comes before the staleness check, so a periodic suspend skips notification on
        // this run even if the tail moved.
        if (now - lastForcedRestart >= PERIODIC_RESTART_INTERVAL) {
            suspendIO(false);
            lastForcedRestart = now;
            staleCallbackCount = 0;
            return;
        }

        // A true result resets the stale count and notifies the dispatcher; false counts one stale
        // poll toward SUSPEND_INTERVAL_COUNT.
        if (dispatcher.updateTailCursor(tail)) {
            staleCallbackCount = 0;
            dispatcher.notifyNewFrame();
        } else {
            staleCallbackCount++;
            if (staleCallbackCount >= SUSPEND_INTERVAL_COUNT) {
                suspendIO(false);
                lastForcedRestart = now;
                staleCallbackCount = 0;
            }
        }
    }

    private void runHeadphoneCheck() {
        boolean isConnected = LiveAudioUtilsKt.isHeadphoneConnected(mContext);
        // Nothing happens unless the state changed; then IO is suspended and the speaker is turned
        // on only when headphones are absent.
        if (isConnected != wasHeadphoneConnected) {
            Logger.log("headphone status changed: was: %s, is: %s", wasHeadphoneConnected, isConnected);
            suspendIO(false);
            setSpeakerOn(!isConnected);
            wasHeadphoneConnected = isConnected;
        }
    }

    public static int AAUDIO_INPUT_PRESET_CAMCORDER = 5;
    public static int AAUDIO_INPUT_PRESET_VOICE_COMMUNICATION = 7;
    public static int SL_ANDROID_RECORDING_PRESET_VOICE_COMMUNICATION = 4;

    private void registerDeviceObserver() {
        if (mScheduledExecutorService == null) {
            mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(ThreadFactories.newThreadFactory("RealTimeAudioDubber", 6));
        }

        mAudioDeviceObserverRunnable = new DubberTask(this, 2);
        ExecutorService executorService = mScheduledExecutorService;
        // Scheduling on a shut-down executor would throw RejectedExecutionException, so after
        // release the observer is silently skipped.
        if (executorService != null && !executorService.isShutdown()) {
            mAudioDeviceObserverFuture = mScheduledExecutorService.scheduleWithFixedDelay(mAudioDeviceObserverRunnable, 0, AUDIO_DEVICE_OBSERVE_INTERVAL_MS, TimeUnit.MILLISECONDS);

        }
    }

    @Override
    public void setPacketCallback(PacketProducer.PacketCallback callback) {

    }

    public boolean isReleased() {
        return mReleased;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        release();
    }

    public void release() {
        // A second call returns at once, and mReleased also turns later fetch and start calls into
        // no-ops.
        if (mReleased) return;
        mReleased = true;
        stop();
        ScheduledExecutorService scheduledExecutorService = mScheduledExecutorService;
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
            // Submitted before shutdown, so this task still runs on the executor thread, while
            // shutdown rejects any new tasks.
            scheduledExecutorService.execute(new DubberTask(this, 0));
            scheduledExecutorService.shutdown();
        } else {
            destroy();
        }
    }

    public void setTRTCRepository(EglRendererState repo) {
        // Shares the monitor with start and stop, so swapping the dispatcher cannot interleave
        // with them.
        synchronized (this) {
            this.mTRTCRepository = repo;
            AudioFrameDispatcher previous = mAudioFrameDispatcher;
            mAudioFrameDispatcher = new AudioFrameDispatcher(repo);
            // While capturing, the native encoder buffer is pointed at the new cache first, then
            // the old dispatcher stops and the new one is reset and started; when not capturing,
            // start does this later.
            if (capturing) {
                setEncoderBuffer(mAudioFrameDispatcher.getAudioFrameCache());
                if (previous != null) {
                    previous.stopDispatching();
                }
                mAudioFrameDispatcher.reset();
                mAudioFrameDispatcher.startDispatching();
            }
        }
    }

    @Override
    public synchronized void start() {
        // A shut-down executor is replaced, so start() after stop() still schedules work; after
        // release() start() does nothing.
        if (mReleased) return;
        if (mScheduledExecutorService == null || mScheduledExecutorService.isShutdown()) {
            mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(ThreadFactories.newThreadFactory("RealTimeAudioDubber", 6));
        }

        // Requires setTRTCRepository to have run, since mAudioFrameDispatcher is only assigned
        // there.
        setEncoderBuffer(mAudioFrameDispatcher.getAudioFrameCache());
        mAudioFrameDispatcher.reset();
        mAudioFrameDispatcher.startDispatching();
        mFuture = mScheduledExecutorService.scheduleWithFixedDelay(new DubberTask(this, 1),
                0, FETCH_INTERVAL_MS, TimeUnit.MILLISECONDS);

        // stop clears this future, so a later start re-creates the observer; the first start after
        // construction keeps the one registered by the constructor.
        if (mAudioDeviceObserverFuture == null) {
            registerDeviceObserver();
        }

        // Until this flag is set, fetch runs return immediately, even though the task is already
        // scheduled.
        capturing = true;
        captureOnOff(true);
    }

    @Override
    public synchronized void stop() {
        // Native capture is turned off before the flag drops and dispatching stops.
        captureOnOff(false);
        capturing = false;
        if (mAudioFrameDispatcher != null) {
            mAudioFrameDispatcher.stopDispatching();
        }

        // mFuture is cancelled but not cleared, and the executor keeps running until release shuts
        // it down.
        if (mFuture != null) mFuture.cancel(true);

        if (mAudioDeviceObserverFuture != null) {
            mAudioDeviceObserverFuture.cancel(true);
            mAudioDeviceObserverFuture = null;
        }
    }

    public native void initialize(int samplingRate, int resampleQuality);
    @Override
    public native void destroy();

    public native void musicVolume(float volume);
    public native void voiceVolume(float volume);

    public native void musicPlayPause(boolean isPlay);

    public native void musicLoad(String audioPath,String  type);
    public native void setSpeakerOn(boolean isOn);

    public native double getPlayerPosition();
    public native int getDuration();

    public native void setPosition(int timeInSeconds);

    public native void setEncoderBuffer(ByteBuffer buffer);

    public native void captureOnOff(boolean isOn);

    public native void suspendIO(boolean isClient);

    public native long getTail();


    public void setMute(boolean isMuted) {
        // Like start, this needs setTRTCRepository to have created the dispatcher first.
        mAudioFrameDispatcher.setMute(isMuted);
    }
}
