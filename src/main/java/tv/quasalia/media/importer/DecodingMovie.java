/*
 * Exposes an imported media file as a RawMovieOutput. At construction it reads the audio sample
 * count, the video duration and the rotation metadata once, through a short-lived Importer. It
 * then serves audio and video frames through a cached MovieIterator that owns its own Importer and
 * a single-thread executor. That executor decodes frames into two concurrent queues, and readers
 * poll the queues, dropping or trimming frames that lie before the current position. Cropping
 * settings must be set before an iterator is created, because they are applied only when an
 * Importer is made.
 */
package tv.quasalia.media.importer;

import android.graphics.PointF;

import unnamed.Logger;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tv.quasalia.media.base.ImageConverter;
import tv.quasalia.media.base.Timebase;
import tv.quasalia.media.frame.AbsoluteAudioFrame;
import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.media.frame.AudioFrameUtil;
import tv.quasalia.media.frame.Frame;
import tv.quasalia.media.frame.ThumbnailFrame;
import tv.quasalia.media.frame.VideoFrame;
import tv.quasalia.media.frame.VideoFrameUtil;
import tv.quasalia.media.frame.flow.RawAudioIterator;
import tv.quasalia.media.frame.flow.RawMovieIterator;
import tv.quasalia.media.frame.flow.RawMovieOutput;
import tv.quasalia.media.frame.flow.RawVideoIterator;
import tv.quasalia.media.frame.store.ThumbnailCache;
import tv.quasalia.util.FileUtils;
import tv.quasalia.util.NativeByteBuffer;

public class DecodingMovie implements RawMovieOutput {
    /**
     * Queue thresholds: the decode loop keeps running until both queues reach their MAX, or a
     * stream is absent. A reader restarts the loop when its queue drops below MIN; for example,
     * video is refilled once fewer than 10 frames remain, and decoding stops at 30 once audio is
     * also full.
     */
    private final int MAX_VIDEO_BUFFER_SIZE = 30;
    private final int MIN_VIDEO_BUFFER_SIZE = 10;
    private final int MAX_AUDIO_BUFFER_SIZE = 100;
    private final int MIN_AUDIO_BUFFER_SIZE = 20;

    // Import source paths (local files).
    //   mOriginalSource, if set, is deleted as a temporary file.
    private String mVideoSource, mOriginalSource;

    // Variables for the iterator (MovieIterator) caching.
    private RawMovieIterator mCurrentIterator;

    // Import start and end durations.
    private long mDurationStart, mDurationStop;
    /**
     * Cropping is applied only when it is enabled, scaling is above zero and both center and
     * viewport are set; this is checked when an iterator's importer is created and in the seek
     * fallback.
     */
    private boolean mCroppingEnabled;
    // Scaling/Centering/Viewport for cropping.
    private float mScaling;
    private PointF mCenter, mViewport;
    // Reverse rotation degree of the source's "rotate" metadata.
    private int mReverseRotationDegree;
    // Thumbnail cache filled while decoding.
    private ThumbnailCache mThumbnails;

    /**
     * Cover image bytes; when null, getCover fills it lazily from the first decoded video frame.
     */
    private ByteBuffer mCover;
    // Important parameters for the Movie.
    private int mAudioSampleCount;
    private long mVideoDuration;
    /**
     * Written by each MovieIterator's setupStreams, so these reflect the most recently probed
     * importer and are shared by every iterator of this movie.
     */
    private boolean hasVideoStream = false;
    private boolean hasAudioStream = false;

    /**
     * Yields a fresh Importer on each create(); fetchInfo, each iterator and the seek fallback
     * each take their own and destroy it.
     */
    private Importer.Factory mImporterFactory;

    /**
     * The constructor opens the source at once through fetchInfo, so the factory must already
     * refer to a readable file.
     */
    public DecodingMovie(Importer.Factory importerFactory, ByteBuffer cover) {
        mImporterFactory = importerFactory;
        mCover = cover;
        fetchInfo();
    }

    public ThumbnailCache getThumbnailCache() {
        return mThumbnails;
    }

    public void setThumbnailCache(ThumbnailCache thumbnailCache) {
        mThumbnails = thumbnailCache;
    }

    /**
     * The finally block destroys the short-lived importer even when a getter or parseInt throws;
     * such an exception propagates out of the constructor.
     */
    private synchronized void fetchInfo() {
        Importer importer = null;

        try {
            importer = mImporterFactory.create();

            mAudioSampleCount = importer.getAudioSampleCount();
            mVideoDuration = importer.getVideoDuration();

            // 逆回転角 (360 - x) を求める。
            String rotation = importer.getMetadata("rotate");
            // Example: "90" gives (360 - 90) % 360 = 270; "0" gives 360 % 360 = 0, which means no
            // rotation later; a missing tag also gives 0.
            mReverseRotationDegree = (rotation != null) ? (360 - Integer.parseInt(rotation)) % 360 : 0;
            Logger.info("rotation = %s (reversed %d)", rotation, mReverseRotationDegree);
        } finally {
            if (importer != null) {
                importer.destroy();
            }
        }
    }

    @Override
    public RawAudioIterator newAudioIterator(int audioSampleIndex) {
        // Uses the shared cached iterator; an InterruptedException from the seek is only printed,
        // and the iterator is returned anyway.
        RawAudioIterator audioIt = createIterator();
        try {
            audioIt.seekAudioTo(audioSampleIndex);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return audioIt;
    }

    @Override
    public int getAudioSampleCount() {
        // Reports the larger of the decoded sample count and the sample count matching the video
        // duration, so a short or missing audio track still spans the whole video.
        return mAudioSampleCount > Timebase.getSampleCountFromDuration(mVideoDuration)
                ? mAudioSampleCount
                : Timebase.getSampleCountFromDuration(mVideoDuration);
    }

    @Override
    public RawVideoIterator newVideoIterator(long pts) {
        // pts is in duration units and is converted to microseconds for seekTo; the cast relies on
        // the cached iterator being a MovieIterator.
        RawMovieIterator videoIt = createIterator();
        ((MovieIterator) videoIt).seekTo(Timebase.getMicrosecondsFromDuration(pts));
        return videoIt;
    }

    @Override
    public long getVideoDuration() {
        // getDuration is already the longer of the two tracks in microseconds, so converting it
        // back extends the video duration to the audio length when the audio is longer.
        return mVideoDuration > Timebase.getDurationFromMicroseconds(getDuration())
                ? mVideoDuration
                : Timebase.getDurationFromMicroseconds(getDuration());
    }

    @Override
    public int getFrameCount() {
        return 0;
    }

    @Override
    public int getSourceType() {
        return 1;
    }

    @Override
    public ThumbnailFrame getThumbnail(long pts) {
        ThumbnailFrame retval = null;
        // Null when no cache is attached.
        if (mThumbnails != null) {
            retval = mThumbnails.getThumbnail(pts);
        }
        return retval;
    }

    @Override
    public RawMovieIterator newMovieIterator() {
        return new MovieIterator();
    }

    @Override
    public long getDuration() {
        return Math.max(Timebase.getMicrosecondsFromSampleCount(mAudioSampleCount),
                Timebase.getMicrosecondsFromDuration(mVideoDuration));
    }

    public ByteBuffer getCover() {
        // Seeks the shared iterator to the start and keeps the first video frame's buffer; if no
        // frame arrives, mCover stays null and the next call tries again.
        if (mCover == null) {
            mCurrentIterator = createIterator();
            try {
                mCurrentIterator.seekTo(0); // 0 sec

                VideoFrame coverFrame = mCurrentIterator.getNextVideoFrame();
                if (coverFrame != null) {
                    mCover = coverFrame.getBuffer();
                }
            } catch (InterruptedException e) {
                // TODO: エラーハンドリング
                e.printStackTrace();
            }
        }
        return mCover;
    }

    public void deleteSource() {
        // The cached iterator stays cached after this, but its executor is shut down, so
        // runDecodeLoop will not start decoding for it again.
        if (mCurrentIterator != null) {
            ((MovieIterator)mCurrentIterator).stopBackgroundThread();
        }
        // mVideoSource must already be set through setExtraData; a null path makes the File
        // constructor throw NullPointerException.
        new File(mVideoSource).delete();
        if (mOriginalSource != null && !mOriginalSource.isEmpty()) {
            FileUtils.deleteTemporaryFile(mOriginalSource);
        }
    }

    /**
     * Synchronized so that concurrent first calls share one iterator instead of each creating an
     * importer and a decode thread.
     */
    private synchronized RawMovieIterator createIterator() {
        if (mCurrentIterator != null) {
            return mCurrentIterator;
        }
        mCurrentIterator = newMovieIterator();
        return mCurrentIterator;
    }

    public void setExtraData(String path, String originalPath, long durationStart, long durationStop) {
        mVideoSource = path;
        mOriginalSource = originalPath;
        mDurationStart = durationStart;
        mDurationStop = durationStop;
    }

    public String getVideoSource() {
        return mVideoSource;
    }

    public String getOriginalSource() {
        return mOriginalSource;
    }

    public long getDurationStart() {
        return mDurationStart;
    }

    public long getDurationStop() {
        return mDurationStop;
    }

    public float getScaling() {
        return mScaling;
    }

    public void setScaling(float scaling) {
        mScaling = scaling;
    }

    public PointF getCenter() {
        return mCenter;
    }

    public void setCenter(PointF center) {
        mCenter = center;
    }

    public void setViewport(PointF viewport) {
        mViewport = viewport;
    }

    public PointF getViewport() {
        return mViewport;
    }

    public void enableCropping(boolean enable) {
        mCroppingEnabled = enable;
    }

    /**
     * Each iterator owns one importer and one decode thread that feed the queues. mVideoLock and
     * mAudioLock serialize readers of each kind, and seekTo and runDecodeLoop share the iterator's
     * monitor.
     */
    public class MovieIterator implements RawMovieIterator {
        private Queue<AudioFrame> mAudioQueue = new ConcurrentLinkedQueue<>();
        private Queue<VideoFrame> mVideoQueue = new ConcurrentLinkedQueue<>();

        /**
         * mCurrentPts is in duration units and mCurrentSampleIndex in samples; only seekTo sets
         * the sample index, and both are used to drop or trim frames that lie before the seek
         * target.
         */
        private long mCurrentPts = 0;
        private int mCurrentSampleIndex = 0;

        // Background decode.
        private ExecutorService mExecutor = Executors.newSingleThreadExecutor();
        private volatile boolean mDecodeRunning = false;

        /**
         * mFinishedDecoding is set when the importer returns no frame, and mCancelLoop asks the
         * loop to exit. mSeeked and mAudioSeeked hold the last seek target in microseconds, or -1
         * after a read, so the next seek is not skipped.
         */
        private volatile boolean mFinishedDecoding;
        private volatile boolean mCancelLoop;
        private volatile long mSeeked = -1;
        private volatile long mAudioSeeked = -1;

        private final Object mVideoLock = new Object();
        private final Object mAudioLock = new Object();

        private volatile Importer mImporter;

        /**
         * Crop settings are read once here; changes made later take effect only if the seek
         * fallback recreates the importer.
         */
        public MovieIterator() {
            mImporter = mImporterFactory.create();
            if (mScaling > 0.0f && mViewport != null && mCenter != null && mCroppingEnabled) {
                mImporter.setCropParameter(mScaling, (int)mCenter.x, (int)mCenter.y, (int)mViewport.x, (int)mViewport.y);
            }

            setupStreams();
        }

        /**
         * Returns true when at least one stream exists; any exception is logged and yields false,
         * which makes seekTo recreate the importer.
         */
        private boolean setupStreams() {
            boolean retval = false;
            try {
                hasAudioStream = mImporter.hasAudioStream();
                hasVideoStream = mImporter.hasVideoStream();

                retval = hasAudioStream || hasVideoStream;
            } catch (Exception e) {
                Logger.error(e, null);
            }
            return retval;
        }

        @Override
        public AudioFrame getNextAudioFrame() {
            synchronized (mAudioLock) {
                // Clearing the seek mark makes the next seekAudioTo run even near the previous
                // target, since frames have been consumed since then.
                mAudioSeeked = -1;

                AbsoluteAudioFrame frame = null;
                do {
                    frame = (AbsoluteAudioFrame)dequeueNextAudioFrame();
                    if (frame == null) return null;

                    long framePos = frame.getPosition();
                    if (mCurrentSampleIndex <= framePos) {
                        break;
                    }
                    long diff = mCurrentSampleIndex - framePos;
                    Logger.debug("Ignoring %d audio samples... : pos = %d", diff, framePos);
                    // Skipped Frame.
                    if (diff >= frame.getSampleCount()) {
                        // skip without `return` (= request next audio frame)
                        continue;
                    }
                    // Skip the beginning of the audio samples.
                    return AudioFrameUtil.slice(frame, (int)diff, (int)(frame.getSampleCount() - diff));
                } while (true);
                return frame;
            }
        }

        /**
         * Null at once without an audio stream. Otherwise decoding is started when fewer than 20
         * frames are queued, and the queue is polled every 5 ms until a frame arrives; null means
         * decoding ended with the queue empty.
         */
        private AudioFrame dequeueNextAudioFrame() {
            if (!hasAudioStream) return null;

            if (mAudioQueue.size() < MIN_AUDIO_BUFFER_SIZE) {
                runDecodeLoop();
            }
            do {
                AudioFrame frame = mAudioQueue.poll();
                if (frame != null) {
                    return frame;
                }
                if (mFinishedDecoding) return null;
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (true);
        }

        /**
         * Runs on the decode thread and pulls one frame. Audio is always queued, while video first
         * feeds the thumbnail cache when no nearby thumbnail exists. A null frame from the
         * importer marks the end of decoding.
         */
        private void dequeueNextFrame() {
            final Frame frame = mImporter.getFrame();
            if (frame != null) {
                if (frame instanceof AudioFrame) {
                    mAudioQueue.add((AudioFrame)frame);
                } else if (frame instanceof VideoFrame) {
                    VideoFrame videoFrame = (VideoFrame)frame;
                    long timestamp = videoFrame.getPts();

                    if (mThumbnails != null && !mThumbnails.isNeighborExist(timestamp)) {
                        ByteBuffer buffer = NativeByteBuffer.allocateDirect(ThumbnailFrame.getByteCount());
                        ImageConverter.convert(videoFrame.getRawBuffer(), videoFrame.getColorFormat(), 480, 480, buffer, 19, 60, 60);
                        mThumbnails.addThumbnail(new ThumbnailFrame(buffer, timestamp));
                    }

                    // Frames before the seek target still yield thumbnails above but are not
                    // queued.
                    if (timestamp >= mCurrentPts) {
                        mVideoQueue.add(videoFrame);
                    }
                }
            } else {
                mFinishedDecoding = true;
            }
        }

        /**
         * Stops when cancelled, when finished, or when both queues are full. Clearing
         * mDecodeRunning lets runDecodeLoop start again and ends the waits in seekTo and
         * stopBackgroundThread.
         */
        private void decodeLoop() {
            do {
                // A missing stream counts as a full buffer.
                boolean audioBufferIsFull = !hasAudioStream || mAudioQueue.size() >= MAX_AUDIO_BUFFER_SIZE;
                boolean videoBufferIsFull = !hasVideoStream || mVideoQueue.size() >= MAX_VIDEO_BUFFER_SIZE;

                if (!mCancelLoop && !mFinishedDecoding && !(audioBufferIsFull && videoBufferIsFull)) {
                    dequeueNextFrame();
                } else {
                    break;
                }
            } while (true);

            mDecodeRunning = false;
        }

        /**
         * Allows at most one loop per iterator. Because it shares the monitor with seekTo, a
         * reader that needs more frames during a seek blocks until the seek ends.
         */
        private synchronized void runDecodeLoop() {
            if (mExecutor.isShutdown() || mDecodeRunning) {
                return;
            }

            mDecodeRunning = true;
            mExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    decodeLoop();
                }
            });
        }

        @Override
        public VideoFrame getNextVideoFrame() {
            synchronized (mVideoLock) {
                mSeeked = -1;
                VideoFrame frame = null;

                do {
                    frame = dequeueNextVideoFrame();
                    if (frame == null) break;

                    long pts = frame.getPts();
                    if (pts >= mCurrentPts) {
                        mCurrentPts = pts;
                        break;
                    } else {
                        Logger.info("Ignoring video frame : PTS = %d < current = %d", pts, mCurrentPts);
                    }
                } while (true);


                if (frame == null) return null;

                if (mReverseRotationDegree != 0) {
                    return VideoFrameUtil.rotate(frame, mReverseRotationDegree);
                } else {
                    return frame;
                }
            }
        }

        /**
         * Same pattern as the audio side, but decoding restarts when fewer than 10 video frames
         * are queued.
         */
        private VideoFrame dequeueNextVideoFrame() {
            if (!hasVideoStream) return null;

            if (mVideoQueue.size() < MIN_VIDEO_BUFFER_SIZE) {
                runDecodeLoop();
            }
            do {
                VideoFrame frame = mVideoQueue.poll();
                if (frame != null) {
                    return frame;
                }
                if (mFinishedDecoding) return null;
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (true);
        }

        @Override
        public synchronized void seekTo(long ts) {
            if (mSeeked != -1 && Math.abs(mSeeked - ts) < 50) {
                return;
            }

            Logger.debug("Seeking to %d usec...", ts);

            if (mDecodeRunning) {
                mCancelLoop = true;
            }
            while (mDecodeRunning) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            mCancelLoop = false;

            mImporter.seekTo(ts);

            // Converts the microsecond target into the units of video pts and audio sample
            // positions used to filter frames.
            mCurrentPts = Timebase.getDurationFromMicroseconds(ts);
            mCurrentSampleIndex = Timebase.getSampleCountFromMicroseconds(ts);
            mAudioQueue.clear();
            mVideoQueue.clear();
            mFinishedDecoding = false;
            if (!setupStreams()) {
                Logger.warn("Seeking failed. Falling back to re-instance the importer...");
                mImporter.destroy();
                mImporter = mImporterFactory.create();
                if (mScaling > 0.0f && mViewport != null && mCenter != null && mCroppingEnabled) {
                    mImporter.setCropParameter(mScaling, (int)mCenter.x, (int)mCenter.y, (int)mViewport.x, (int)mViewport.y);
                }
                mImporter.seekTo(ts);
                setupStreams();
            }
            runDecodeLoop();

            // Wait until the first frames after the seek are decoded.
            while (!mFinishedDecoding
                    && ((hasVideoStream && mVideoQueue.size() <= 0) || (hasAudioStream && mAudioQueue.size() <= 0))
                    && mDecodeRunning) {
            }

            // Both marks are in microseconds and feed the 50-microsecond repeat check in seekTo
            // and seekAudioTo.
            mSeeked = ts;
            mAudioSeeked = ts;
        }

        /**
         * Waits in 5 ms steps for the loop to stop, then shuts down the executor and destroys the
         * importer; after that the iterator can no longer decode.
         */
        private void stopBackgroundThread() {
            if (mDecodeRunning) {
                mCancelLoop = true;
            }
            do {
                if (!mDecodeRunning) break;
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (true);
            mExecutor.shutdown();
            mImporter.destroy();
        }

        @Override
        public void seekAudioTo(int audioSampleIndex) throws InterruptedException {
            // The sample index is converted to microseconds before the repeat check and the seek.
            if (mAudioSeeked != -1 && Math.abs(mAudioSeeked - Timebase.getMicrosecondsFromSampleCount(audioSampleIndex)) < 50) {
                return;
            }
            seekTo(Timebase.getMicrosecondsFromSampleCount(audioSampleIndex));
        }

        @Override
        public int getAudioSampleCount() {
            // Delegates so the iterator reports the same extended sample count as the movie.
            return DecodingMovie.this.getAudioSampleCount();
        }
    }
}
