/*
 * Video source that reports its duration and frame count, serves thumbnails by position and opens
 * iterators at a duration.
 */
package tv.quasalia.media.frame.flow;

import tv.quasalia.media.frame.ThumbnailFrame;

public interface RawVideoOutput {
    RawVideoIterator newVideoIterator(long duration);

    long getVideoDuration();

    int getFrameCount();

    ThumbnailFrame getThumbnail(long position);
}
