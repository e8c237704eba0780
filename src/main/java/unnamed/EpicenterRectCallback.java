/*
 * Supplies one fixed rectangle as a transition's epicenter. Mode 0 always returns it, while any
 * other mode first rejects an empty rectangle.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {
    public final int mode;
    public final Rect epicenter;

    public EpicenterRectCallback(int i, Rect rect) {
        this.mode = i;
        this.epicenter = rect;
    }

    @Override
    public final Rect onGetEpicenter(Transition transition) {
        Rect rect = this.epicenter;
        switch (this.mode) {
            case 0:
                return rect;
            default:
                // A rectangle such as (10, 10, 10, 40) has zero width, so it is empty and the
                // transition gets null, meaning no epicenter.
                if (rect.isEmpty()) {
                    return null;
                }
                return rect;
        }
    }
}
