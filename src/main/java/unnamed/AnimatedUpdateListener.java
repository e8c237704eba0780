/*
 * Feeds each frame of a ValueAnimator into one of six targets, picked by the listenerType given at
 * construction. The target is cast to the type that case expects, so a mismatched pair fails with
 * ClassCastException on the first frame rather than at construction.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

public final class AnimatedUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Values 0 to 4 pick a case; every other value takes the TextInputLayout branch.
     */
    public final int listenerType;
    public final Object target;

    public AnimatedUpdateListener(Object target, int listenerType) {
        this.listenerType = listenerType;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.listenerType;
        Object obj = this.target;
        switch (i) {
            case 0:
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ShapeBackground background = ((BottomSheetBehavior) obj).i;
                if (background != null) {
                    ShapeBackgroundState state = background.state;
                    // Equal progress is skipped, so repeated frames with the same value cause no
                    // redraw; with no background set, the frame is ignored.
                    if (state.progress != floatValue) {
                        state.progress = floatValue;
                        background.dirty = true;
                        background.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ((CollapsingToolbarLayout) obj).setScrimAlpha(((Integer) valueAnimator.getAnimatedValue()).intValue());
                return;
            case 2:
                // Scales a 0 to 1 float to a 0 to 255 alpha with truncation, so 0.5 gives 127.
                int floatValue2 = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
                ad4 scroller = (ad4) obj;
                scroller.c.setAlpha(floatValue2);
                scroller.d.setAlpha(floatValue2);
                scroller.s.invalidate();
                return;
            // Stores the animator's fraction, not its animated value, so the start and end values
            // the animator was given play no part here.
            case 3:
                ((FractionTarget) obj).fraction = valueAnimator.getAnimatedFraction();
                return;
            case 4:
                ((TabLayout) obj).scrollTo(((Integer) valueAnimator.getAnimatedValue()).intValue(), 0);
                return;
            default:
                ((TextInputLayout) obj).s0.p(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
        }
    }
}
