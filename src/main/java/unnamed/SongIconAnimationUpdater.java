/*
 * Animates the three bars of a LiveSongIconView from an integer ValueAnimator. Each bar reads from
 * its own 150-entry table at its own speed, and the view redraws at most once per 50 animated
 * units.
 */
package unnamed;

import android.animation.ValueAnimator;

import tv.quasalia.widget.LiveSongIconView;

public final class SongIconAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final LiveSongIconView iconView;
    public final float[] xOffsets;
    public final float xScale;
    public final float[] yOffsets;
    public final float yScale;
    public final float[] zOffsets;
    public final float zScale;

    public SongIconAnimationUpdater(LiveSongIconView liveSongIconView, float[] fArr, float f, float[] fArr2, float f2, float[] fArr3, float f3) {
        this.iconView = liveSongIconView;
        this.xOffsets = fArr;
        this.xScale = f;
        this.yOffsets = fArr2;
        this.yScale = f2;
        this.zOffsets = fArr3;
        this.zScale = f3;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        valueAnimator.getClass();
        Object animatedValue = valueAnimator.getAnimatedValue();
        animatedValue.getClass();
        int intValue = ((Integer) animatedValue).intValue();
        LiveSongIconView liveSongIconView = this.iconView;
        // Throttle: with phase 100, values 101 to 149 are ignored, and 150 triggers an update and
        // becomes the new phase.
        if (intValue - liveSongIconView.phase >= 50) {
            liveSongIconView.phase = intValue;
            // Dividing by the scale sets each bar's speed, and % 150 wraps the index. For example,
            // value 450 with xScale 2.0 gives 225 % 150 = 75. Each table needs at least 150
            // entries.
            liveSongIconView.barScaleFirst = this.xOffsets[((int) (intValue / this.xScale)) % 150];
            liveSongIconView.barScaleSecond = this.yOffsets[((int) (intValue / this.yScale)) % 150];
            liveSongIconView.barScaleThird = this.zOffsets[((int) (intValue / this.zScale)) % 150];
            liveSongIconView.invalidate();
        }
    }
}
