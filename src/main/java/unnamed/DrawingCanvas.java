/*
 * Drawing surface contract with calls for rectangles, round rectangles, ovals, circles, arcs,
 * lines, paths and images, each of which except rectangles takes a PaintController. It also
 * declares transforms, clips, and save/restore and layer pairs. Points, offsets and sizes are
 * passed as long values.
 */
package unnamed;

public interface DrawingCanvas {
    /**
     * Draws the config's rectangle by copying its four edges, always with fillType 1 and no paint.
     */
    static void drawRect(DrawingCanvas canvas, Config2 config) {
        canvas.drawRect(config.left, config.top, config.right, config.bottom, 1);
    }

    void drawImage(ImageSource source, PaintController paint);

    void translate(float dx, float dy);

    void drawCircle(float radius, long center, PaintController paint);

    void drawRoundRect(float left, float top, float right, float bottom,
                       float radiusX, float radiusY, PaintController paint);

    void drawLine(long start, long end, PaintController paint);

    void drawRect(float left, float top, float right, float bottom, int fillType);

    void scale(float sx, float sy);

    void save();

    void clipRect(Config2 clip, PaintController paint);

    void restore();

    void drawArc(float left, float top, float right, float bottom,
                 float startAngle, float sweepAngle, PaintController paint);

    void rotate(float degrees);

    void drawImageRect(ImageSource source, long srcOffset, long dstOffset, long dstSize,
                       PaintController paint);

    void drawPath(PathClipper path, PaintController paint);

    void saveLayer();

    void restoreLayer();

    void drawOval(float left, float top, float right, float bottom, PaintController paint);

    void concat(float[] matrix);

    void clipPath(PathClipper clip);
}
