package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.lang.ref.WeakReference;

/**
 * One view's property animation in a PlayerSessionState animator set (the set's role of appcompat's
 * ViewPropertyAnimatorCompatSet, whose ViewPropertyAnimatorCompat keeps its view private): the view, held
 * weakly, and its animator's cancel, duration and listener.
 */
public final class PropertyAnimatorHandle {
    public final WeakReference<View> viewRef;

    public PropertyAnimatorHandle(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public void cancelAnimation() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public void setAnimDuration(long duration) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
    }

    public void setAnimationListener(PlayerCallback listener) {
        View view = viewRef.get();
        if (view != null) {
            ViewPropertyAnimator animator = view.animate();
            animator.setListener(listener);
        }
    }
}
