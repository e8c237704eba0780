/*
 * Subclasses SimpleExoPlayer so a player can be built from a renderers factory, track selector and
 * load control, taking the context from AppContainer's application. The two backgrounding methods
 * walk the inherited renderer array and pick out the renderers whose track type is 2.
 */
package tv.quasalia.media.player;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;

public class HlsExoPlayer2 extends SimpleExoPlayer {
    /**
     * The renderers factory decides which renderers the player gets, for example the video-only
     * set from MuteRenderersFactory.
     */
    public HlsExoPlayer2(RenderersFactory renderersFactory, TrackSelector trackSelector, LoadControl loadControl) {
        // ExoPlayer 2.14 builds the player from a Builder (the application's context).
        super(new SimpleExoPlayer.Builder(unnamed.AppContainer.getApp(), renderersFactory).setTrackSelector(trackSelector).setLoadControl(loadControl));
    }

    public void setBackgrounded() throws ExoPlaybackException {
        // Guards against a null inherited renderer array before iterating.
        if (renderers != null) {
            for (final Renderer rendererWrapper : renderers) {
                if (rendererWrapper.getTrackType() == 2) {
                    rendererWrapper.getState();
                }
            }
        }
    }

    /**
     * Walks the same renderers as setBackgrounded, with the same null guard and track-type filter.
     */
    public void restoreBackgrounded() throws ExoPlaybackException {
        if (renderers != null) {
            for (final Renderer rendererWrapper : renderers) {
                if (rendererWrapper.getTrackType() == 2) {
                    rendererWrapper.getState();
                }
            }
        }
    }
}
