/*
 * Declares drawing operations that take offsets and sizes as two floats packed into one long.
 * Static helpers fill in default arguments and then call the matching draw method. Each helper
 * takes a bit mask in which a set bit replaces one argument with its default, so callers pass
 * placeholder values for the defaulted slots. Default extents come from offsetMinus applied to
 * getSize, which reads the draw context.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public interface DrawingScope extends MagnifierParams {

    static void drawRectDefaults(DrawingScope scope, long color, long topLeft, long size, long cornerRadius,
            DrawPaint paint, int mask) {
        // Only bit 2 is honoured here. It moves the rectangle to the origin, while size, corner
        // radius and paint always pass through unchanged.
        scope.drawRect(color, (mask & 2) != 0 ? 0L : topLeft, size, cornerRadius, paint);
    }

    static void drawCircleDefaults(DrawingScope scope, long color, float radius, long center, float alpha, DrawPaint paint, int mask) {
        // Bit 2 uses half the smaller dimension as the radius, so a 100 by 60 area gives 30. Bit 4
        // uses the area center, bit 8 full alpha and bit 16 the default paint.
        scope.drawCircle(color, (mask & 2) != 0 ? TimeValue.minDimension(scope.getSize()) / 2.0F : radius, (mask & 4) != 0 ? scope.getCenter() : center, (mask & 8) != 0 ? 1.0F : alpha, (mask & 16) != 0 ? Defaults.DEFAULT : paint);
    }

    static void drawLineDefaults(DrawingScope scope, long color, long topLeft, long size, float alpha, uq0 stroke, int mask) {
        // The offset is defaulted first so that the bit 4 size below is measured from the offset
        // actually used.
        if ((mask & 2) != 0) {
            topLeft = 0L;
        }
        // Bit 4 stretches the line to the far corner of the area. Bit 32 drops the stroke, and bit
        // 64 selects blend mode 3 instead of 0.
        scope.drawLine(color, topLeft, (mask & 4) != 0 ? offsetMinus(scope.getSize(), topLeft) : size, (mask & 8) != 0 ? 1.0F : alpha, (mask & 32) != 0 ? null : stroke, (mask & 64) != 0 ? 3 : 0);
    }

    static void drawImageDefaults(DrawingScope scope, q01 image, long topLeft, long size, float alpha, DrawPaint paint, int mask) {
        long offset;
        long extent;
        if ((mask & 2) != 0) {
            offset = 0L;
        } else {
            offset = topLeft;
        }
        if ((mask & 4) != 0) {
            extent = offsetMinus(scope.getSize(), offset);
        } else {
            extent = size;
        }
        // Unlike drawLine, the fallback blend mode here is 6 rather than 0.
        scope.drawImage(image, offset, extent, (mask & 8) != 0 ? 1.0F : alpha, (mask & 16) != 0 ? Defaults.DEFAULT : paint, (mask & 64) != 0 ? 3 : 6);
    }

    static void drawImageRectDefaults(DrawingScope scope, ImageSource image, long srcSize, long dstSize, float alpha, uq0 stroke, int quality, int mask) {
        long targetSize;
        if ((mask & 16) != 0) {
            targetSize = srcSize;
        } else {
            targetSize = dstSize;
        }
        // The source offset is always 0L. Bit 16 makes the destination size equal the source size,
        // bit 32 forces full alpha and bit 512 forces quality 1.
        scope.drawImageRect(image, 0L, srcSize, targetSize, (mask & 32) != 0 ? 1.0F : alpha, stroke, (mask & 512) != 0 ? 1 : quality);
    }

    static void drawPathDefaults(DrawingScope scope, PathClipper path, q01 brush, float alpha, yvb style, int mask) {
        scope.drawPath(path, brush, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? Defaults.DEFAULT : style, (mask & 32) != 0 ? 3 : 0);
    }

    static void drawPainterDefaults(dk6 owner, q01 brush, long topLeft, long size, long cornerRadius, DrawPaint paint, int mask) {
        long offset;
        long extent;
        if ((mask & 2) != 0) {
            offset = 0L;
        } else {
            offset = topLeft;
        }
        if ((mask & 4) != 0) {
            extent = offsetMinus(owner.scope.getSize(), offset);
        } else {
            extent = size;
        }
        // Alpha is fixed at 1.0, and the default extent is measured against the size of
        // owner.scope.
        owner.drawPainter(brush, offset, extent, cornerRadius, 1.0F, (mask & 32) != 0 ? Defaults.DEFAULT : paint);
    }

    static void drawPathOffsetDefaults(DrawingScope scope, PathClipper path, long color, float alpha, DrawPaint paint, int mask) {
        scope.drawPathAt(path, color, (mask & 4) != 0 ? 1.0F : alpha, (mask & 8) != 0 ? Defaults.DEFAULT : paint);
    }

    static void drawArcDefaults(DrawingScope scope, long color, float sweepAngle, float startAngle, long topLeft, long size, float alpha, yvb style, int mask) {
        scope.drawArc(color, sweepAngle, startAngle, topLeft, size, (mask & 64) != 0 ? 1.0F : alpha, style);
    }

    static void drawPointsDefaults(DrawingScope scope, long color, long start, long end, float width, int mask) {
        // Bit 16 selects cap 0; otherwise cap 1 is passed.
        scope.drawPoints(color, start, end, width, (mask & 16) != 0 ? 0 : 1);
    }

    static void drawTextDefaults(DrawingScope scope, TextToDraw text, float radius, yvb style, int mask) {
        // The center is always taken from the scope; only the radius and the style can be
        // defaulted.
        scope.drawText(text, (mask & 2) != 0 ? TimeValue.minDimension(scope.getSize()) / 2.0F : radius, scope.getCenter(), (mask & 16) != 0 ? Defaults.DEFAULT : style);
    }

    // Subtracts two packed float pairs component-wise.
    static long offsetMinus(long first, long second) {
        // The high 32 bits hold x and the low 32 bits hold y as raw float bits. For example, (10,
        // 8) minus (2, 3) gives (8, 5), which is the extent from offset (2, 3) to the edge of a 10
        // by 8 area.
        float x = Float.intBitsToFloat((int) (first >> 32)) - Float.intBitsToFloat((int) (second >> 32));
        float y = Float.intBitsToFloat((int) (first & 4294967295L)) - Float.intBitsToFloat((int) (second & 4294967295L));
        // Masking y's bits to 32 keeps sign extension of a negative float's bits from overwriting
        // x in the high half.
        return (((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L);
    }

    void drawLine(long color, long topLeft, long size, float alpha, uq0 stroke, int blendMode);

    void drawImage(q01 image, long topLeft, long size, float alpha, DrawPaint paint, int blendMode);

    void drawRect(long color, long topLeft, long size, long cornerRadius, DrawPaint paint);

    void drawArc(long color, float sweepAngle, float startAngle, long topLeft, long size, float alpha, yvb style);

    void drawImageRect(ImageSource image, long srcOffset, long srcSize, long dstSize, float alpha, uq0 stroke, int quality);

    void drawPath(PathClipper path, q01 brush, float alpha, DrawPaint paint, int blendMode);

    void drawPathAt(PathClipper path, long color, float alpha, DrawPaint paint);

    LayoutDirection getLayoutDirection();

    default long getSize() {
        // The packed size is the draw context's getDuration value, and getCenter derives its
        // center from that same value.
        return getDrawContext().getDuration();
    }

    default long getCenter() {
        return AttemptRunner.center(getDrawContext().getDuration());
    }

    void drawCircle(long color, float radius, long center, float alpha, DrawPaint paint);

    void drawText(TextToDraw text, float radius, long center, DrawPaint paint);

    CompositeHelper getDrawContext();

    void drawPoints(long color, long start, long end, float width, int cap);
}
