/*
 * Animator TypeEvaluator that interpolates each edge of a start and an end Rect and returns a new
 * Rect, leaving both inputs unmodified.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class RectEvaluator implements TypeEvaluator {
    @Override 
    public final Object evaluate(float f, Object obj, Object obj2) {
        Rect rect = (Rect) obj;
        Rect rect2 = (Rect) obj2;
        int left = rect.left;
        // Each edge is start + (int)((end - start) * f), truncated toward zero: for left 10, end
        // 20 and f 0.55 the step is (int) 5.5 = 5, giving 15.
        int newLeft = left + (int) ((rect2.left - left) * f);
        int top = rect.top;
        int newTop = top + (int) ((rect2.top - top) * f);
        int right = rect.right;
        int newRight = right + (int) ((rect2.right - right) * f);
        int bottom = rect.bottom;
        return new Rect(newLeft, newTop, newRight, bottom + (int) ((rect2.bottom - bottom) * f));
    }
}
