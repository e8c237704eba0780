/*
 * Wraps a movie iterator to cut it to a given video duration and audio sample count, shifting
 * video timestamps so the first frame lands at zero. Frames pass through until one lies beyond the
 * duration. Then a final frame at pts mDuration, reusing the last frame's buffer, closes the
 * video. Audio is trimmed to mSampleCount and padded with silence if the source ends early. The
 * first video frame's buffer is kept as the cover.
 */
package tv.quasalia.media.frame.flow;

import java.nio.ByteBuffer;

import tv.quasalia.media.frame.AudioFrame;
import tv.quasalia.media.frame.AudioFrameUtil;
import tv.quasalia.media.frame.VideoFrame;

public class RawVideoCutterIterator implements RawMovieIterator {
    private RawMovieIterator mIterator;

    private long mStartPts = -1;
    private long mDuration;

    private ByteBuffer mCover = null;

    private VideoFrame mLastFrame = null;
    private boolean mEndReached = false;

    private int mPassedSamples = 0;
    private int mSampleCount = 0;

    public RawVideoCutterIterator(RawMovieIterator base, long duration, int sampleCount) {
        mIterator = base;
        mDuration = duration;
        mSampleCount = sampleCount;
    }

    @Override
    public VideoFrame getNextVideoFrame() throws InterruptedException {
        if (mEndReached) {
            return null;
        }

        VideoFrame frame = mIterator.getNextVideoFrame();
        if (frame != null && mCover == null) {
            mCover = frame.getBuffer();
        }

        if (frame == null) {
            return frame;
        }

        if (mStartPts == -1) {
            mStartPts = frame.getPts();
        }

        long passDuration = frame.getPts() - mStartPts;

        // With start pts 1000 and duration 5000, a frame at 6500 has passed 5500, so the video
        // ends with the previous frame's image at pts 5000.
        if (passDuration > mDuration) {
            mEndReached = true;
            return new VideoFrame(
                    mLastFrame.getBuffer(), mDuration, mLastFrame.getColorFormat());
        }

        if (mStartPts > 0) {
            frame = VideoFrame.addDurationTo(frame, -mStartPts);
        }
        mLastFrame = frame;

        return frame;
    }

    @Override
    public void seekTo(long time) {
        mIterator.seekTo(time);
    }

    @Override
    public void seekAudioTo(int sampleIndex) throws InterruptedException {
        mIterator.seekAudioTo(sampleIndex);
    }

    @Override
    public int getAudioSampleCount() {
        return mSampleCount;
    }

    public int getPassedSamples() {
        return mPassedSamples;
    }

    @Override
    public AudioFrame getNextAudioFrame() throws InterruptedException {
        if (mPassedSamples >= mSampleCount) {
            return null;
        }

        AudioFrame frame = mIterator.getNextAudioFrame();
        if (frame == null) {
            // The source ended early, so the whole shortfall comes back as one silence: for
            // example, 300 samples when 700 of 1000 were passed. Once the count reaches the
            // target, the next call returns null.
            int maxSamples = getAudioSampleCount() - mPassedSamples;
            mPassedSamples += maxSamples;

            return maxSamples > 0 ? AudioFrameUtil.newSilence(maxSamples) : null;
        }

        // Drops the part of the frame past the target: needing 200 samples of a 500-sample frame
        // keeps its first 200.
        AudioFrame result = AudioFrameUtil.slice(frame, 0,
                Math.min(mSampleCount - mPassedSamples, frame.getSampleCount()));

        mPassedSamples += result.getSampleCount();
        return result;
    }

    public ByteBuffer getCover() {
        return mCover;
    }
}
