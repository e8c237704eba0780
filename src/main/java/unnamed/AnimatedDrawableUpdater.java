/*
 * On each animation frame, reads the animated float, updates the ring color in the shared
 * RingParams, applies that progress to the spinner drawable with false as its third argument, then
 * invalidates the drawable so it redraws.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatedDrawableUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final SpinnerDrawable drawable;

    public final RingParams ringParams;

    public AnimatedDrawableUpdater(SpinnerDrawable spinnerDrawable, RingParams ringParams) {
        this.drawable = spinnerDrawable;
        this.ringParams = ringParams;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        RingParams ringParams = this.ringParams;
        SpinnerDrawable.updateRingColor(floatValue, ringParams);
        this.drawable.applyRingProgress(floatValue, ringParams, false);
        this.drawable.invalidateSelf();
    }
}
