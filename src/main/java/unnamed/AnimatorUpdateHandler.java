/*
 * Animator listener that copies each animated value onto the holder's target view, with kind
 * choosing the property: alpha for 0, both scale axes for 1, and translationY for every other
 * kind.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener
{
    public final int kind;
    public final WindowInsetsHolder holder;
    
    public AnimatorUpdateHandler(final WindowInsetsHolder holder, final int kind) {
        this.kind = 2;
        this.holder = holder;
    }
    
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final int kind = this.kind;
        final WindowInsetsHolder holder = this.holder;
        switch (kind) {
            case 0: {
                // Kinds 0 and 1 expect the animator to produce Float values; any other type makes
                // the cast throw ClassCastException.
                holder.targetView.setAlpha((float)valueAnimator.getAnimatedValue());
                break;
            }
            case 1: {
                final float floatValue = (float)valueAnimator.getAnimatedValue();
                final View targetView = holder.targetView;
                // One value drives both X and Y, so the view scales uniformly.
                targetView.setScaleX(floatValue);
                targetView.setScaleY(floatValue);
                break;
            }
            case 2: {
                // Here the animator must produce Integer values, which are widened to float for
                // translationY; the default branch does the same.
                final int intValue = (int)valueAnimator.getAnimatedValue();
                final TranslationKey key = WindowInsetsHolder.translationKey;
                holder.targetView.setTranslationY((float)intValue);
                break;
            }
            default: {
                final int intValue2 = (int)valueAnimator.getAnimatedValue();
                final TranslationKey key2 = WindowInsetsHolder.translationKey;
                holder.targetView.setTranslationY((float)intValue2);
                break;
            }
        }
    }
    
    public AnimatorUpdateHandler(final WindowInsetsHolder holder, final int kind, final byte marker) {
        this.kind = kind;
        this.holder = holder;
    }
}
