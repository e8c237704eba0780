package tv.quasalia.media.player;

import android.content.Context;
import android.os.Handler;

import com.google.android.exoplayer2.audio.d_2;
import com.google.android.exoplayer2.mediacodec.b_2;
import com.google.android.exoplayer2.o;
import com.google.android.exoplayer2.r;
import com.google.android.exoplayer2.text.j;
import com.google.android.exoplayer2.video.c_2;
import com.google.android.exoplayer2.video.e_2;

import java.util.ArrayList;

public class MuteRenderersFactory implements r {
    private Context mContext;

    public MuteRenderersFactory(Context context) {
        this.mContext = context;
    }

    // Only video renderers are created, so the resulting player has no sound
    @Override
    public o[] createRenderers(Handler eventHandler, e_2 videoListener,
            d_2 audioListener, j.a_2 textRendererOutput,
            com.google.android.exoplayer2.metadata.d_2.a_2 metadataRendererOutput) {
        // The audio, text and metadata listeners are never passed on, so no renderer exists for
        // them.
        ArrayList<o> renderersList = new ArrayList<>();
        buildVideoRenderers(mContext, eventHandler, videoListener, renderersList);
        // With the single video renderer, the array has length 1.
        return renderersList.toArray(new o[renderersList.size()]);
    }

    /**
     * Protected so a subclass can change the renderers. It must add them to renderersList, since
     * only that list is returned.
     */
    protected void buildVideoRenderers(Context context, Handler eventHandler,
                                       e_2 videoListener, ArrayList<o> renderersList) {
        renderersList.add( new c_2(context, b_2.a,
                5000L,
                eventHandler, videoListener, 50));
    }
}
