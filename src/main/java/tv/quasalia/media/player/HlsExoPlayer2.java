package tv.quasalia.media.player;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.b.h;
import com.google.android.exoplayer2.k;
import com.google.android.exoplayer2.o;
import com.google.android.exoplayer2.r;
import com.google.android.exoplayer2.s;

public class HlsExoPlayer2 extends s {
    public HlsExoPlayer2(r renderersFactory, h trackSelector, k loadControl) {
        super(renderersFactory, trackSelector, loadControl);
    }

    public void setBackgrounded() throws ExoPlaybackException {
        // With no renderers array, both methods return without doing anything.
        if (renderers != null) {
            for (final o rendererWrapper : renderers) {
                if (rendererWrapper.getTrackType() == 2) {
                    rendererWrapper.getState();
                }
            }
        }
    }

    /**
     * Walks the same track-type-2 renderers as setBackgrounded.
     */
    public void restoreBackgrounded() throws ExoPlaybackException {
        if (renderers != null) {
            for (final o rendererWrapper : renderers) {
                if (rendererWrapper.getTrackType() == 2) {
                    rendererWrapper.getState();
                }
            }
        }
    }
}
