/*
 * Layout modifier node that hands all of its measuring to a replaceable three-argument block.
 */
package unnamed;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class LayoutModifierImpl extends Modifier.Node implements MeasuringModifier {

    /**
     * Must be set before measure runs. Its return value is cast to LayoutMetrics.
     */
    public Function3 measureBlock;

    @Override
    public LayoutMetrics measure(MeasureContext measureContext, PlaybackSource measurable, long j) {
        // The packed constraints long is wrapped before the block receives the context, the
        // measurable and the constraints, in that order.
        ConstraintUtils constraints = new ConstraintUtils(j);
        return (LayoutMetrics) measureBlock.invoke(measureContext, measurable, constraints);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LayoutModifierImpl(measureBlock=");
        builder.append(measureBlock);
        builder.append(')');
        return builder.toString();
    }
}
