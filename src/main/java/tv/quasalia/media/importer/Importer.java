/*
 * Contract for a media source that reports its streams, lengths and metadata, seeks, and returns
 * decoded frames one at a time until it returns null. The Factory builds a fresh instance for each
 * use.
 */
package tv.quasalia.media.importer;

import tv.quasalia.media.frame.Frame;

public interface Importer {
    boolean hasAudioStream();
    boolean hasVideoStream();

    int getAudioSampleCount();

    long getVideoDuration();

    String getMetadata(String key);

    void seekTo(long duration);

    Frame getFrame(boolean audioOnly);
    Frame getFrame();

    void setCropParameter(float scaling, int centerX, int centerY, int viewportW, int viewportH);

    void destroy();

    public static interface Factory {
        Importer create();
        Importer.Factory setAudioOnlyFlag(boolean v);
    }
}
