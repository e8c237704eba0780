/*
 * Sink that takes video frames one by one plus an end signal, with a factory.
 */
package tv.quasalia.media.frame.flow;

import tv.quasalia.media.frame.VideoFrame;

public interface RawVideoInput {

    void addVideoFrame(VideoFrame frame);

    void setVideoFinished();

    interface Factory {
        RawVideoInput create();
    }
}
