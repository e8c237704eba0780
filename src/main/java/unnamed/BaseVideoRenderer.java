package unnamed;

import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;

/**
 * media3's MediaCodecVideoRenderer built from VideoRendererParams (the player's
 * MediaCodecCustomVideoRenderer extends it).
 */
public class BaseVideoRenderer extends MediaCodecVideoRenderer {
    public BaseVideoRenderer(VideoRendererParams params) {
        super(params.toBuilder());
    }
}
