/*
 * Decodes a media file into a stream of frames for a caller that pulls them one at a time. A
 * MediaExtractor feeds the first video track and the first audio track into their own MediaCodec
 * decoders. Video goes through an output surface and is either handed to a video encoder or turned
 * into queued video frames; audio is copied out and resampled into queued audio frames. All codec
 * work runs as blocking tasks on two handler threads. The output surface is created, drawn and
 * released only on the surface thread, while feeding, draining and seeking run on the decode
 * thread. Callers construct, optionally seek and set an end marker, call getFrame until it returns
 * null, then destroy.
 */
package tv.quasalia.media.importer;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import unnamed.Logger;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Semaphore;

import tv.quasalia.media.base.AudioResampler;
import tv.quasalia.media.base.Timebase;
import tv.quasalia.media.encoder.MediaCodecVideoEncoder;
import tv.quasalia.media.frame.AbsoluteAudioFrame;
import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.media.frame.Frame;
import tv.quasalia.media.frame.VideoFrame;
import tv.quasalia.media.mediacodecutil.OutputSurface;
import tv.quasalia.util.NativeByteBuffer;

public class MediaCodecImporter implements Importer {
    private static final String TAG = "MediaCodecImporter";

    private MediaExtractor mExtractor;
    private MediaCodec mVideoDecoder;
    private MediaCodec mAudioDecoder;

    private OutputSurface mOutputSurface;
    private AudioResampler audioResampler;

    /**
     * Set once the decoder emits an output buffer with the end-of-stream flag; while false, the
     * decode loop keeps running for that stream.
     */
    private volatile boolean mVideoFinished;
    private volatile boolean mAudioFinished;

    /**
     * Set once an end-of-stream input buffer has actually been queued to the decoder; after that,
     * samples of this track are skipped.
     */
    private volatile boolean mVideoEOSSent;
    private volatile boolean mAudioEOSSent;

    /**
     * Frames are added by the decode thread (audio) and the surface thread (video) and removed by
     * getFrame, so a concurrent queue is used.
     */
    private Queue<Frame> mFrames = new ConcurrentLinkedQueue<Frame>();

    /**
     * A value of -1 means the file has no usable track of that kind; hasVideoStream and
     * hasAudioStream test exactly this.
     */
    private int mVideoIndex = -1;
    private int mAudioIndex = -1;

    private long mDuration;
    private int mAudioSampleCount;

    private int mNoOutputCounter;
    private volatile boolean mInputDone;

    private String mSource;

    /**
     * Rotation read from the video format, reported by getMetadata under the key "rotate".
     */
    private int mRotation;

    private MediaCodecVideoEncoder mVideoEncoder;

    /* Variable for trimming */
    private long mStartPts = 0;
    private long mPtsBias = 0;          // Timestamp of the first video sample
    private long mSeekedTime = 0;
    /**
     * Long.MAX_VALUE keeps every frame up to the end of the stream until setEndMarker sets a
     * limit.
     */
    private long mEndPts = Long.MAX_VALUE;

    /* Handler thread for decoding */
    private DecodeThread mDecodeThread = new DecodeThread(TAG + "-DecodeThread");
    /**
     * The surface thread runs decoder setup, drawing and teardown; the decode thread runs the feed
     * and drain loop and seeks.
     */
    private DecodeThread mSurfaceRelatedThread = new DecodeThread(TAG + "-SurfaceThread");

    private static final int CONCURRENT_COUNT = 4;
    /**
     * This semaphore is shared by all instances. Each initDecoder takes a permit and each destroy
     * gives back the permit its instance took, so a fifth instance initialising before any is
     * destroyed blocks in initDecoder.
     */
    private static Semaphore mCodecSemaphore = new Semaphore(CONCURRENT_COUNT);
    /**
     * Records whether this instance holds a semaphore permit, so destroy returns at most one
     * permit and only if one was taken.
     */
    private volatile boolean mPermitHeld;

    /**
     * Timeout in microseconds for dequeueInputBuffer and dequeueOutputBuffer, so each call returns
     * almost at once when no buffer is ready.
     */
    private static final long TIMEOUT_USEC = 100;

    /**
     * When immidiateInit is false, initDecoder must be called before frames can be read.
     */
    public MediaCodecImporter(String source, MediaCodecVideoEncoder videoEncoder, boolean immidiateInit) {
        mSource = source;
        mVideoEncoder = videoEncoder;

        if (immidiateInit) {
            initDecoder();
        }
    }

    public MediaCodecImporter(String source, boolean immidiateInit) {
        this(source, null, immidiateInit);
    }

    /**
     * Converts the end time from microseconds to Timebase units and offsets it by the first video
     * sample's time, so it compares directly against the absolute decoder timestamps checked in
     * drainVideoDecoder.
     */
    public void setEndMarker(long endPts) {
        mEndPts = Timebase.getDurationFromMicroseconds(endPts) + mPtsBias;
    }

    /**
     * Runs the whole setup on the surface thread and returns only when it is done, because doTask
     * blocks until the task signals completion.
     */
    public void initDecoder() {
        TaskRunnable r = new TaskRunnable() {

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {

                try {
                    mCodecSemaphore.acquire();
                    mPermitHeld = true;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    throw new RuntimeException(e);
                }

                // The extractor may already exist if estimateFramerate ran first; in that case its
                // track indices are reused.
                if (mExtractor == null) {

                    // Create extractor and select tracks
                    mExtractor = new MediaExtractor();
                    try {
                        mExtractor.setDataSource(mSource);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    selectTrack();
                }

                if (hasVideoStream()) {
                    MediaFormat format = mExtractor.getTrackFormat(mVideoIndex);

                    boolean reverse = false;

                    int rotation = 0;
                    if (format.containsKey(MediaFormat.KEY_ROTATION)) {
                        rotation = format.getInteger(MediaFormat.KEY_ROTATION);
                        mRotation = rotation;
                    }

                    // Rotations of 90 or 270 swap the displayed width and height; for example 270
                    // % 180 is 90, so reverse is true, while 180 % 180 is 0.
                    if (rotation % 180 == 90) {
                        reverse = true;
                    }

                    mDuration = Timebase.getDurationFromMicroseconds(format.getLong(MediaFormat.KEY_DURATION));

                    int width = format.getInteger(MediaFormat.KEY_WIDTH);
                    int height = format.getInteger(MediaFormat.KEY_HEIGHT);

                    // With an encoder the surface matches the source size; without one, frames are
                    // produced at 480 by 480 from a source of the given size.
                    if (mVideoEncoder != null) {
                        try {
                            mVideoEncoder.setup();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        mOutputSurface = new OutputSurface(
                                width, height, reverse);
                    } else {
                        mOutputSurface = new OutputSurface(480, 480,
                                width, height, reverse);
                    }

                    String mime = format.getString(MediaFormat.KEY_MIME);

                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                    }

                    try {
                        mVideoDecoder = MediaCodec.createDecoderByType(mime);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // If no decoder could be created, the track is unselected and its index reset
                    // to -1, so every later step treats the file as having no video.
                    if (mVideoDecoder != null) {
                        mVideoDecoder.configure(format, mOutputSurface.getSurface(), null, 0);
                        mVideoDecoder.start();
                    } else {
                        mExtractor.unselectTrack(mVideoIndex);
                        mVideoIndex = -1;
                    }
                }

                if (hasAudioStream()) {
                    MediaFormat format = mExtractor.getTrackFormat(mAudioIndex);

                    // The audio duration is stored as a sample count for getAudioSampleCount.
                    mAudioSampleCount = Timebase.getSampleCountFromMicroseconds(format.getLong(MediaFormat.KEY_DURATION));

                    String mime = format.getString(MediaFormat.KEY_MIME);

                    try {
                        mAudioDecoder = MediaCodec.createDecoderByType(mime);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // As with video, a missing audio decoder turns off the audio stream entirely.
                    if (mAudioDecoder != null) {
                        mAudioDecoder.configure(format, null, null, 0);
                        mAudioDecoder.start();
                    } else {
                        mExtractor.unselectTrack(mAudioIndex);
                        mAudioIndex = -1;
                    }
                }

                // Rewinds the extractor so decoding starts at the beginning even if
                // estimateFramerate moved it.
                mExtractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);

                // Here this is the task itself; setting its flag and notifying wakes the thread
                // waiting in doTask.
                synchronized (this) {
                    setFinished(true);
                    notify();
                }
            }
        };

        mSurfaceRelatedThread.doTask(r);

    }

    /**
     * Estimates frames per second by counting video samples in a time window, running directly on
     * the caller's thread. For example, 60 samples over 2,000,000 µs give 60 * 1,000,000 /
     * 2,000,000 = 30; integer division makes 59 samples give 29.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public int estimateFramerate(long startUs, long endUs) {
        int count = 0;

        if (mExtractor == null) {

            // Create extractor and select tracks
            mExtractor = new MediaExtractor();
            try {
                mExtractor.setDataSource(mSource);
            } catch (IOException e) {
                e.printStackTrace();
            }

            selectTrack();
        }

        // Audio is unselected so the walk below sees only video samples, then selected again
        // before returning.
        if (hasAudioStream()) {
            mExtractor.unselectTrack(mAudioIndex);
        }

        // Starting at the sync sample at or before startUs ensures no sample in the window is
        // missed.
        mExtractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);

        while (true) {
            long time = mExtractor.getSampleTime();

            if (time == -1) {
                break;
            }

            // Only samples inside the window, shifted by the first-sample bias, are counted.
            if (time >= mPtsBias + startUs && time <= mPtsBias + endUs) {
                count++;
            }

            // The walk stops at the first sync sample at or after endUs, or at end of stream when
            // the sample time is -1.
            if (time >= endUs && mExtractor.getSampleFlags() == MediaExtractor.SAMPLE_FLAG_SYNC) {
                break;
            }

            mExtractor.advance();
        }

        int framerate = (int)(count * 1000000L / (endUs - startUs));

        if (framerate == 0) {
            framerate = 1;  // Never report a zero framerate.
        }

        if (hasAudioStream()) {
            mExtractor.selectTrack(mAudioIndex);
        }

        return framerate;
    }

    /**
     * Selects only the first video track and the first audio track; later tracks of the same kind
     * are left unselected.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void selectTrack() {
        for (int i = 0; i < mExtractor.getTrackCount(); i++) {
            MediaFormat format = mExtractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("video/")) {
                if (mVideoIndex == -1) {
                    Logger.log("Extractor selected video track " + i + " (" + mime + "): " + format);
                    mVideoIndex = i;
                    mExtractor.selectTrack(i);
                }
            } else if (mime.startsWith("audio/")) {
                if (mAudioIndex == -1) {
                    Logger.log("Extractor selected audio track " + i + " (" + mime + "): " + format);
                    mAudioIndex = i;
                    mExtractor.selectTrack(i);
                }
            }
        }
    }

    /**
     * Returns a queued frame if one is waiting; otherwise runs the decode loop until at least one
     * frame is queued or both streams are finished. A null result means the streams are finished
     * and the queue is empty.
     */
    @Override
    public synchronized Frame getFrame() {
        Frame field = mFrames.poll();

        if (field == null) {
            runDecodeLoop();
            field = mFrames.poll();
        }

        return field;
    }

    /**
     * Unselects the video track regardless of the argument, then skips any non-audio frames still
     * queued until an audio frame or null is returned.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public Frame getFrame(boolean audioOnly) {
        if (mExtractor != null && hasVideoStream()) {
            mExtractor.unselectTrack(mVideoIndex);
        }

        Frame frame = getFrame();

        while (frame != null) {
            if (frame instanceof AudioFrame) {
                return frame;
            }

            frame = getFrame();
        }

        return null;
    }

    /**
     * Routes the extractor's next sample to its track's decoder. A track index of -1 means the
     * extractor is exhausted, so end of stream is sent to each decoder that has not had it yet.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void feedDecoder() {
        int index = mExtractor.getSampleTrackIndex();

        if (index == -1) {
            if (hasVideoStream() && mVideoEOSSent == false) {
                setFinishedVideoDecoder();
            }

            if (hasAudioStream() && mAudioEOSSent == false) {
                setFinishedAudioDecoder();
            }
        } else if (index == mVideoIndex) {
            if (mVideoEOSSent == false) {
                feedVideoDecoder();
            } else {
                // Once end of stream was sent to a decoder, its remaining samples are stepped over
                // so the other track can keep going.
                mExtractor.advance();
            }
        } else if (index == mAudioIndex) {
            if (mAudioEOSSent == false) {
                feedAudioDecoder();
            } else {
                mExtractor.advance();
            }

        }
    }

    /**
     * Alternates feeding and draining on the decode thread, blocking the caller until the task
     * completes.
     */
    private void runDecodeLoop() {
        TaskRunnable r = new TaskRunnable() {
            @Override
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            public void run() {
                boolean isFinished = false;

                while (true) {
                    // A missing stream counts as finished, so a video-only or audio-only file can
                    // still end the loop.
                    boolean videoFinished = !hasVideoStream() || mVideoFinished;
                    boolean audioFinished = !hasAudioStream() || mAudioFinished;

                    isFinished = audioFinished && videoFinished;

                    // Stops as soon as any frame is queued, so one getFrame call decodes only as
                    // far as needed.
                    if (mFrames.size() > 0 || isFinished ) {
                        break;
                    }

                    feedDecoder();
                    drainDecoder();
                }

                synchronized (this) {
                    setFinished(true);
                    notify();
                }
            }
        };

        mDecodeThread.doTask(r);
    }

    private void drainDecoder() {
        if (hasVideoStream() && mVideoFinished == false) {
            drainVideoDecoder();
        }

        if (hasAudioStream() && mAudioFinished == false) {
            drainAudioDecoder();
        }
    }

    /**
     * Drains first so output buffers are returned to the codec and an input buffer is more likely
     * to be free.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void feedVideoDecoder() {
        drainVideoDecoder();

        ByteBuffer[] inputBuffers = mVideoDecoder.getInputBuffers();

        int inputBufIndex = mVideoDecoder.dequeueInputBuffer(TIMEOUT_USEC);
        if (inputBufIndex >= 0) {
            ByteBuffer dstBuf = inputBuffers[inputBufIndex];
            int sampleSize = mExtractor.readSampleData(dstBuf, 0);

            // A negative size means no more sample data, so end of stream is signalled on this
            // input buffer and the extractor is not advanced.
            if (sampleSize < 0) {
                mVideoDecoder.queueInputBuffer(inputBufIndex, 0, 0, 0,
                        MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            } else {
                long presentationTimeUs = mExtractor.getSampleTime();
                mVideoDecoder.queueInputBuffer(inputBufIndex, 0, sampleSize, presentationTimeUs, 0);
                mExtractor.advance();
            }
        } else {
            Logger.log("video input buffer not available");
        }
    }

    /**
     * Same pattern as feedVideoDecoder: drain, take an input buffer, copy one sample and advance
     * the extractor.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void feedAudioDecoder() {
        drainAudioDecoder();

        ByteBuffer[] inputBuffers = mAudioDecoder.getInputBuffers();

        int inputBufIndex = mAudioDecoder.dequeueInputBuffer(TIMEOUT_USEC);
        if (inputBufIndex >= 0) {
            ByteBuffer dstBuf = inputBuffers[inputBufIndex];
            int sampleSize = mExtractor.readSampleData(dstBuf, 0);
            long presentationTimeUs = 0;

            // When no data is read, an empty buffer with time zero is queued without the
            // end-of-stream flag.
            if (sampleSize < 0) {
                Logger.log("saw input EOS.");
                sampleSize = 0;
            } else {
                presentationTimeUs = mExtractor.getSampleTime();
            }

            mAudioDecoder.queueInputBuffer(inputBufIndex, 0, sampleSize, presentationTimeUs, 0);

            mExtractor.advance();

        } else {
            Logger.log("audio input buffer not available");
        }
    }

    /**
     * If no input buffer is free within the timeout, mVideoEOSSent stays false and feedDecoder or
     * the end-marker check tries again on a later pass.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setFinishedVideoDecoder() {
        mVideoDecoder.getInputBuffers();

        int inputBufIndex = mVideoDecoder.dequeueInputBuffer(TIMEOUT_USEC);
        if (inputBufIndex >= 0) {
            mVideoDecoder.queueInputBuffer(inputBufIndex, 0, 0, 0,
                    MediaCodec.BUFFER_FLAG_END_OF_STREAM);

            mVideoEOSSent = true;
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setFinishedAudioDecoder() {
        mAudioDecoder.getInputBuffers();

        int inputBufIndex = mAudioDecoder.dequeueInputBuffer(TIMEOUT_USEC);
        if (inputBufIndex >= 0) {
            mAudioDecoder.queueInputBuffer(inputBufIndex, 0, 0, 0,
                    MediaCodec.BUFFER_FLAG_END_OF_STREAM);

            mAudioEOSSent = true;
        }
    }

    /**
     * Takes at most one output buffer per call. The buffer is rendered to the surface only when
     * its timestamp falls within the start and end markers; otherwise it is dropped.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void drainVideoDecoder() {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

        int outputBufIndex = mVideoDecoder.dequeueOutputBuffer(info, TIMEOUT_USEC);

        if (outputBufIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
        } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
        } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            // Subsequent data will conform to new format.
            MediaFormat newFormat = mVideoDecoder.getOutputFormat();
            Logger.log("decoder output format changed: " + newFormat);
        } else if (outputBufIndex < 0) {
        } else {

            boolean render = false;

            // End of stream is noted before the timestamp check, so a final buffer can both finish
            // the stream and still be rendered.
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                Logger.log("output EOS");
                mVideoFinished = true;
            }

            final long pts = Timebase.getDurationFromMicroseconds(info.presentationTimeUs);

            // For example, after a seek to 1 s with keyframes every 2 s, frames decoded from the
            // keyframe at 0 s stay below mStartPts and are not rendered.
            if (pts >= mStartPts && pts <= mEndPts) {
                render = true;
            }

            // The first frame past the end marker sends end of stream, so later video samples are
            // skipped instead of decoded.
            if (pts > mEndPts && mVideoEOSSent == false) {
                setFinishedVideoDecoder();
            }

            // Releasing with render true sends the image to the decoder's output surface;
            // awaitNewImage below waits for that image to arrive.
            mVideoDecoder.releaseOutputBuffer(outputBufIndex, render);

            if (render) {
                if (mOutputSurface.awaitNewImage()) {
                    TaskRunnable r = new TaskRunnable() {

                        @Override
                        public void run() {
                            // The drawing runs on the surface thread, and the decode thread blocks
                            // in doTask until the frame has been encoded or queued.
                            if (mVideoEncoder != null) {
                                mOutputSurface.drawImage(false);
                                // The timestamp is made relative to the first sample, converted
                                // back to microseconds and multiplied by 1000, giving nanoseconds
                                // for the encoder.
                                mVideoEncoder.encodeCurrentSurface(Timebase.getMicrosecondsFromDuration(pts - mPtsBias) * 1000);
                            } else {
                                mOutputSurface.drawImage(true);
                                System.nanoTime();
                                // Queued frames carry timestamps relative to the first video
                                // sample, so the stream starts near zero.
                                VideoFrame frame = mOutputSurface.generateFrame(pts - mPtsBias);
                                System.nanoTime();
                                mFrames.add(frame);
                            }

                            synchronized (this) {
                                setFinished(true);
                                notify();
                            }
                        }
                    };

                    mSurfaceRelatedThread.doTask(r);
                }
            }

        }
    }

    /**
     * Copies each decoded audio buffer into a new direct buffer, resamples it and queues it. The
     * resampler is built from the sample rate and channel count given on the output-format-changed
     * event.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void drainAudioDecoder() {

        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

        int outputBufIndex = mAudioDecoder.dequeueOutputBuffer(info, TIMEOUT_USEC);
        ByteBuffer[] outputBuffers = mAudioDecoder.getOutputBuffers();

        if (outputBufIndex >= 0) {
            ByteBuffer tmpBuf = outputBuffers[outputBufIndex];
            // Restricts the buffer to the valid bytes, from info.offset to info.offset plus
            // info.size, before copying them out.
            tmpBuf.limit(info.offset + info.size);
            tmpBuf.position(info.offset);
            byte[] bytes = new byte[info.size];
            tmpBuf.get(bytes);

            ByteBuffer buffer = NativeByteBuffer.allocateDirect(info.size);
            buffer.put(bytes);

            // The frame's position is expressed as a sample count derived from the buffer's
            // presentation time.
            int samples = Timebase.getSampleCountFromMicroseconds(info.presentationTimeUs);
            AbsoluteAudioFrame frame = new AbsoluteAudioFrame(buffer, samples);
            audioResampler.resample(frame);

            mFrames.add(frame);

            mAudioDecoder.releaseOutputBuffer(outputBufIndex, false);

            // The buffer is queued and released before end of stream is recorded, so the final
            // buffer's data is still delivered.
            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                Logger.log("saw output EOS.");
                mAudioFinished = true;
            }

        } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            mAudioDecoder.getOutputBuffers();
            Logger.log("output buffers have changed.");
        } else if (outputBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            MediaFormat outputFormat = mAudioDecoder.getOutputFormat();

            int sampleRate = outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            int channelCount = outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);

            audioResampler = new AudioResampler(sampleRate, channelCount);
        } else {
            Logger.log("dequeueOutputBuffer returned " + outputBufIndex);
        }
    }

    /**
     * Repositions both tracks and resets decoding state on the decode thread, blocking until done;
     * frames queued before the seek are discarded.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void seekTo(final long microseconds) {

        TaskRunnable r = new TaskRunnable() {
            @Override
            public void run() {

                if (hasVideoStream()) {
                    markStart(microseconds);
                }

                // Seeks to the sync sample at or before the target, so decoding starts at a
                // keyframe and markStart decides which frames to show; time zero uses the closest
                // sync sample.
                int mode = MediaExtractor.SEEK_TO_PREVIOUS_SYNC;
                if (microseconds == 0) {
                    mode = MediaExtractor.SEEK_TO_CLOSEST_SYNC;
                }

                mExtractor.seekTo(microseconds, mode);
                mSeekedTime = microseconds;
                // Queued frames, codec buffers and both sets of end-of-stream flags are cleared so
                // the next getFrame decodes from the new position.
                mFrames.clear();

                if (mVideoDecoder != null) {
                    mVideoDecoder.flush();
                }
                if (mAudioDecoder != null) {
                    mAudioDecoder.flush();
                }

                mAudioEOSSent = false;
                mVideoEOSSent = false;
                mAudioFinished = false;
                mVideoFinished = false;

                synchronized (this) {
                    setFinished(true);
                    notify();
                }
            }
        };

        mDecodeThread.doTask(r);
    }

    /**
     * Sets mPtsBias to the first video sample's time and mStartPts to the latest video sample time
     * not past the target. It moves the extractor, so seekTo must seek again afterward, as it
     * does.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void markStart(long microseconds) {
        // Audio is unselected so getSampleTime walks only video samples.
        if (hasAudioStream()) {
            mExtractor.unselectTrack(mAudioIndex);
        }

        mExtractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);

        mPtsBias = Timebase.getDurationFromMicroseconds(
                mExtractor.getSampleTime());

        // Scans forward from the keyframe before the target. With a bias of zero, a target of
        // 1,000,000 and samples every 33,333, the largest time kept is 999,990.
        mExtractor.seekTo(microseconds, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        mStartPts = 0;

        while (true) {
            long time = mExtractor.getSampleTime();

            if (time == -1) {
                break;
            }

            if (time <= mPtsBias + microseconds && time > mStartPts) {
                mStartPts = time;
            }

            // The scan ends at the first sync sample at or after the target, since later samples
            // cannot be the start frame.
            if (time >= microseconds && mExtractor.getSampleFlags() == MediaExtractor.SAMPLE_FLAG_SYNC) {
                break;
            }

            mExtractor.advance();
        }

        // The start is converted to Timebase units so drainVideoDecoder can compare it with
        // converted decoder timestamps.
        mStartPts = Timebase.getDurationFromMicroseconds(mStartPts);

        if (hasAudioStream()) {
            mExtractor.selectTrack(mAudioIndex);
        }
    }

    @Override
    public boolean hasAudioStream() {
        return mAudioIndex != -1;
    }

    @Override
    public boolean hasVideoStream() {
        return mVideoIndex != -1;
    }

    @Override
    public int getAudioSampleCount() {
        return mAudioSampleCount;
    }

    @Override
    public long getVideoDuration() {
        return mDuration;
    }

    /**
     * Only the key "rotate" is answered; any other key returns null.
     */
    @Override
    public String getMetadata(String key) {
        String value = null;

        if ("rotate".equals(key)) {
            value = Integer.toString(mRotation);
        }

        return value;
    }

    /**
     * Releases the surface, the decoders and the extractor on the surface thread, then stops both
     * threads and returns the semaphore permit.
     */
    @Override
    public void destroy() {
        // Both threads are set to null below, so a second call returns here.
        if (mDecodeThread == null && mSurfaceRelatedThread == null)
            return;

        TaskRunnable r = new TaskRunnable() {

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void run() {

                if (mOutputSurface != null) {
                    mOutputSurface.release();
                    mOutputSurface = null;
                }

                if (mVideoDecoder != null) {
                    mVideoDecoder.stop();
                    mVideoDecoder.release();
                    mVideoDecoder = null;
                }

                if (mAudioDecoder != null) {
                    mAudioDecoder.stop();
                    mAudioDecoder.release();
                    mAudioDecoder = null;
                }

                if (mExtractor != null) {
                    mExtractor.release();
                    mExtractor = null;
                }

                synchronized (this) {
                    setFinished(true);
                    notify();
                }
            }
        };

        // doTask blocks until the release task has run, so the threads are quit only after
        // cleanup.
        mSurfaceRelatedThread.doTask(r);

        if (mDecodeThread != null) {
            HandlerThread temp = mDecodeThread;
            mDecodeThread = null;
            temp.quit();
        }

        if (mSurfaceRelatedThread != null) {
            HandlerThread temp = mSurfaceRelatedThread;
            mSurfaceRelatedThread = null;
            temp.quit();
        }

        // The permit is returned here, after the codecs were released.
        if (mPermitHeld) {
            mPermitHeld = false;
            mCodecSemaphore.release();
        }
    }

    @Override
    public void setCropParameter(float zoom, int maxY, int top, int left, int width) {
        // Ignore
    }

    public void setVideoEncoder(MediaCodecVideoEncoder encoder) {
        mVideoEncoder = encoder;
    }

    /**
     * A handler thread that runs one task at a time and makes the calling thread wait until the
     * task marks itself finished.
     */
    private class DecodeThread extends HandlerThread implements Handler.Callback {

        Handler mHandler;

        public DecodeThread(String name) {
            super(name);
            // The thread is started before getLooper, because HandlerThread only provides a looper
            // once it is running.
            start();

            mHandler = new Handler(this.getLooper(), this);
        }

        /**
         * Synchronized so each thread accepts one caller's task at a time. Callers must be on
         * another thread, since the task can run only once this thread's looper is free.
         */
        public synchronized void doTask(TaskRunnable task) {
            Message m = mHandler.obtainMessage(0, task);
            mHandler.sendMessage(m);

            // The flag is checked in a loop under the task's monitor, so a wake-up before the flag
            // is set simply waits again.
            synchronized (task) {
                while (!task.isFinished()) {

                    try {
                        task.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public boolean handleMessage(Message msg) {
            TaskRunnable task = (TaskRunnable)msg.obj;
            task.run();

            return true;
        }
    }

    /**
     * Base for the blocking tasks. Its flag is read and written under the task's own monitor,
     * which doTask and each run method use.
     */
    private abstract class TaskRunnable implements Runnable {
        private boolean finished = false;

        public void setFinished(boolean f) {
            finished = f;
        }

        public boolean isFinished() {
            return finished;
        }
    }

    /**
     * Each create call builds a new importer for the same path and init setting.
     */
    public static Factory getFactory(final String path, final boolean immidiateInit) {
        return new Factory() {

            @Override
            public Importer create() {
                return new MediaCodecImporter(path, immidiateInit);
            }

            // The flag is accepted and the same factory is returned unchanged.
            @Override
            public Factory setAudioOnlyFlag(boolean flag) {
                return this;
            }
        };
    }
}
