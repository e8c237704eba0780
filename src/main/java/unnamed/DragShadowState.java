/*
 * Holds the drawing and animation state for one bitmap shadow: the rectangle it ends at, a
 * separate rectangle for its current bounds, and its alpha, scale, sort order and timing values,
 * along with an interpolator.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.animation.Interpolator;

public final class DragShadowState {
    public Interpolator interpolator;
    public long startTime;
    public int sortOrder;
    public long startDelay;
    public boolean isDrawing;
    public boolean isAnimating;
    public FanclubSelection listener;
    public float alpha = 1.0f;
    public float scale = 1.0f;
    public final BitmapDrawable drawable;
    public final Rect endBounds;
    public final Rect bounds;

    public DragShadowState(BitmapDrawable drawable, Rect rect) {
        this.drawable = drawable;
        this.endBounds = rect;
        // The copy lets bounds change while endBounds keeps the rectangle passed in.
        this.bounds = new Rect(rect);

        if (drawable != null) {
            // Alpha starts at 1, so the drawable starts fully opaque at 255.
            drawable.setAlpha((int) (this.alpha * 255.0f));
            drawable.setBounds(this.bounds);
        }
    }
}
