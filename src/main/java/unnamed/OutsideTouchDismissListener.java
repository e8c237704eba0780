/*
 * Wraps the anchor view's existing touch listener. When a touch is released, it logs the event
 * through UtilityHub for the owner and both views, then hands the event to the wrapped listener.
 * It holds both views only weakly, so logging stops once either view has been collected.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

public final class OutsideTouchDismissListener implements View.OnTouchListener {

    public final TouchOwner owner;

    public final WeakReference<View> anchorRef;

    public final boolean enabled;

    public final View.OnTouchListener delegate;

    public final WeakReference<View> viewRef;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        view.getClass();
        motionEvent.getClass();
        View viewRef = (View)this.viewRef.get();
        View anchorRef = (View)this.anchorRef.get();
        // Action 1 is MotionEvent.ACTION_UP, so the event is logged once per gesture, at release,
        // and only while both views still exist.
        if (viewRef != null && anchorRef != null && motionEvent.getAction() == 1) {
            UtilityHub.logViewEvent(this.owner, viewRef, anchorRef);
        }

        // Returns the wrapped listener's result. With no wrapped listener it returns false, so the
        // touch is not consumed.
        if (this.delegate != null) {
            View.OnTouchListener delegate = this.delegate;
            return delegate.onTouch(view, motionEvent);
        }

        return false;
    }

    public OutsideTouchDismissListener(TouchOwner owner, View view, View view1) {
        this.owner = owner;
        this.anchorRef = new WeakReference(view1);
        this.viewRef = new WeakReference(view);
        // The wrapped listener is taken from view1 once, at construction.
        this.delegate = ViewTouchListeners.getTouchListener(view1);
        this.enabled = true;
    }
}
