package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * type 0 focuses and clicks the view itself; types 1 and above hand the event to outside handlers.
 */
public final class ClickFocusTouchListener implements View.OnTouchListener {
    public final int type;

    public ClickFocusTouchListener(int i) {
        type = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (type) {
            case 0: {
                int state = FocusTouchHost.state;
                // Focuses and clicks the view when the touch goes down.
                if (motionEvent.getAction() == 0) {
                    view.requestFocus();
                    view.performClick();
                }
                // Returns true for every action, so the view's own touch handling never receives
                // the event.
                return true;
            }
            case 1:
                return com.applovin.impl.adview.b.c(view, motionEvent);
            default:
                return com.applovin.impl.t1.E(view, motionEvent);
        }
    }
}
