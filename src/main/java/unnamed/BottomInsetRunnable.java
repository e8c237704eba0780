/*
 * Runs one of three view jobs for an AnimatedView, chosen by variant. Variant 0 makes room for the
 * owner's gesture inset below its view, variant 1 calls the owner's show, and any other value
 * plays the entrance animation. Variant 0 and the default read the owner's view, sizes,
 * interpolators and durations, and do nothing when the view is null; variant 0 also writes
 * appliedGestureInset. Variant 0 measures the view's position on screen, so its result is only
 * meaningful once layout has placed the view.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public final class BottomInsetRunnable implements Runnable {
    public final int variant;
    public final AnimatedView owner;

    public BottomInsetRunnable(final AnimatedView owner, final int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0: {
                final View view = this.owner.view;
                if (view == null) {
                    return;
                }
                // From API 30 the height comes from the current window's bounds. Earlier versions
                // use the real size of the default display, with the rectangle's top-left corner
                // left at 0,0.
                final WindowManager windowManager = (WindowManager)this.owner.context.getSystemService("window");
                final Rect bounds;
                if (Build.VERSION.SDK_INT >= 30) {
                    bounds = windowManager.getCurrentWindowMetrics().getBounds();
                }
                else {
                    final Display display = windowManager.getDefaultDisplay();
                    final Point size = new Point();
                    display.getRealSize(size);
                    bounds = new Rect();
                    bounds.right = size.x;
                    bounds.bottom = size.y;
                }
                final int height = bounds.height();
                final int[] array = new int[2];
                view.getLocationOnScreen(array);
                // Bottom edge of the view in screen pixels. Example: screen height 2400, view top
                // at 2000 and view height 300 give 2300. With no translation, the space left below
                // the view is 100.
                final int n = array[1] + view.getHeight();
                // Space left below the view, counting its current translation
                final int n2 = height - n + (int)view.getTranslationY();
                AnimatedView owner = this.owner;
                final int inset = owner.gestureInset;
                // With enough room, only the applied inset is recorded and the margin is left as
                // it is; this branch never reduces an existing margin.
                if (n2 >= inset) {
                    owner.appliedGestureInset = inset;
                    return;
                }
                final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Without margin params the method returns before appliedGestureInset is updated,
                // so that field keeps its earlier value.
                if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                    Log.w(AnimatedView.TAG, "Unable to apply gesture inset because layout params are not MarginLayoutParams");
                    return;
                }
                owner = this.owner;
                owner.appliedGestureInset = owner.gestureInset;
                final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams)layoutParams;
                // Adds only the shortfall to the existing margin. Continuing the example with a
                // gesture inset of 150: 150 - 100 = 50 extra pixels of bottom margin, which lifts
                // the view's bottom edge to 2250.
                marginLayoutParams.bottomMargin = owner.appliedGestureInset - n2 + marginLayoutParams.bottomMargin;
                // The new margin takes effect only after the next layout pass.
                view.requestLayout();
                return;
            }
            case 1: {
                this.owner.show();
                return;
            }
            default: {
                final AnimatedLayout layout = this.owner.view;
                if (layout != null) {
                    // Only a view with a parent is made visible, but the animation below starts
                    // either way.
                    if (layout.getParent() != null) {
                        layout.setVisibility(0);
                    }
                    // Mode 1 fades and scales the view in; any other mode slides it up from below.
                    if (layout.getAnimationMode() == 1) {
                        // Alpha goes from 0 to 1 and scale from 0.8 to 1 in one AnimatorSet, so
                        // both finish together after fadeDuration. Each animator has its own
                        // AnimationUpdateListener, mode 0 for the fade and mode 1 for the scale,
                        // and the set gets a state listener with mode 3.
                        final ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                        ofFloat.setInterpolator(this.owner.fadeInterpolator);
                        final byte b = 0;
                        ofFloat.addUpdateListener(new AnimationUpdateListener(this.owner, 0, b));
                        final ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.8f, 1.0f);
                        ofFloat2.setInterpolator(this.owner.scaleInterpolator);
                        ofFloat2.addUpdateListener(new AnimationUpdateListener(this.owner, 1, b));
                        final AnimatorSet set = new AnimatorSet();
                        set.playTogether(ofFloat, ofFloat2);
                        set.setDuration(this.owner.fadeDuration);
                        set.addListener(new AnimationStateListener(this.owner, 3));
                        set.start();
                    }
                    else {
                        // The slide distance is the view's height plus its bottom margin when it
                        // has margin params. For example, height 200 and margin 50 start it 250 px
                        // down. The translation is set before the animator starts, so the view
                        // sits offset from the start instead of at its resting place.
                        int bottomMargin = layout.getHeight();
                        final ViewGroup.LayoutParams layoutParams2 = layout.getLayoutParams();
                        if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                            bottomMargin += ((ViewGroup.MarginLayoutParams)layoutParams2).bottomMargin;
                        }
                        ((View)layout).setTranslationY((float)bottomMargin);
                        final ValueAnimator.AnimatorUpdateListener animatorUpdateListener = new AnimationUpdateListener(this.owner, bottomMargin);
                        final ValueAnimator valueAnimator = new ValueAnimator();
                        // Translation animates back to 0 over slideDuration. The update listener
                        // is also given the start offset, and the state listener is attached with
                        // mode 1.
                        valueAnimator.setIntValues(bottomMargin, 0);
                        valueAnimator.setInterpolator(this.owner.slideInterpolator);
                        final AnimatedView owner = this.owner;
                        valueAnimator.setDuration(owner.slideDuration);
                        valueAnimator.addListener(new AnimationStateListener(owner, 1));
                        valueAnimator.addUpdateListener(animatorUpdateListener);
                        valueAnimator.start();
                    }
                }
            }
        }
    }
}
