/*
 * Streams live audio and video packets to an RTMP destination through RtmpMuxer. Producer threads
 * call writeAudio and writeVideo, which put packets on concurrent queues and submit a drain task
 * to a single-thread executor. open and stop use the same executor, so every RtmpMuxer call runs
 * in submission order. Each drain task first sends the codec extra data once, then interleaves
 * packets by comparing head timestamps while both queues are non-empty. checkMuxerStatus measures
 * the backlog from the last-enqueued timestamps and reports slow encoding or a slow connection,
 * and senWriteCallback turns write results into error and stable-connection callbacks.
 */
package tv.quasalia.media.exporter;

import unnamed.Logger;

import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import tv.quasalia.media.base.Timebase;
import tv.quasalia.util.ReusableByteBuffer;

public class BroadcastMuxer implements NetworkMuxer {
    private static final int MIN_BUFFER_LENGTH = 20;
    /**
     * Backlog in milliseconds that audio and video must both exceed before a slow connection is
     * reported.
     */
    private static final int MAX_PERMITTED_LAG = 1500;
    /**
     * 60000 ms, so onStableConnection fires at most once per minute of successful writes.
     */
    private static final int STABLE_CONNECTION_TIME = 1000 * 60;
    /**
     * With a threshold of 1, the first failed write already triggers the error report.
     */
    private static final int MAX_ERROR = 1;

    private enum DataType {
        VIDEO, AUDIO
    }

    private int mWidth;
    private int mHeight;
    private RtmpMuxer mRtmpMuxer;
    private Callback mCallback;
    private byte[] mAudioExtraData;
    private byte[] mVideoExtraData;
    private Queue<AudioPacket> mAudioPacketQueue = new ConcurrentLinkedQueue<>();
    private Queue<VideoPacket> mVideoPacketQueue = new ConcurrentLinkedQueue<>();
    /**
     * Used only on the executor thread; open resets it so each new connection receives the codec
     * headers before any packet.
     */
    private boolean mExtraDataWritten;

    /**
     * Timestamps of the most recently enqueued packets, not of sent ones; they are set on producer
     * threads and read on the executor thread, and subtracting a queue head's timestamp gives the
     * backlog.
     */
    private volatile long mLastAudioPtsMs;
    private volatile long mLastVideoPtsMs;
    private volatile long mLastVideoDtsMs;
    private volatile long mLastStableTime;
    private volatile long mLastResetTime;

    private volatile int mErrorCount;
    private volatile boolean mIsError;

    /**
     * One worker thread keeps the native calls serialized and in submission order.
     */
    ExecutorService mMuxExecutor = Executors.newSingleThreadExecutor();
    private volatile boolean mInitialized;
    private volatile boolean mMuxStopped;


    public BroadcastMuxer(int width, int height) {
        mWidth = width;
        mHeight = height;
        mRtmpMuxer = new RtmpMuxer();
    }

    @Override
    public void open(final String destUrl) {
        // stop shuts the executor down, so a reopen after stop needs a new one.
        if (mMuxExecutor == null || mMuxExecutor.isShutdown()) {
            mMuxExecutor = Executors.newSingleThreadExecutor();
        }
        mMuxStopped = false;
        mMuxExecutor.submit(new Runnable() {
            @Override
            public void run() {
                mExtraDataWritten = false;
                mRtmpMuxer.open(destUrl, mWidth, mHeight);
                // With no callback set, mIsError is left as it was.
                if (mCallback == null) {
                    return;
                }
                if (mRtmpMuxer.isConnected() == 1) {
                    mIsError = false;
                    mCallback.onConnectionOpened();
                } else {
                    // While mIsError is true, senWriteCallback reports no further write errors;
                    // only a later successful open clears it.
                    mIsError = true;
                    mCallback.onError(ErrorCode.OPEN_ERROR);
                }
            }
        });
        // Set on the caller's thread before the connect task runs, so a stop that follows queues
        // its close behind the pending open.
        mInitialized = true;
    }

    @Override
    public void writeAudio(AudioPacket packet) {
        mLastAudioPtsMs = Timebase.getMillisecondsFromDuration(packet.getPts());
        mAudioPacketQueue.add(packet);
        tryWriteData();
    }

    @Override
    public void writeVideo(VideoPacket packet) {
        mLastVideoDtsMs = Timebase.getMillisecondsFromDuration(packet.getDts());
        mLastVideoPtsMs = Timebase.getMillisecondsFromDuration(packet.getPts());
        mVideoPacketQueue.add(packet);
        tryWriteData();
    }

    @Override
    public void clearQueue(boolean video, boolean audio) {
        if (video) {
            mVideoPacketQueue.clear();
        }
        if (audio) {
            mAudioPacketQueue.clear();
        }
        // Restarts the clock for the elapsed times passed to onSlowConnection and onSlowEncoder.
        // Zeroing the PTS values disables the slow-encoder check until both streams enqueue again;
        // mLastVideoDtsMs is not reset.
        mLastResetTime = System.currentTimeMillis();
        mLastStableTime = mLastResetTime;
        mLastAudioPtsMs = 0;
        mLastVideoPtsMs = 0;
    }

    @Override
    public void setAudioExtraData(byte[] audioExtraData) {
        mAudioExtraData = audioExtraData;
    }

    @Override
    public void setVideoExtraData(byte[] videoExtraData) {
        mVideoExtraData = videoExtraData;
    }

    @Override
    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void stop() {
        if (!mInitialized) {
            return;
        }
        // Set before the close task is submitted, so a drain loop that is already running leaves
        // at its next check.
        mMuxStopped = true;
        if (mMuxExecutor == null || mMuxExecutor.isShutdown()) {
            return;
        }
        mMuxExecutor.submit(new Runnable() {
            @Override
            public void run() {
                mAudioPacketQueue.clear();
                mVideoPacketQueue.clear();
                mRtmpMuxer.close();
                if (mCallback != null) {
                    mCallback.onConnectionClosed();
                }
            }
        });
        // shutdown still runs tasks already queued, including the close task, but rejects later
        // submissions; tryWriteData absorbs that rejection.
        mMuxExecutor.shutdown();
    }

    /**
     * Every enqueued packet submits its own drain task. A task that stops early leaves the
     * remaining packets for a later task.
     */
    private void tryWriteData() {
        try {
        mMuxExecutor.submit(new Runnable() {
            @Override
            public void run() {

                // Headers must come before any packet. If either extra-data array is still null,
                // the task returns and the packets stay queued.
                if (!mExtraDataWritten) {
                    mExtraDataWritten = writeExtraData();
                    if (!mExtraDataWritten) {
                        return;
                    }
                }

                // Runs only while both queues hold a packet, so if one stream stops arriving, the
                // other stream's packets wait.
                while (!mMuxStopped && mVideoPacketQueue.peek() != null && mAudioPacketQueue.peek() != null) {

                    if (!checkMuxerStatus()) {
                        return;
                    }

                    // Example: an audio head at 1000 ms and a video head at 1033 ms sends the
                    // audio packet first.
                    if (shouldWriteAudio()) {
                        long audioPtsMs = Timebase.getMillisecondsFromDuration(mAudioPacketQueue.peek().getPts());
                        long timestampMs = audioPtsMs;
                        AudioPacket audioPacket = mAudioPacketQueue.poll();
                        if (audioPacket == null) {
                            return;
                        }
                        writeData(audioPacket.getBuffer(), DataType.AUDIO, 0, (int) timestampMs);
                    } else {
                        VideoPacket videoPacket = mVideoPacketQueue.poll();
                        if (videoPacket == null) {
                            return;
                        }
                        long videoPtsMs = Timebase.getMillisecondsFromDuration(videoPacket.getPts());
                        long videoDtsMs = Timebase.getMillisecondsFromDuration(videoPacket.getDts());

                        // Timestamps are narrowed to int milliseconds, which holds up to 2^31-1
                        // ms, about 24.8 days.
                        writeData(videoPacket.getBuffer(), DataType.VIDEO, (int) videoDtsMs, (int) videoPtsMs);
                    }
                }
                // Checks again after the loop, so lag is still reported when the loop ended
                // because a queue ran empty.
                checkMuxerStatus();
            }
        });
        } catch (RejectedExecutionException e) {
            // The executor was shut down by stop(), so the packet stays unsent.
        }
    }

    /**
     * Backlog is the last enqueued timestamp minus the queue head's timestamp. Example: audio last
     * enqueued at 9000 ms with a head at 7000 ms gives 2000 ms of lag. Returns false when the
     * drain should stop.
     */
    private boolean checkMuxerStatus() {
        long audioLag = 0;
        long videoLag = 0;
        if (mAudioPacketQueue.peek() != null) {
            final long nextAudioMs = Timebase.getMillisecondsFromDuration(mAudioPacketQueue.peek().getPts());
            audioLag = mLastAudioPtsMs - nextAudioMs;
        }
        if (mVideoPacketQueue.peek() != null) {
            long nextVideoMs = Timebase.getMillisecondsFromDuration(mVideoPacketQueue.peek().getDts());
            videoLag = mLastVideoDtsMs - nextVideoMs;
        }

        // Both values must be non-zero, since clearQueue zeroes them. Example: audio 20000 ms and
        // video 7000 ms differ by 13000, which exceeds 12000. The queues are cleared only when a
        // callback is set, but false is returned either way.
        if (mLastAudioPtsMs != 0 && mLastVideoPtsMs != 0 && Math.abs(mLastAudioPtsMs - mLastVideoPtsMs) > 12000) {
            if (mCallback != null) {
                long timestamp = System.currentTimeMillis() - mLastResetTime;
                clearQueue(true, true);
                mCallback.onSlowEncoder(timestamp);
                Logger.log("encoder debug, slow video encoder");
            }
            return false;
        }
        // More than 12 s of queued audio drops both queues, even when no callback is set.
        if (audioLag > 12000) {
            // audio is too out of date
            clearQueue(true, true);
            return false;
        } else if (audioLag > MAX_PERMITTED_LAG && videoLag > MAX_PERMITTED_LAG) {
            if (mCallback != null) {
                long timestamp = System.currentTimeMillis() - mLastResetTime;
                mCallback.onSlowConnection(timestamp);
            }
            return false;
        }
        return true;
    }

    /**
     * Ties go to audio. The caller's loop guarantees that both heads are non-null.
     */
    private boolean shouldWriteAudio() {
        return Timebase.getMillisecondsFromDuration(mAudioPacketQueue.peek().getPts()) <= Timebase
                .getMillisecondsFromDuration(mVideoPacketQueue.peek().getPts());
    }

    /**
     * Also restarts the reset and stable clocks. Video headers go out before audio headers, both
     * at timestamp 0.
     */
    private boolean writeExtraData() {
        if (mAudioExtraData == null || mVideoExtraData == null) {
            return false;
        }
        mLastResetTime = System.currentTimeMillis();
        mLastStableTime = mLastResetTime;
        writeData(mVideoExtraData, DataType.VIDEO, 0, 0);
        writeData(mAudioExtraData, DataType.AUDIO, 0, 0);
        return true;
    }

    /**
     * Overload for the header arrays; the audio path ignores dts.
     */
    private void writeData(byte[] data, DataType type, int dts, int pts) {
        int ret = -1;
        switch (type) {
            case VIDEO:
                ret = mRtmpMuxer.writeVideo(data, 0, data.length, dts, pts);
                break;
            case AUDIO:
                ret = mRtmpMuxer.writeAudio(data, 0, data.length, pts);
                break;
        }
        senWriteCallback(ret, type);
    }

    private void writeData(ByteBuffer data, DataType type, int dts, int pts) {
        int ret = -1;
        switch (type) {
            case VIDEO:
                ret = mRtmpMuxer.writeVideoBuffer(data, dts, pts);
                break;
            case AUDIO:
                ret = mRtmpMuxer.writeAudioBuffer(data, pts);
                break;
        }
        senWriteCallback(ret, type);
        // Called only after the write call returns, so the buffer is not handed on while the muxer
        // still has it.
        ReusableByteBuffer.reuse(data);
    }

    private void senWriteCallback(int ret, DataType type) {
        // A negative result means failure. Failures are counted only when a callback is set.
        if (ret < 0 &&  mCallback != null) {
            mErrorCount++;
            Logger.log("bdcst, mux problem");
            if (mErrorCount >= MAX_ERROR && !mIsError) {
                mIsError = true;
                ErrorCode errorCode = type == DataType.VIDEO
                        ? ErrorCode.WRITE_VIDEO_ERROR
                        : ErrorCode.WRITE_AUDIO_ERROR;
                // The count is reset and both queues are dropped before onError fires.
                mErrorCount = 0;
                clearQueue(true, true);
                mCallback.onError(errorCode);
            }
        }
        // A successful write more than STABLE_CONNECTION_TIME after the last mark reports
        // stability and restarts the window.
        if (ret >= 0 && mCallback != null
                && System.currentTimeMillis() - mLastStableTime > STABLE_CONNECTION_TIME) {
            mCallback.onStableConnection();
            mLastStableTime = System.currentTimeMillis();
        }
    }
}
