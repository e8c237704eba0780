/*
 * Media3 frame metadata listener whose callback body is empty, so each frame's timing and format
 * data is ignored.
 */
package unnamed;

import android.media.MediaFormat;
import androidx.media3.exoplayer.video.VideoFrameMetadataListener;

public final class NoOpVideoFrameListener implements VideoFrameMetadataListener {

    @Override
    public final void onVideoFrameAboutToBeRendered(long presentationTime, long releaseTime, androidx.media3.common.Format format, MediaFormat mediaFormat) {
    }
}
