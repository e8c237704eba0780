package unnamed;

import android.content.Context;
import android.os.Handler;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.video.MediaCodecVideoRenderer;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

/**
 * The settings of a MediaCodecVideoRenderer.Builder as fields, as the player's video renderer
 * sets them; the ones left unset keep the builder's defaults.
 */
public final class VideoRendererParams {
    public final Context context;
    public MediaCodecSelector mediaCodecSelector = MediaCodecSelector.DEFAULT;
    public long allowedJoiningTimeMs;
    public Handler eventHandler;
    public VideoRendererEventListener eventListener;
    public int maxDroppedFramesToNotify;

    public VideoRendererParams(Context context) {
        this.context = context;
    }

    public MediaCodecVideoRenderer.Builder toBuilder() {
        return new MediaCodecVideoRenderer.Builder(context)
                .setMediaCodecSelector(mediaCodecSelector)
                .setAllowedJoiningTimeMs(allowedJoiningTimeMs)
                .setEventHandler(eventHandler)
                .setEventListener(eventListener)
                .setMaxDroppedFramesToNotify(maxDroppedFramesToNotify);
    }
}
