package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * type 0 focuses and clicks the view itself; types 1 and above are AppLovin's own ad view touch
 * listeners (adview.b's and t1's).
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
                // AppLovin's adview.b touch listener: focus the view and let it handle the touch.
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                return false;
            default:
                // AppLovin's t1 touch listener consumes every touch.
                return true;
        }
    }
}
