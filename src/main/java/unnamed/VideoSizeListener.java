/*
 * Player listener that stores each new video width and height as a PointF on the VideoPlayer and
 * asks it to apply the size. First-frame events are ignored.
 */
package unnamed;

import android.graphics.PointF;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;

public final class VideoSizeListener implements Player.Listener {

    public final VideoPlayer player;

    public VideoSizeListener(VideoPlayer videoPlayer) {
        this.player = videoPlayer;
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize size) {
        PointF videoSize = new PointF(size.width, size.height);
        VideoPlayer videoPlayer = this.player;
        videoPlayer.videoSize = videoSize;
        videoPlayer.applyVideoSize();
    }
}
