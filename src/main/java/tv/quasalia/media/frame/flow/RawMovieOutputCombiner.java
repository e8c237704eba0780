/*
 * Presents one audio output and one video output as a single movie whose length is the longer of
 * the two, so every count and duration it reports comes from getDuration in microseconds. Each
 * MovieIterator opens one audio iterator and one video iterator at the same time point through
 * seekTo. The audio and video iterators handed out are both full movie iterators seeked to that
 * point. When the audio source runs out before that length, the iterator pads with silence up to
 * the combined sample count.
 */
package tv.quasalia.media.frame.flow;

import java.util.Collection;

import tv.quasalia.media.base.Timebase;
import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.media.frame.AudioFrameUtil;
import tv.quasalia.media.frame.ThumbnailFrame;
import tv.quasalia.media.frame.VideoFrame;
import tv.quasalia.media.frame.store.MemoryRawVideo;

public class RawMovieOutputCombiner implements RawMovieOutput {
    private RawAudioOutput mAudioOutput;
    private RawVideoOutput mVideoOutput;

    public RawMovieOutputCombiner(RawAudioOutput audioOutput, RawVideoOutput videoOutput) {
        mAudioOutput = audioOutput;
        mVideoOutput = videoOutput;
    }

    public RawMovieOutputCombiner(Collection<? extends RawAudioOutput> audios,
                                  Collection<? extends RawVideoOutput> videos) {
        this(new RawAudioSequence(audios), new RawVideoSequence(videos));
    }

    public RawVideoOutput getRawVideoOutput() {
        return mVideoOutput;
    }

    /**
     * Iterators that are already open pick up the new output at their next seekTo, which reads
     * this field.
     */
    public void setRawVideoOutput(RawVideoOutput videoOutput) {
        mVideoOutput = videoOutput;
    }

    public RawAudioOutput getRawAudioOutput() {
        return mAudioOutput;
    }

    @Override
    public long getDuration() {
        // Both sides are converted to microseconds first, so audio of 2 s against video of 1.5 s
        // gives 2 s.
        return Math.max(Timebase.getMicrosecondsFromSampleCount(mAudioOutput.getAudioSampleCount()),
                Timebase.getMicrosecondsFromDuration(mVideoOutput.getVideoDuration()));
    }

    @Override
    public int getSourceType() {
        if (mVideoOutput instanceof MemoryRawVideo) {
            return 0;
        }

        return 1;
    }

    @Override
    public int getAudioSampleCount() {
        return Timebase.getSampleCountFromMicroseconds(getDuration());
    }

    @Override
    public long getVideoDuration() {
        return Timebase.getDurationFromMicroseconds(getDuration());
    }

    @Override
    public int getFrameCount() {
        return mVideoOutput.getFrameCount();
    }

    @Override
    public ThumbnailFrame getThumbnail(long position) {
        return mVideoOutput.getThumbnail(position);
    }

    @Override
    public RawAudioIterator newAudioIterator(int sampleIndex) {
        // The returned iterator also delivers video from the same point.
        RawMovieIterator combinedIterator = newMovieIterator();

        long microseconds = Timebase.getMicrosecondsFromSampleCount(sampleIndex);

        combinedIterator.seekTo(microseconds);

        return combinedIterator;
    }

    @Override
    public RawVideoIterator newVideoIterator(long position) {
        RawMovieIterator combinedIterator = newMovieIterator();

        long microseconds = Timebase.getMicrosecondsFromDuration(position);

        combinedIterator.seekTo(microseconds);

        return combinedIterator;
    }

    @Override
    public RawMovieIterator newMovieIterator() {
        return new MovieIterator();
    }

    private class MovieIterator implements RawMovieIterator {
        private RawAudioIterator mAudioIterator;
        private RawVideoIterator mVideoIterator;

        /**
         * Samples handed out so far, silence included, counted from the start of the movie.
         */
        private int mAudioPosition;

        public MovieIterator() {
            seekTo(0L);
        }

        /**
         * Synchronized with seekTo, so a seek cannot swap the audio iterator or reset
         * mAudioPosition in the middle of a read.
         */
        @Override
        public synchronized AudioFrame getNextAudioFrame() throws InterruptedException {
            if (mAudioIterator == null) {
                // audio exhausted: pad with silence up to the combined length
                if (mAudioPosition >= getAudioSampleCount()) {
                    return null;
                }
                // Pads in pieces of at most 220500 samples: with 100000 combined samples and 60000
                // delivered, one 40000-sample silence comes back and the next call returns null.
                AudioFrame frame = AudioFrameUtil.newFlexibleSilence(
                        getAudioSampleCount() - mAudioPosition);
                mAudioPosition += frame.getSampleCount();
                return frame;
            }
            AudioFrame frame = mAudioIterator.getNextAudioFrame();
            if (frame != null) {
                mAudioPosition += frame.getSampleCount();
                return frame;
            }
            // Dropping the finished audio iterator makes the recursive call take the silence
            // branch, so the recursion goes at most one level deep.
            mAudioIterator = null;
            return getNextAudioFrame();
        }

        @Override
        public VideoFrame getNextVideoFrame() throws InterruptedException {
            return mVideoIterator.getNextVideoFrame();
        }

        @Override
        public synchronized void seekTo(long time) {
            // Both iterators are rebuilt from the current outputs, and the sample position
            // restarts from the requested time.
            mAudioPosition = Timebase.getSampleCountFromMicroseconds(time);
            mAudioIterator = mAudioOutput.newAudioIterator(mAudioPosition);
            mVideoIterator = mVideoOutput.newVideoIterator(
                    Timebase.getDurationFromMicroseconds(time));
        }

        @Override
        public void seekAudioTo(int sampleIndex) throws InterruptedException {
            seekTo(Timebase.getMicrosecondsFromSampleCount(sampleIndex));
        }

        @Override
        public int getAudioSampleCount() {
            return RawMovieOutputCombiner.this.getAudioSampleCount();
        }
    }
}
