/*
 * Measures one child and adds leading and trailing space along one axis. The space is derived from
 * startOffset, endOffset and the child's position of handle used as an alignment line. When handle
 * is a LayoutHolder2 the axis is vertical and height grows. Otherwise the axis is horizontal and
 * width grows, and the cross size stays the child's own.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import kotlin.collections.MapsKt;

public final class TextSelectionMeasurePolicy extends Modifier.Node
        implements tj6 {

    public BindingBase handle;

    public float startOffset;

    public float endOffset;

    @Override
    public final LayoutMetrics f(
            fx7 layoutMeasure,
            PlaybackSource measurable,
            long constraints) {
        BindingBase handle = this.handle;
        float startOffset = this.startOffset;
        float endOffset = this.endOffset;
        boolean isStartHandle = handle instanceof LayoutHolder2;
        LinePoint placeable = measurable.getItemAt(
            isStartHandle
                ? ConstraintUtils.b(constraints, 0, 0, 0, 0, 11)
                : ConstraintUtils.b(constraints, 0, 0, 0, 0, 14));
        int alignmentLinePosition =
            placeable.getAlignmentLine(handle);
        // Integer.MIN_VALUE means the child has no such alignment line, and it is then treated as
        // position 0.
        if (alignmentLinePosition == Integer.MIN_VALUE) {
            alignmentLinePosition = 0;
        }
        int handleWidth = isStartHandle ? placeable.height : placeable.width;
        int maxParentWidth =
        isStartHandle
            ? ConstraintUtils.maxHeight(constraints)
                : ConstraintUtils.maxWidth(constraints);
        // A NaN offset counts as 0, and any other offset goes through layoutMeasure.T.
        int offsetFromStart =
            !Float.isNaN(startOffset) ? layoutMeasure.T(startOffset)
                : 0;
        int offsetFromEnd =
            !Float.isNaN(endOffset) ? layoutMeasure.T(endOffset) : 0;
        // Both gaps are clamped so the child plus its gaps never exceed the maximum size. For
        // example: max 300, child 100, line at 20, start 50 and end 40. These give before = 30 and
        // after = clamp(-40, 0, 170) = 0, for a size of 130, or the minimum if that is larger.
        int xCenterOffset = MathUtils.clamp(
            (offsetFromStart - alignmentLinePosition),
            0,
            maxParentWidth - handleWidth);
        int width = MathUtils.clamp(
            (offsetFromEnd - handleWidth + alignmentLinePosition),
            0,
            (maxParentWidth - handleWidth) - xCenterOffset);
        int layoutWidth =
                isStartHandle ? placeable.width : Math.max(
                    placeable.width + xCenterOffset + width,
                    ConstraintUtils.minWidth(constraints));
        int layoutHeight =
                isStartHandle ? Math.max(
                    placeable.height + xCenterOffset + width,
                    ConstraintUtils.minHeight(constraints)) : placeable.height;
        return layoutMeasure.B(
            layoutWidth,
            layoutHeight,
            MapsKt.emptyMap(),
            new gh(
            handle,
            startOffset,
            xCenterOffset,
            layoutWidth,
            width,
            placeable,
            layoutHeight));
    }
}
