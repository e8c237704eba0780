/*
 * Measures one child at an exact size derived from the aspectWidth:aspectHeight ratio and the
 * incoming constraints, then reports the child's measured size as its own. Sizes travel as packed
 * longs, with width in the high 32 bits and height in the low 32.
 */
package unnamed;
import androidx.compose.ui.Modifier;


public final class AspectRatioMeasure extends Modifier.Node implements MeasuringModifier {
    public int aspectWidth;
    public int aspectHeight;

    @Override
    public final LayoutMetrics measure(MeasureContext scope, MeasurableNode measurable, long constraints) {
        long aspectRatio = PackedSize.fromAspect(aspectWidth, aspectHeight);
        long classificationConstraints = ConstraintsFactory.applyAspect(constraints, aspectRatio);
        long finalConstraints;
        // There are three branches. Bounded width with unbounded height derives width from height.
        // Unbounded width with bounded height derives height from width. Any other mix takes both
        // sides from the aspect-adjusted constraints.
        if (ConstraintUtils.getMaxWidth(constraints) != Integer.MAX_VALUE || ConstraintUtils.getMaxHeight(constraints) == Integer.MAX_VALUE) {
            if (ConstraintUtils.getMaxHeight(constraints) == Integer.MAX_VALUE && ConstraintUtils.getMaxWidth(constraints) != Integer.MAX_VALUE) {
                int maxHeight = (int) (classificationConstraints & 4294967295L);
                // Integer division truncates, and aspectHeight must be non-zero; e.g. aspect 16:9
                // with height 90 gives width 160.
                int width = aspectWidth * maxHeight / aspectHeight;
                finalConstraints = ConstraintsFactory.exact(width, width, maxHeight, maxHeight);
            } else {
                int maxWidth = (int) (classificationConstraints >> 32);
                int maxHeight = (int) (classificationConstraints & 4294967295L);
                finalConstraints = ConstraintsFactory.exact(maxWidth, maxWidth, maxHeight, maxHeight);
            }
        } else {
            int maxWidth = (int) (classificationConstraints >> 32);
            // Mirror of the other derived branch; aspectWidth must be non-zero, e.g. 16:9 with
            // width 160 gives height 90.
            int height = aspectHeight * maxWidth / aspectWidth;
            finalConstraints = ConstraintsFactory.exact(maxWidth, maxWidth, height, height);
        }
        // Min equals max on both axes, so the child is held to exactly the chosen size.
        LinePoint placeable = measurable.measure(finalConstraints);
        return scope.layout(placeable.width, placeable.height, EmptyMap.INSTANCE, new DispatchFunction(placeable, 7));
    }
}
