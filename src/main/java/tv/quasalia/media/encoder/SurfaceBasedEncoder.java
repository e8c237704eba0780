/*
 * Contract for encoders fed through a window surface: set up with an EGL core, draw into
 * getEncoderSurface, submit with encodeCurrentSurface, drain with startDequeueThread, then
 * releaseResource.
 */
package tv.quasalia.media.encoder;

import java.io.IOException;

import tv.quasalia.media.exporter.VideoPacketList;
import tv.quasalia.media.gles.EglCore;
import tv.quasalia.media.gles.WindowSurface;

public interface SurfaceBasedEncoder {
    void setup(EglCore eglCore, int width, int height) throws IOException;

    WindowSurface getEncoderSurface();

    boolean isFinishedEncoding();

    /**
     *
     * @param presentationTime presentation time in ns
     */
    void encodeCurrentSurface(long presentationTime);

    VideoPacketList getVideoPacketList();

    void startDequeueThread(int timeout_usec);

    void releaseResource();
}
