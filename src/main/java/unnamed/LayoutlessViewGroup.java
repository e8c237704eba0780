/*
 * ViewGroup that always measures to 0 by 0 and reports no children, and whose layout requests,
 * forced layouts and onLayout do nothing. drawChildInLayer lets code draw a child onto a
 * DrawingCanvas through the platform drawChild after converting it with CanvasAdapter.toCanvas.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class LayoutlessViewGroup extends ViewGroup {

    public final void drawChildInLayer(DrawingCanvas canvas, View view, long drawingTime) {
        super.drawChild(CanvasAdapter.toCanvas(canvas), view, drawingTime);
    }

    public final void forceLayout() {

    }

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public final ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        // Returning null stops invalidation from travelling further up the parent chain from here.
        return null;

    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {

    }

    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.setMeasuredDimension(0, 0);
    }

    public final void requestLayout() {

    }

    public LayoutlessViewGroup(Context s) {
        super((Context) s);
    }
}
