/*
 * Implements Importer over native code: each constructor hands the file path and an audio-only
 * flag to the native initialize, and queries, seeking, frame fetches, cropping and destroy all go
 * to native methods. The single-argument constructor is not audio-only. getFactory returns a
 * factory that captures a path and a mutable audio-only flag, creating a new importer on each
 * create().
 */
package tv.quasalia.media.importer;

import tv.quasalia.media.frame.Frame;
import tv.quasalia.util.NativeObject;

public class FFmpegImporter extends NativeObject implements Importer {
    public FFmpegImporter(String filePath) { initialize(filePath, false); }
    public FFmpegImporter(String filePath, boolean audioOnly) { initialize(filePath, audioOnly); }

    @Override
    public native boolean hasAudioStream();

    @Override
    public native boolean hasVideoStream();

    @Override
    public native int getAudioSampleCount();

    @Override
    public native long getVideoDuration();

    @Override
    public native String getMetadata(String key);

    @Override
    public void seekTo(long ts) { seekToImpl(ts); }

    /**
     * Fetches the next frame without skipping video frames.
     */
    @Override
    public Frame getFrame() { return getFrame(false); }

    @Override
    public native Frame getFrame(boolean skipVideoFrame);

    @Override
    public native void setCropParameter(float scaling, int centerX, int centerY, int viewportW, int viewportH);

    @Override
    public native void destroy();

    public static Factory getFactory(final String filePath) {
        return new Factory() {
            // The flag is read on each create(), so changing it affects only importers created
            // afterwards; setAudioOnlyFlag returns the same factory for chaining.
            boolean audioOnly = false;

            @Override
            public Importer create() {
                return new FFmpegImporter(filePath, audioOnly);
            }

            @Override
            public Factory setAudioOnlyFlag(boolean v) {
                audioOnly = v;
                return this;
            }
        };
    }

    private native void seekToImpl(long ts);
    public native void initialize(String filePath, boolean audioOnly);
}
