/*
 * Placement callback. It packs widthPx and heightPx into one long, compares that with
 * containerSize, and passes the placeable with a packed x/y offset to DrawCanvas.g.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CenteredPlacementBlock extends LambdaBase implements Function1 {

    public final long containerSize;
    public final int widthPx;
    public final int heightPx;
    public final fx7 measureScope;
    public final LinePoint placeable;

    public CenteredPlacementBlock(AnimatedOffsetNode $outer,
                                     long containerSize, int widthPx, int heightPx,
                                     fx7 measureScope, LinePoint placeable) {
        super(1);
        this.containerSize = containerSize;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.measureScope = measureScope;
        this.placeable = placeable;
    }

    @Override
    public final Object invoke(Object value) {
        DrawCanvas canvas =
            (DrawCanvas) value;
        long size = ((long) this.widthPx << 32) | ((long) this.heightPx & 0xffffffffL);
        kj6 layoutDirection =
            this.measureScope.getLayoutDirection();
        long layerBlock = this.containerSize;
        // h and v are half the differences between the packed size and containerSize on each axis.
        float h = ((int) (size >> 32) - (int) (layerBlock >> 32)) / 2.0f;
        float v = ((int) (size & 0xffffffffL) - (int) (layerBlock & 0xffffffffL)) / 2.0f;
        // q is -1 for Ltr and 1 otherwise, and r is always 0. So x is 0 in Ltr and round(2h)
        // otherwise. For example, width 200 against 100 gives h = 50, so x is 0 or 100, while y
        // stays 0.
        float q = layoutDirection == kj6.Ltr ? -1.0f : -1.0f * -1.0f;
        float r = (1.0f + -1.0f) * v;
        long packed = Math.round(h * (q + 1.0f));
        // x goes in the high 32 bits and y in the low 32 bits, masked so that a negative y cannot
        // overwrite x.
        long packedOffset =
            ((long) Math.round(r) & 0xffffffffL) | (packed << 32);
        DrawCanvas.g(
            canvas,
            this.placeable,
            packedOffset
        );
        return Unit.INSTANCE;
    }
}
