/*
 * DrawingCanvas implementation in which every method throws UnsupportedOperationException:
 * drawing, clipping, transforms, save, restore and flush alike. It keeps no state, so one shared
 * instance serves every caller. Code that reaches it with a real drawing call fails at once rather
 * than drawing nothing. All parameters are ignored.
 */
package unnamed;

public final class UnsupportedDrawScope implements DrawingCanvas {
    /**
     * The single shared instance, usable anywhere because the class keeps no state.
     */
    public static final UnsupportedDrawScope instance = new UnsupportedDrawScope();

    @Override
    public final void drawArc(float f, float f2, float f3, float f4, float f5, float f6, PaintController paintController) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawCircle(float f, long j, PaintController paintController) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawImage(ImageBitmap imageBitmap, long j, long j2, long j3, PaintController paintController) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawLine(long j, long j2, PaintController paintController) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawOval(float f, float f2, float f3, float f4, PaintController paintController) {
        throw new UnsupportedOperationException();
    }

    /**
     * This overload takes an int where the others take a paint, and it still throws.
     */
    @Override
    public final void drawRect(float f, float f2, float f3, float f4, int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawRoundRect(float f, float f2, float f3, float f4, float f5, float f6, PaintController paintController) {
        throw new UnsupportedOperationException();
    }

    /**
     * Has the same name as the rectangle overload but takes a PathClipper; it throws as well.
     */
    @Override
    public final void drawRoundRect(PathClipper pathClipper, PaintController paintController) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void drawPath(ImageBitmap imageBitmap, PaintController paintController) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipRect(Config2 config2, PaintController paintController) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clipPath(PathClipper pathClipper) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void rotate(float f) {
        throw new UnsupportedOperationException();
    }

    /**
     * Takes no arguments and throws like every other member.
     */
    @Override
    public final void drawContext() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void transform(float[] fArr) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void translate(float f, float f2) {
        throw new UnsupportedOperationException();
    }

    /**
     * save and restore both throw, so no save depth is ever tracked.
     */
    @Override
    public final void save() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void restore() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void scale(float f, float f2) {
        throw new UnsupportedOperationException();
    }

    /**
     * flush throws as well, so nothing is ever held back for a later flush.
     */
    @Override
    public final void flush() {
        throw new UnsupportedOperationException();
    }
}
