/*
 * Supplies ExoPlayer with a renderer array holding a single MediaCodec video renderer. The audio,
 * text and metadata outputs passed to createRenderers are ignored. createRenderers collects
 * renderers into a list through the overridable buildVideoRenderers, then converts the list to the
 * array ExoPlayer expects.
 */
package tv.quasalia.media.player;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.video.MediaCodecVideoRenderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.metadata.MetadataOutput;

import java.util.ArrayList;

public class MuteRenderersFactory implements RenderersFactory {
    /**
     * Stored at construction and passed to every video renderer that is built.
     */
    private Context mContext;

    public MuteRenderersFactory(Context context) {
        this.mContext = context;
    }

    // Only video renderers are created, so the resulting player has no sound
    @Override
    public Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoListener,
            AudioRendererEventListener audioListener, TextOutput textRendererOutput,
            MetadataOutput metadataRendererOutput) {
        ArrayList<Renderer> renderersList = new ArrayList<>();
        // Subclasses can override buildVideoRenderers to add or replace list entries. The array
        // then holds whatever the list holds, one renderer by default.
        buildVideoRenderers(mContext, eventHandler, videoListener, renderersList);
        return renderersList.toArray(new Renderer[renderersList.size()]);
    }

    protected void buildVideoRenderers(Context context, Handler eventHandler,
                                       VideoRendererEventListener videoListener, ArrayList<Renderer> renderersList) {
        // In the MediaCodecVideoRenderer constructor, 5000L is the allowed joining time in
        // milliseconds and 50 is the dropped-frame count after which the listener is notified.
        renderersList.add( new MediaCodecVideoRenderer(context, MediaCodecSelector.DEFAULT,
                5000L,
                eventHandler, videoListener, 50));
    }
}
