/*
 * Animatable PointF property of a Drawable. Reading it gives the top-left corner of the drawable's
 * bounds, and writing it moves the bounds to a new corner while keeping their size.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class BoundsPointProperty extends PointFProperty {

    /**
     * Scratch rectangle that each call overwrites with the drawable's current bounds.
     */
    public Rect bounds;

    @Override
    public PointF computePoint(Object obj) {
        Drawable drawable = (Drawable) obj;
        Rect rect = this.bounds;
        drawable.copyBounds(rect);
        return new PointF(rect.left, rect.top);
    }

    @Override
    public Object get(Object obj) {
        Drawable drawable = (Drawable) obj;
        Rect rect = this.bounds;
        drawable.copyBounds(rect);
        return new PointF(rect.left, rect.top);
    }

    @Override
    public void set(Object obj, Object obj2) {
        Drawable drawable = (Drawable) obj;
        PointF pointF = (PointF) obj2;
        Rect rect = this.bounds;
        drawable.copyBounds(rect);
        // Coordinates are rounded: bounds (10,20,110,70) with point (3.6,4.4) become (4,4,104,54).
        rect.offsetTo(Math.round(pointF.x), Math.round(pointF.y));
        drawable.setBounds(rect);
    }
}
