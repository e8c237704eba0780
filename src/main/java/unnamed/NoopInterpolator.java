/*
 * Identity interpolator: it returns the input fraction unchanged, so the animation progresses
 * linearly.
 */
package unnamed;

import android.view.animation.Interpolator;

import tv.quasalia.widget.LiveSongIconView;

public final class NoopInterpolator implements Interpolator {
    @Override 
    public final float getInterpolation(float f) {
        int i = LiveSongIconView.DEFAULT_STATE;
        return f;
    }
}
