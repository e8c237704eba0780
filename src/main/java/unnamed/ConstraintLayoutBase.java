/*
 * Base for widget groups that measure their children through a measurer taken from the parent
 * container and cached. markWidgetsInGroup flags each non-null widget in the first widgetCount
 * slots as belonging to a group. measureChild loads the size behaviours and sizes into one reused
 * request, lets the measurer compute, and copies the results onto the child. Subclasses supply
 * measureContent.
 */
package unnamed;

public abstract class ConstraintLayoutBase extends WidgetGroup2 {
    public int measuredWidthHint = 0;
    public int measuredHeightHint = 0;
    public int measuredLeft = 0;
    public int measuredRight = 0;
    public int measuredTop = 0;
    public int measuredBottom = 0;
    public boolean measuredFlag = false;
    public int measuredBaseline = 0;
    public int measuredExtra = 0;
    public final MeasureRequest measureParams = new MeasureRequest();
    public WidgetMeasurer cachedMeasurer = null;

    @Override
    public final void markWidgetsInGroup() {
        for (int i = 0; i < widgetCount; i++) {
            LayoutWidget widget = widgets[i];
            if (widget != null) {
                widget.inGroup = true;
            }
        }
    }

    public final void measureChild(LayoutWidget widget, SizeBehavior horizontalBehavior, int horizontalSize, SizeBehavior verticalBehavior, int verticalSize) {
        WidgetMeasurer measurer;
        // Borrow the measurer from the parent container until one is found
        while (true) {
            measurer = cachedMeasurer;
            if (measurer != null) {
                break;
            }
            LayoutWidget parentWidget = parent;
            if (parentWidget == null) {
                break;
            }
            // The parent is cast to WidgetContainer, so a parent of any other type throws
            // ClassCastException. The borrowed measurer is stored in cachedMeasurer, so later
            // calls skip this lookup.
            cachedMeasurer = ((WidgetContainer) parentWidget).measurer;
        }
        // The same MeasureRequest object serves every child, and each call overwrites its fields.
        // The results below must be read before the next call.
        MeasureRequest request = measureParams;
        request.horizontalBehavior = horizontalBehavior;
        request.verticalBehavior = verticalBehavior;
        request.horizontalSize = horizontalSize;
        request.verticalSize = verticalSize;
        measurer.measure(widget, request);
        // Copies the measurer's output onto the widget: width, height, whether it has a baseline,
        // and the baseline distance.
        widget.setWidth(request.measuredWidth);
        widget.setHeight(request.measuredHeight);
        widget.hasBaseline = request.measuredHasBaseline;
        widget.setBaselineDistance(request.measuredBaseline);
    }

    public abstract void measureContent(int i, int i2, int i3, int i4);
}
