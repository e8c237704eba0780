/*
 * A draw-behind callback that strokes a rounded rectangle in the given color, using the given
 * stroke size and corner radius. The rectangle is inset by half the stroke on the left, right and
 * bottom. Its top sits half a stroke above the drawing area.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CircleDrawer implements Function1 {
    public final long color;
    public final float size;
    public final float radius;

    public CircleDrawer(long color, float size, float radius) {
        this.color = color;
        this.size = size;
        this.radius = radius;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawingScope onDrawBehind = (DrawingScope) obj;
        PathClipper pathClipper = PathPool.obtain();
        float size = this.size;
        float halfSize = size / 2.0F;
        // getSize packs width in the high 32 bits and height in the low 32 bits. Example: width
        // 100 and stroke size 4 give halfSize 2 and right 98, so the stroke's outer edge meets the
        // area's edge.
        float right = Float.intBitsToFloat((int) (onDrawBehind.getSize() >> 32)) - halfSize;
        float bottom = Float.intBitsToFloat((int) (onDrawBehind.getSize() & 0xffffffffL)) - halfSize;
        float radius = this.radius;
        // Corner radii packed as two floats: x in the high 32 bits, y in the low 32 bits.
        long bottomLeftRadius = (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL;
        long bottomRightRadius = (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL;
        // Top at minus half the stroke centers the top edge's stroke above the area. The first two
        // corner radii are zero, and only the last two get radius.
        PathClipper.addRoundRectDefault(pathClipper, new RoundedRectangle(halfSize + 0.0F, -size / 2.0F, right, bottom, 0L, 0L, bottomRightRadius, bottomLeftRadius));
        StrokeStyle strokeStyle = new StrokeStyle(0, 0, size, 0.0F, 30);
        DrawingScope.drawPathWithDefaults(onDrawBehind, pathClipper, color, 0.0F, strokeStyle, 52);
        // Returns the unit result; the drawing is the only effect.
        return UnitResult.INSTANCE;
    }
}
