/*
 * Drives alpha, translation, duration, listener and cancel on a view's ViewPropertyAnimator. The
 * view is held only weakly, so each call does nothing once the view has been collected.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimator {
    public final WeakReference viewRef;

    public ViewAnimator(View view) {
        // The weak reference lets the view be garbage collected while this object is still alive.
        this.viewRef = new WeakReference(view);
    }

    public final void animateAlpha(float f) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            // view.animate() returns the view's single ViewPropertyAnimator, so a duration or
            // listener set through this class applies to these alpha and translation animations
            // too.
            view.animate().alpha(f);
        }
    }

    public final void animateTranslationY(float f) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().translationY(f);
        }
    }

    public final void cancelAnimation() {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public final void setAnimDuration(long j) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(j);
        }
    }

    public final void setAnimationListener(PlayerEventFlag animatorListener) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            if (animatorListener != null) {
                // The listener is wrapped together with the view. Passing null removes the current
                // listener, which otherwise stays on the shared animator for later animations.
                view.animate().setListener(new AnimationListenerImpl(2, view, animatorListener));
            } else {
                view.animate().setListener(null);
            }
        }
    }
}
