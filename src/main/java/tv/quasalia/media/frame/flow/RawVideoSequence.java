/*
 * Plays a list of video outputs back to back as one video. Duration and frame count are sums over
 * the clips, and a timestamp is placed in a clip by subtracting whole clip durations in order. The
 * inner iterator runs each clip's own iterator in turn and shifts frames of later clips by the
 * total duration before them, so times keep rising across clip boundaries.
 */
package tv.quasalia.media.frame.flow;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import tv.quasalia.media.base.Timebase;
import tv.quasalia.media.frame.ThumbnailFrame;
import tv.quasalia.media.frame.VideoFrame;

public class RawVideoSequence implements RawVideoOutput {

    private List<RawVideoOutput> mVideos;

    public RawVideoSequence(
            Collection<? extends RawVideoOutput> videos)
    {
        mVideos = new ArrayList<RawVideoOutput>(videos);
    }
    /**
     * Returns the internal list itself, so edits through it change this sequence.
     */
    public List<RawVideoOutput> getVideoList() {
        return mVideos;
    }

    /**
     * Copies clips from startIdx inclusive to endIdx exclusive into a new sequence; List.subList
     * throws IndexOutOfBoundsException on bad bounds.
     */
    public RawVideoSequence slice(int startIdx, int endIdx) {
        return new RawVideoSequence(mVideos.subList(startIdx, endIdx));
    }
    @Override
    public long getVideoDuration() {
        long length = 0;

        for (RawVideoOutput video : mVideos) {
            length += video.getVideoDuration();
        }

        return length;
    }

    @Override
    public int getFrameCount() {
        int length = 0;

        for (int i = 0; i < mVideos.size(); i++) {
            length += mVideos.get(i).getFrameCount();
        }

        return length;
    }

    @Override
    public ThumbnailFrame getThumbnail(long timestamp) {
        int idx = 0;
        RawVideoOutput current = null;

        while (idx < mVideos.size()) {
            current = mVideos.get(idx);

            long duration = current.getVideoDuration();
            // A timestamp within 50 duration units of a clip's end is pushed into the next clip,
            // and a zero-duration clip stops the walk. Example with clips of 1000 and 2000: 970
            // passes the first clip (970 >= 950) leaving -30, which is clamped to 0 in the second
            // clip; 1500 leaves 500 in the second clip.
            if (timestamp >= duration - 50 && duration > 0) {
                timestamp -= duration;
                idx++;
            } else {
                if (timestamp < 0) timestamp = 0;
                break;
            }
        }

        // Past the last clip, the leftover timestamp goes to the last clip; an empty list yields
        // null.
        return current != null ?
                current.getThumbnail(timestamp)
                : null;
    }

    @Override
    public RawVideoIterator newVideoIterator(long timestamp) {
        return new VideoIterator(timestamp);
    }

    private class VideoIterator implements RawVideoIterator {

        private RawVideoIterator mIterator;
        private int mVideoIndex = 0;
        /**
         * Total duration of the clips before the current one, added to every returned frame's
         * time.
         */
        private long mTimestampBias = 0;

        public VideoIterator(long timestamp) {
            seekVideoTo(timestamp);
        }

        public void seekVideoTo(long timestamp) {
            int idx = 0;
            RawVideoOutput current = null;

            while (idx < mVideos.size()) {
                current = mVideos.get(idx);

                long duration = current.getVideoDuration();
                if (timestamp >= duration - 50 && duration > 0) {
                    timestamp -= duration;
                    mTimestampBias += duration;
                    idx++;
                } else {
                    if (timestamp < 0) timestamp = 0;
                    break;
                }
            }

            // When the timestamp runs past every clip, idx ends at the list size, so
            // getNextVideoFrame returns null at once.
            if (current != null) {
                mIterator = current.newVideoIterator(timestamp);
                mVideoIndex = idx;
            }
        }

        /**
         * Starts at the beginning of the clip at index, adding the durations of all earlier clips
         * to the bias; an index outside the list throws from List.get.
         */
        public void seekToIndex(int index){
            for(int i = 0; i < index; i++) {
                long duration = mVideos.get(i).getVideoDuration();
                mTimestampBias += duration;
            }

            RawVideoOutput current = mVideos.get(index);
            if(current != null) {
                mIterator = current.newVideoIterator(0);
                mVideoIndex = index;
            }
        }

        @Override
        public VideoFrame getNextVideoFrame() throws InterruptedException {
            while (mVideoIndex < mVideos.size()) {
                if (mIterator == null) {
                    mIterator = mVideos.get(mVideoIndex).newVideoIterator(0);
                }

                Log.v ("VIDEO_INDEX", "" + mVideoIndex);
                VideoFrame frame = mIterator.getNextVideoFrame();
                if (frame != null) {
                    return mTimestampBias != 0 ?
                            VideoFrame.addDurationTo(frame, mTimestampBias)
                            : frame;
                } else {
                    // A null frame means this clip is exhausted: its duration joins the bias, and
                    // the next loop pass opens the next clip from zero.
                    mTimestampBias += mVideos.get(mVideoIndex).getVideoDuration();
                    mIterator = null;
                    mVideoIndex++;
                }
            }
            return null;
        }
    }

    /**
     * Frames per second: total frames times one million over the total length converted to
     * microseconds.
     */
    public float getFrameRate() {
        return getFrameCount() * 1.f * 1000000.f / Timebase.getMicrosecondsFromDuration(getVideoDuration());
    }
}
