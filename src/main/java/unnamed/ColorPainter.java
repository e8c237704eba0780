/*
 * Paints its whole drawing area with one packed color, applying any alpha and color filter it was
 * given; it reports an unspecified intrinsic size and compares equal by color alone.
 */
package unnamed;

public final class ColorPainter extends Painter {

    public final long color;
    public BorderStroke colorFilter;
    public float alpha = 1.0f;
    // Packed unspecified size
    public final long size = 9205357640488583168L;

    public ColorPainter(long j) {
        this.color = j;
    }

    /**
     * Stores the alpha for the next onDraw and returns true to report it as handled by this
     * painter.
     */
    @Override
    public final boolean applyAlpha(float f) {
        this.alpha = f;
        return true;
    }

    @Override
    public final boolean applyColorFilter(BorderStroke borderStroke) {
        this.colorFilter = borderStroke;
        return true;
    }

    @Override
    public final long getIntrinsicSize() {
        return this.size;
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        DrawingScope.drawRect(drawScope, this.color, 0L, 0L, this.alpha, this.colorFilter, 86);
    }

    /**
     * Alpha and color filter are ignored, so two painters with the same color are equal even if
     * they draw differently; hashCode likewise hashes only the color.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorPainter)) {
            return false;
        }
        ColorPainter colorPainter = (ColorPainter) obj;
        return ColorValue.isSame(this.color, colorPainter.color);
    }

    @Override
    public final int hashCode() {
        int i = ColorValue.hashSeed;
        return Long.hashCode(this.color);
    }

    @Override
    public final String toString() {
        return "ColorPainter(color=" + ColorValue.toDisplayString(this.color) + ")";
    }
}
