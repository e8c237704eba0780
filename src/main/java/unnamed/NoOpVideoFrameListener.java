package unnamed;

import android.media.MediaFormat;

/**
 * Frame listener that ignores every callback and all its arguments
 */
public final class NoOpVideoFrameListener implements FrameMetadataListener {

    @Override
    public final void onFrameAboutToBeRendered(long presentationTime, long releaseTime, androidx.media3.common.Format format, MediaFormat mediaFormat) {
    }
}
