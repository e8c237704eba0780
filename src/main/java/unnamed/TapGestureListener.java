/*
 * Gesture listener that claims every down and single-tap-up event; returning true from onDown lets
 * GestureDetector go on to report the later tap.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public final boolean onDown(MotionEvent e) {
        if (e == null) throw null;
        return true;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        if (e == null) throw null;
        return true;
    }
}
