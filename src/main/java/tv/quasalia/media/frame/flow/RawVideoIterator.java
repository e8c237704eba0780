/*
 * Pulls video frames one at a time; callers here treat null as the end.
 */
package tv.quasalia.media.frame.flow;

import tv.quasalia.media.frame.VideoFrame;

public interface RawVideoIterator {
    VideoFrame getNextVideoFrame() throws InterruptedException;
}
