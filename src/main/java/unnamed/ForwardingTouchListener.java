/*
 * Watches touches on a host view, and when a drag leaves the view's bounds by more than the touch
 * slop, hands the gesture to a popup supplied by the subclass. Before forwarding, a press posts
 * delayed tap and long-press runnables, and release or exit cancels them. After startForwarding
 * succeeds, each event is translated into the popup content's coordinates and dispatched there
 * until the content stops accepting it, an up or cancel arrives, or the popup is gone. The
 * forwarding flag and activePointerId carry state between events, and detaching from the window
 * resets them.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public abstract class ForwardingTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {

    public final View hostView;
    public final float touchSlop;
    public final int tapTimeout;
    public final int longPressTimeout;
    public boolean forwarding;
    public int activePointerId;
    public PressRunnable pendingTap;
    public final int[] locationBuffer;
    public PressRunnable pendingLongPress;

    public ForwardingTouchListener(View view) {
        this.locationBuffer = new int[2];
        this.hostView = view;
        view.setLongClickable(true);
        // Registering for attach-state events lets a detach reset the forwarding state.
        view.addOnAttachStateChangeListener(this);
        ViewConfiguration config = ViewConfiguration.get(view.getContext());
        this.touchSlop = config.getScaledTouchSlop();
        this.tapTimeout = ViewConfiguration.getTapTimeout();
        // The long-press delay is the integer mean of the system long-press and tap timeouts; e.g.
        // 500 ms and 100 ms give 300 ms, which is earlier than a normal long press.
        this.longPressTimeout = (ViewConfiguration.getLongPressTimeout() + this.tapTimeout) / 2;
    }

    /**
     * removeCallbacks does nothing for a runnable that is not queued, so this can run whether or
     * not a press was posted.
     */
    public final void cancelPending() {
        if (this.pendingLongPress != null) {
            this.hostView.removeCallbacks(this.pendingLongPress);
        }
        if (this.pendingTap != null) {
            this.hostView.removeCallbacks(this.pendingTap);
        }
    }

    /**
     * Returns true whether or not a popup was showing, so in onTouch the call matters only for its
     * dismissal, which runs only when the forwarded event was not handled.
     */
    public boolean dismissPopup() {
        PopupHandle popup = getPopup();
        if (popup == null || !popup.isShowing()) {
            return true;
        }
        popup.dismiss();
        return true;
    }

    public abstract PopupHandle getPopup();

    public abstract boolean startForwarding();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean handled;
        // wasForwarding picks the path. An active forward routes the event to the popup; otherwise
        // the event is checked for a drag out of the view.
        boolean wasForwarding = this.forwarding;
        if (wasForwarding) {
            PopupHandle popup = getPopup();
            if (popup == null || !popup.isShowing()) {
                handled = false;
            } else {
                ToggleView content = popup.getContent();
                if (content == null || !content.isShown()) {
                    handled = false;
                } else {
                    // Translate the event from host view coordinates into the popup content's coordinates
                    MotionEvent popupEvent = MotionEvent.obtainNoHistory(event);
                    // Adding the host's screen location and subtracting the content's maps the
                    // point; with the host at (100, 200) and the content at (50, 300), (10, 10)
                    // becomes (60, -90).
                    this.hostView.getLocationOnScreen(this.locationBuffer);
                    float x1 = this.locationBuffer[0];
                    float y1 = this.locationBuffer[1];
                    popupEvent.offsetLocation(x1, y1);
                    content.getLocationOnScreen(this.locationBuffer);
                    popupEvent.offsetLocation(-this.locationBuffer[0], -this.locationBuffer[1]);
                    boolean dispatched = content.dispatchTouch(popupEvent, this.activePointerId);
                    popupEvent.recycle();
                    int action = event.getActionMasked();
                    // 1 and 3 are ACTION_UP and ACTION_CANCEL, so forwarding ends with the gesture
                    // even when the content accepted that event.
                    handled = dispatched && action != 1 && action != 3;
                }
            }
            // An unhandled event, including one where the popup or its content is gone, dismisses
            // the popup through dismissPopup.
            handled = handled || !dismissPopup();
        } else {
            boolean started;
            View view = this.hostView;
            // A disabled host never starts forwarding.
            if (!view.isEnabled()) {
                started = false;
            } else {
                started = false;
                int action = event.getActionMasked();
                switch (action) {
                    // On ACTION_DOWN the first pointer is recorded and the tap and long-press
                    // runnables are queued, reusing the same instances across presses.
                    case 0: {
                        this.activePointerId = event.getPointerId(0);
                        if (this.pendingTap == null) {
                            this.pendingTap = new PressRunnable(this, 0);
                        }
                        view.postDelayed(this.pendingTap, (long) this.tapTimeout);
                        if (this.pendingLongPress == null) {
                            this.pendingLongPress = new PressRunnable(this, 1);
                        }
                        view.postDelayed(this.pendingLongPress, (long) this.longPressTimeout);
                        break;
                    }
                    // An up or cancel before forwarding starts clears the queued runnables.
                    case 3:
                    case 1: {
                        cancelPending();
                        break;
                    }
                    case 2: {
                        int activeIndex = event.findPointerIndex(this.activePointerId);
                        // If the tracked pointer is absent from this event, as with
                        // activePointerId of -1 after a detach, the move is ignored.
                        if (activeIndex < 0) {
                            break;
                        }
                        float x = event.getX(activeIndex);
                        float y = event.getY(activeIndex);
                        // The slop widens the bounds on every side: with width 200 and slop 8, x =
                        // 207.9 stays inside, while x = 208 or x = -8.5 starts forwarding.
                        if (!(x >= -this.touchSlop && y >= -this.touchSlop && x < ((float) (view.getRight() - view.getLeft())) + this.touchSlop && y < ((float) (view.getBottom() - view.getTop())) + this.touchSlop)) {
                            cancelPending();
                            ViewParent parent = view.getParent();
                            // The parent is asked not to intercept, so it cannot take the gesture
                            // away while forwarding begins.
                            parent.requestDisallowInterceptTouchEvent(true);
                            started = startForwarding();
                            break;
                        } else {
                            break;
                        }
                    }
                    default:
                }
            }
            if (started) {
                // Cancel the host view's own touch handling once forwarding begins
                long now = SystemClock.uptimeMillis();
                MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                this.hostView.onTouchEvent(cancelEvent);
                cancelEvent.recycle();
            }
            handled = started;
        }
        this.forwarding = handled;
        // The event that ends forwarding is still reported as consumed, because wasForwarding is
        // true.
        return handled || wasForwarding;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        this.forwarding = false;
        this.activePointerId = -1;
        if (this.pendingTap != null) {
            this.hostView.removeCallbacks(this.pendingTap);
        }
    }
}
