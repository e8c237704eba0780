/*
 * Placement callback that places the stored Placeable with a layer block at the sum of two packed
 * integer offsets. The z-index is 0.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawOffsetLambda extends LambdaBase implements Function1 {
    public final Placeable scope;
    public final long offset1;
    public final long offset2;
    public final Function1 drawStyle;

    public DrawOffsetLambda(Placeable scope, long offset1, long offset2, Function1 drawStyle) {
        super(1);
        this.scope = scope;
        this.offset1 = offset1;
        this.offset2 = offset2;
        this.drawStyle = drawStyle;
    }

    // Adds both packed offsets component-wise: x in the upper, y in the lower 32 bits
    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope drawCanvas = (Placeable.PlacementScope) obj;
        long j = this.offset1;
        long j2 = this.offset2;
        // Example: offset1 packing (10, 20) and offset2 packing (5, -3) place the Placeable at
        // (15, 17).
        drawCanvas.placeWithLayer(this.scope, (int) (j >> 32) + ((int) (j2 >> 32)), ((int) (j & 4294967295L)) + ((int) (j2 & 4294967295L)), 0.0f, this.drawStyle);
        return Unit.INSTANCE;
    }
}
