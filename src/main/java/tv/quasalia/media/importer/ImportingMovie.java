/*
 * Exposes an existing movie, opened through an importer factory, as a raw movie source whose audio
 * and video can be read independently. Construction opens one importer just long enough to read
 * the audio sample count, the video duration and the "rotate" metadata, then destroys it. Each
 * iterator creates its own importer and pulls interleaved frames from it, queuing frames of the
 * other type so each stream keeps its order. Seeking repositions the importer, clears both queues
 * and sets thresholds so that earlier audio samples and video frames are skipped. Video frames are
 * rotated back before being returned.
 */
package tv.quasalia.media.importer;

import unnamed.Logger;

import java.util.Deque;
import java.util.LinkedList;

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

/**
 * インポートするムービー.<br>
 * 既存のムービーデータからフレームを読みとる。
 */
public class ImportingMovie implements RawMovieOutput {

  /**
   * Called once per fetchInfo and once per MovieIterator, so every iterator reads through its own
   * importer.
   */
  private Importer.Factory mImporterFactory;
  /**
   * Stays null until setThumbnailCache is called, and getThumbnail returns null in that case.
   */
  private ThumbnailCache mThumbnails;

  private long mVideoDuration;
  private int mAudioSampleCount;
  /**
   * Angle that undoes the "rotate" metadata, for example 90 gives (360 - 90) % 360 = 270 and 0
   * gives 360 % 360 = 0.
   */
  private int mReverseRotationDegree;
  /**
   * Passed to every importer.getFrame call. Only the two-argument constructor sets it, so it is
   * otherwise false.
   */
  private boolean mAudioOnly;

  /**
   * コンストラクタ.
   */
  public ImportingMovie(Importer.Factory importerFactory) {
    mImporterFactory = importerFactory;

    // Runs at construction, so a non-numeric "rotate" value makes Integer.parseInt throw out of
    // the constructor.
    fetchInfo();
  }

  public ImportingMovie(Importer.Factory importerFactory, boolean audioOnly) {
    mImporterFactory = importerFactory;
    mAudioOnly = audioOnly;

    fetchInfo();
  }

  public void setThumbnailCache(ThumbnailCache thumb) {
    mThumbnails = thumb;
  }

  /**
   * The importer is destroyed in the finally block even when a getter or parseInt throws.
   */
  private synchronized void fetchInfo() {
    Importer importer = null;
    try {
      importer = mImporterFactory.create();
      mAudioSampleCount = importer.getAudioSampleCount();
      mVideoDuration = importer.getVideoDuration();

      String rotation = importer.getMetadata("rotate");
      mReverseRotationDegree = (rotation != null)
          ? (360 - Integer.parseInt(rotation)) % 360 : 0;
      Logger.debug("rotation = %s (reversed %d)", rotation, mReverseRotationDegree);
    } finally {
      if (importer != null) {
        importer.destroy();
      }
    }
  }

  @Override
  public RawAudioIterator newAudioIterator(int startSampleIndex) {
    // Audio and video iterators are the same MovieIterator type, differing only in how the start
    // position is converted to microseconds.
    RawMovieIterator iterator = newMovieIterator();
    iterator.seekTo(Timebase.getMicrosecondsFromSampleCount(startSampleIndex));
    return iterator;
  }

  @Override
  public int getAudioSampleCount() {
    return mAudioSampleCount;
  }

  /** Written from its caller (DecodingAudio.setAudioSampleCount): the sample count read elsewhere. */
  public void setAudioSampleCount(int count) {
    mAudioSampleCount = count;
  }

  @Override
  public RawVideoIterator newVideoIterator(long startPtsInVideo) {
    RawMovieIterator iterator = newMovieIterator();
    iterator.seekTo(Timebase.getMicrosecondsFromDuration(startPtsInVideo));
    return iterator;
  }

  @Override
  public long getVideoDuration() {
    return mVideoDuration;
  }

  @Override
  public ThumbnailFrame getThumbnail(long pts) {
    if (mThumbnails != null) {
      return mThumbnails.getThumbnail(pts);
    } else {
      return null;
    }
  }

  @Override
  public RawMovieIterator newMovieIterator() {
    return new MovieIterator();
  }

  @Override
  public long getDuration() {
    // Whichever stream is longer, both measured in microseconds, defines the movie length.
    return Math.max(Timebase.getMicrosecondsFromSampleCount(getAudioSampleCount()),
        Timebase.getMicrosecondsFromDuration(getVideoDuration()));
  }

  @Override
  public int getFrameCount() {
    return 0;
  }

  @Override
  public int getSourceType() {
    return 1;
  }

  private class MovieIterator implements RawMovieIterator {

    /**
     * Holds frames read ahead while looking for the other type, in the order the importer produced
     * them.
     */
    private Deque<AudioFrame> mAudioQueue;
    private Deque<VideoFrame> mVideoQueue;
    private Importer mImporter;
    /**
     * PTS of the last returned video frame. It starts at -1, so the first frame with PTS 0 or more
     * is accepted.
     */
    private long mCurrentPts;
    /**
     * Audio samples before this index are discarded. Only seekTo changes it, so reads never
     * advance it.
     */
    private int mCurrentSampleIndex;

    /**
     * コンストラクタ.
     */
    public MovieIterator() {
      mAudioQueue = new LinkedList<>();
      mVideoQueue = new LinkedList<>();
      mCurrentPts = -1L;
      mCurrentSampleIndex = 0;

      mImporter = mImporterFactory.create();
      setupStreams();
    }

    /**
     * Reads the first frame of each present stream and pushes it back to the head of its queue.
     * Frames of the other type met meanwhile go behind it, so order holds. It returns false on any
     * exception, which seekTo uses to replace the importer.
     */
    private boolean setupStreams() {
      try {
        if (mImporter.hasAudioStream()) {
          AudioFrame frame = dequeueNextAudioFrame();
          mAudioQueue.addFirst(frame);
        }

        if (mImporter.hasVideoStream()) {
          VideoFrame frame = dequeueNextVideoFrame();
          mVideoQueue.addFirst(frame);
        }

        return true;

      } catch (Exception exception) {
        Logger.error(exception, null);
        return false;
      }
    }

    @Override
    public synchronized AudioFrame getNextAudioFrame() {
      AbsoluteAudioFrame frame;
      do {
        // The cast assumes the importer yields AbsoluteAudioFrame instances, and a plain
        // AudioFrame would throw ClassCastException.
        frame = (AbsoluteAudioFrame) dequeueNextAudioFrame();
        if (frame == null) {
          return null;
        }
        long framePos = frame.getPosition();
        if (mCurrentSampleIndex <= framePos) {
          break;
        }
        long deficit = mCurrentSampleIndex - framePos;
        Logger.verbose("Ignoring %d audio samples... : pos = %d", deficit, framePos);
        // With a target of 1000 and a 256-sample frame at 900, the deficit is 100, so samples 100
        // to 255 are kept (156 samples). A frame at 600 has a deficit of 400, which is at least
        // 256, so it is dropped and the loop reads on.
        if (deficit < frame.getSampleCount()) {
          int sliceIndex = (int) deficit;
          // If the desired sample position is in the middle of the current frame object, slice
          // it and pick up the latter.
          frame = AudioFrameUtil.slice(frame, sliceIndex, frame.getSampleCount() - sliceIndex);
          break;
        }
      } while (true);

      return frame;
    }

    private synchronized AudioFrame dequeueNextAudioFrame() {
      AudioFrame audio = mAudioQueue.poll();
      if (audio != null) {
        return audio;
      }
      do {
        // A null frame means the stream has ended. Video frames met on the way are queued for
        // getNextVideoFrame, and other frame types are dropped.
        Frame frame = mImporter.getFrame(mAudioOnly);
        if (frame == null) {
          return null;
        } else if (frame instanceof AudioFrame) {
          audio = (AudioFrame) frame;
          break;
        } else if (frame instanceof VideoFrame) {
          mVideoQueue.add((VideoFrame) frame);
        }
      } while (true);
      return audio;
    }

    /**
     * Returns only frames whose PTS is strictly greater than the last one returned (or not less than
     * the seek target), so repeated or earlier PTS values are dropped. Each returned frame is rotated back
     * by the reversed metadata angle.
     */
    @Override
    public synchronized VideoFrame getNextVideoFrame() {
      VideoFrame frame;
      do {
        frame = dequeueNextVideoFrame();
        if (frame == null) {
          break;
        }
        long pts = frame.getPts();
        if (pts > mCurrentPts) {
          mCurrentPts = pts;
          break;
        }
        Logger.debug("Ignoring video frame : PTS = %d < current = %d", pts, mCurrentPts);
      } while (true);

      // Only the frame that is returned gets rotated, and at end of stream the result is null.
      return (frame != null)
          ? VideoFrameUtil.rotate(frame, mReverseRotationDegree)
          : null;
    }

    private synchronized VideoFrame dequeueNextVideoFrame() {
      VideoFrame video = mVideoQueue.poll();
      if (video != null) {
        return video;
      }
      do {
        // Mirrors dequeueNextAudioFrame, with audio frames set aside for getNextAudioFrame.
        Frame frame = mImporter.getFrame(mAudioOnly);
        if (frame == null) {
          return null;
        } else if (frame instanceof AudioFrame) {
          mAudioQueue.add((AudioFrame) frame);
        } else if (frame instanceof VideoFrame) {
          return (VideoFrame) frame;
        }
      } while (true);
    }

    @Override
    public synchronized void seekTo(long timeInUsec) {
      Logger.verbose("Seeking to %d usec...", timeInUsec);
      mImporter.seekTo(timeInUsec);
      // Subtracting 1 lets a frame whose PTS equals the target pass the strict greater-than test.
      mCurrentPts = Timebase.getDurationFromMicroseconds(timeInUsec) - 1;
      mCurrentSampleIndex = Timebase.getSampleCountFromMicroseconds(timeInUsec);
      // Buffered frames belong to the old position, so both queues are emptied before priming
      // again.
      mAudioQueue.clear();
      mVideoQueue.clear();

      // The replacement importer is not seeked here, while both thresholds keep the seek target.
      if (!setupStreams()) {
        Logger.warn("Seeking failed. Falling back to re-instance the importer...");
        mImporter.destroy();
        mImporter = mImporterFactory.create();
      }
    }

    @Override
    public void seekAudioTo(int startSampleIndex) throws InterruptedException {
      // Shares seekTo with video, so the video position moves too.
      seekTo(Timebase.getMicrosecondsFromSampleCount(startSampleIndex));
    }

    @Override
    public int getAudioSampleCount() {
      // Delegates to the outer object, so a value set through setAudioSampleCount is seen here.
      return ImportingMovie.this.getAudioSampleCount();
    }
  }
}
