/*
 * Lays out and draws a Compose Painter. In measure, computeScaledSize reshapes the incoming
 * constraints by the painter's intrinsic size and contentScale, when sizeToIntrinsics is on and
 * the painter reports a size. The intrinsic-measure methods reuse it to raise the child's answers.
 * draw scales the painter to the canvas size with contentScale, offsets it by alignment and draws
 * it, then draws the node's content at the original origin. Sizes travel as longs packing two
 * floats: in this size math the high 32 bits serve as width and the low 32 bits as height.
 */
package unnamed;
import androidx.compose.ui.graphics.painter.Painter;


public final class PainterModifier extends ModifierNodeBase implements ModifierLocalConsumer, DrawingNode {

    public Painter painter;
    public Alignment alignment;
    public float alpha;
    public boolean sizeToIntrinsics;
    public ColorFilter2 colorFilter;
    public ContentScale contentScale;

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    public final boolean needsIntrinsicSizing() {
        // This is false when sizeToIntrinsics is off or the painter reports the unspecified size;
        // measuring then ignores the painter.
        return this.sizeToIntrinsics && this.painter.getIntrinsicSize() != 9205357640488583168L;
    }

    public final long computeScaledSize(long j) {
        boolean z = ConstraintUtils.hasBoundedWidth(j) && ConstraintUtils.hasBoundedHeight(j);
        boolean z2 = ConstraintUtils.hasFixedWidth(j) && ConstraintUtils.hasFixedHeight(j);
        // If j is fixed on both axes, or bounded on both while intrinsics are not needed, the
        // result comes straight from j's max width and height without reading the painter.
        if ((!needsIntrinsicSizing() && z) || z2) {
            return ConstraintUtils.copy(j, ConstraintUtils.getMaxWidth(j), 0, ConstraintUtils.getMaxHeight(j), 0, 10);
        }
        long intrinsicSize = this.painter.getIntrinsicSize();
        // hasFiniteHeight tests the high half, which is used as the width here. A non-finite half
        // falls back to j's minimum on that axis, and both values are then clamped into j.
        int iK = hasFiniteHeight(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize >> 32))) : ConstraintUtils.getMinWidth(j);
        int iJ = hasFiniteWidth(intrinsicSize) ? Math.round(Float.intBitsToFloat((int) (intrinsicSize & 4294967295L))) : ConstraintUtils.getMinHeight(j);
        int iG = ConstraintsFactory.constrainWidth(iK, j);
        int iF = ConstraintsFactory.constrainHeight(iJ, j);
        // The clamped ints are packed as floats with the width in the high 32 bits. For example,
        // 200 by 100 puts the bits of 200f high and 100f low.
        long jFloatToRawIntBits = (((long) Float.floatToRawIntBits(iG)) << 32) | (((long) Float.floatToRawIntBits(iF)) & 4294967295L);
        if (needsIntrinsicSizing()) {
            // The source size for scaling keeps each finite intrinsic value and takes the clamped
            // value on any axis where the intrinsic value is not finite.
            float fIntBitsToFloat = !hasFiniteHeight(this.painter.getIntrinsicSize()) ? Float.intBitsToFloat((int) (jFloatToRawIntBits >> 32)) : Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() >> 32));
            float fIntBitsToFloat2 = !hasFiniteWidth(this.painter.getIntrinsicSize()) ? Float.intBitsToFloat((int) (jFloatToRawIntBits & 4294967295L)) : Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() & 4294967295L));
            long jFloatToRawIntBits2 = (((long) Float.floatToRawIntBits(fIntBitsToFloat2)) & 4294967295L) | (((long) Float.floatToRawIntBits(fIntBitsToFloat)) << 32);
            // A zero clamped width or height yields size 0 without asking contentScale. Otherwise
            // the source is multiplied by the factor contentScale computes for fitting it into the
            // clamped size.
            jFloatToRawIntBits = (Float.intBitsToFloat((int) (jFloatToRawIntBits >> 32)) == 0.0f || Float.intBitsToFloat((int) (4294967295L & jFloatToRawIntBits)) == 0.0f) ? 0L : ColumnScopeKt.scaleSize(jFloatToRawIntBits2, this.contentScale.computeScaleFactor(jFloatToRawIntBits2, jFloatToRawIntBits));
        }
        // The scaled size is rounded and clamped into j again, so the result stays within the
        // incoming constraints.
        return ConstraintUtils.copy(j, ConstraintsFactory.constrainWidth(Math.round(Float.intBitsToFloat((int) (jFloatToRawIntBits >> 32))), j), 0, ConstraintsFactory.constrainHeight(Math.round(Float.intBitsToFloat((int) (jFloatToRawIntBits & 4294967295L))), j), 0, 10);
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope intrinsicScope, Measurable measurable, int i) {
        if (needsIntrinsicSizing()) {
            // This takes the larger of the painter's scaled minimum width, under constraints built
            // from i, and the child's answer, so neither is undercut.
            return Math.max(ConstraintUtils.getMinWidth(computeScaledSize(ConstraintsFactory.create(0, i, 7))), measurable.getTrailingCount(i));
        }
        return measurable.getTrailingCount(i);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope intrinsicScope, Measurable measurable, int i) {
        if (needsIntrinsicSizing()) {
            // This is the height counterpart of the width intrinsics: the painter-derived minimum
            // height competes with the child's value.
            return Math.max(ConstraintUtils.getMinHeight(computeScaledSize(ConstraintsFactory.create(i, 0, 13))), measurable.getCountOf(i));
        }
        return measurable.getCountOf(i);
    }

    @Override
    public final MeasureResult measure(Density density, Measurable measurable, long j) {
        // The child is measured with the adjusted constraints, the layout takes exactly its size,
        // and DispatchFunction places it.
        Placeable placeableItemAt = measurable.getItemAt(computeScaledSize(j));
        int i = placeableItemAt.width;
        int i2 = placeableItemAt.height;
        return density.layout(i, i2, EmptyMap.INSTANCE, new DispatchFunction(placeableItemAt, 8));
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope intrinsicScope, Measurable measurable, int i) {
        if (needsIntrinsicSizing()) {
            return Math.max(ConstraintUtils.getMinWidth(computeScaledSize(ConstraintsFactory.create(0, i, 7))), measurable.getLeadingCount(i));
        }
        return measurable.getLeadingCount(i);
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope intrinsicScope, Measurable measurable, int i) {
        if (needsIntrinsicSizing()) {
            return Math.max(ConstraintUtils.getMinHeight(computeScaledSize(ConstraintsFactory.create(i, 0, 13))), measurable.getIndexOf(i));
        }
        return measurable.getIndexOf(i);
    }

    @Override
    public final String toString() {
        return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ')';
    }

    // 9205357640488583168L is a packed pair of NaN floats, marking an unspecified size.
    public static boolean hasFiniteWidth(long j) {
        // The sign bit is masked off before the comparison, so negative values are judged like
        // positive ones. This method reads the low half; hasFiniteHeight reads the high half.
        return !PackedFloatPair.isEqual(j, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L))) & Integer.MAX_VALUE) < 2139095040;
    }

    public static boolean hasFiniteHeight(long j) {
        return !PackedFloatPair.isEqual(j, 9205357640488583168L) && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32))) & Integer.MAX_VALUE) < 2139095040;
    }

    @Override
    public final void draw(DrawScope drawScope) {
        long iX;
        CanvasDrawScope canvasDrawScope = drawScope.canvasScope;
        long intrinsicSize = this.painter.getIntrinsicSize();
        // On each axis a finite intrinsic value is kept; otherwise the canvas size on that axis is
        // used.
        float fIntBitsToFloat = hasFiniteHeight(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize >> 32)) : Float.intBitsToFloat((int) (canvasDrawScope.getSize() >> 32));
        float fIntBitsToFloat2 = hasFiniteWidth(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize & 4294967295L)) : Float.intBitsToFloat((int) (canvasDrawScope.getSize() & 4294967295L));
        long jFloatToRawIntBits = (((long) Float.floatToRawIntBits(fIntBitsToFloat2)) & 4294967295L) | (((long) Float.floatToRawIntBits(fIntBitsToFloat)) << 32);
        // An empty canvas on either axis draws at size zero without consulting contentScale.
        if (Float.intBitsToFloat((int) (canvasDrawScope.getSize() >> 32)) == 0.0f || Float.intBitsToFloat((int) (canvasDrawScope.getSize() & 4294967295L)) == 0.0f) {
            iX = 0;
        } else {
            iX = ColumnScopeKt.scaleSize(jFloatToRawIntBits, this.contentScale.computeScaleFactor(jFloatToRawIntBits, canvasDrawScope.getSize()));
        }
        // Both sizes are rounded to whole pixels, width in the high half, before alignment
        // computes the painter's offset inside the canvas for the layout direction.
        long jA = this.alignment.align(((((long) Math.round(Float.intBitsToFloat((int) (iX & 4294967295L)))) & 4294967295L) | (((long) Math.round(Float.intBitsToFloat((int) (iX >> 32)))) << 32)), ((((long) Math.round(Float.intBitsToFloat((int) (canvasDrawScope.getSize() & 4294967295L)))) & 4294967295L) | (((long) Math.round(Float.intBitsToFloat((int) (canvasDrawScope.getSize() >> 32)))) << 32)), drawScope.getLayoutDirection());
        float fIntBitsToFloat3 = (int) (jA >> 32);
        float fIntBitsToFloat4 = (int) (jA & 4294967295L);
        ((KindChangeHandler) canvasDrawScope.drawContext.transform).translate(fIntBitsToFloat3, fIntBitsToFloat4);
        try {
            // The translation is undone right after the painter draws and before drawContent, so
            // child content keeps the original origin.
            this.painter.draw(drawScope, iX, this.alpha, this.colorFilter);
            ((KindChangeHandler) canvasDrawScope.drawContext.transform).translate(-fIntBitsToFloat3, -fIntBitsToFloat4);
            drawScope.drawContent();
        } catch (Throwable th) {
            ((KindChangeHandler) canvasDrawScope.drawContext.transform).translate(-fIntBitsToFloat3, -fIntBitsToFloat4);
            // The catch path reverses the same translation before rethrowing, so an exception from
            // the painter leaves the canvas transform as it was.
            throw th;
        }
    }
}
