/*
 * Delays a size-dependent request until its ImageView has been laid out with a positive width and
 * height, then passes that size on and dispatches it. The view is held weakly. Pre-draw listening
 * follows the view's attach state: it is added on attach and removed on detach. After the first
 * usable size, every registration is dropped, so the request is dispatched once.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class ImageViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public LoadCallback callback;
    public final SizeAwareRequest target;
    /**
     * A weak reference keeps this listener from holding the view alive. It is cleared after
     * dispatch.
     */
    public final WeakReference viewRef;

    public ImageViewPreDrawListener(SizeAwareRequest request, ImageView imageView, LoadCallback loadCallback) {
        this.target = request;
        this.viewRef = new WeakReference<>(imageView);
        this.callback = loadCallback;
        imageView.addOnAttachStateChangeListener(this);
        // Without a window token the view is detached, and the attach callback adds the pre-draw
        // listener later.
        if (imageView.getWindowToken() != null) {
            imageView.getViewTreeObserver().addOnPreDrawListener(this);
        }
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        ImageView imageView = (ImageView) this.viewRef.get();
        if (imageView != null) {
            ViewTreeObserver viewTreeObserver = imageView.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                int width = imageView.getWidth();
                int height = imageView.getHeight();
                // A zero size, for example before the first layout, keeps waiting for a later
                // pre-draw pass.
                if (width > 0 && height > 0) {
                    // Both listeners are removed and the reference is cleared first, so another
                    // pre-draw cannot dispatch the request again.
                    imageView.removeOnAttachStateChangeListener(this);
                    viewTreeObserver.removeOnPreDrawListener(this);
                    this.viewRef.clear();
                    SizeAwareRequest request = this.target;
                    // The size tracker is updated before dispatch, so the dispatched request sees
                    // the measured width and height.
                    request.awaitingSize = false;
                    request.sizeTracker.update(width, height);
                    request.dispatch(imageView, this.callback);
                }
            }
        }
        // Returns true so the current frame is always drawn, whether or not the request was
        // dispatched.
        return true;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        // Each attach registers on the view's current tree observer. Detach removes it again, so
        // no callbacks are left after the view leaves the window.
        view.getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
    }
}
