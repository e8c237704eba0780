/*
 * Implements DrawingScope by turning each draw request into a call on canvasState.canvas with a
 * paint prepared for that request. Two paints are created on first use and then reused: a fill
 * paint and a stroke paint, picked by obtainPaint from the PaintStyle. configurePaint (brush or no
 * brush) and configureFillPaint (solid color) then set color, shader, alpha, color filter, blend
 * mode and bitmap filtering, writing a property only when it differs from what the paint already
 * holds. Positions and sizes arrive as longs packing two floats, x or width in the high 32 bits
 * and y or height in the low 32 bits.
 */
package unnamed;

import android.graphics.Paint;

public final class CanvasDrawScope implements DrawingScope {
    public final DrawState canvasState;
    public final CompositeHelper drawContext;
    /**
     * Created lazily by obtainPaint with style 0 and reused by every fill draw, so it keeps
     * whatever the previous draw set until a later call overwrites it.
     */
    public PaintController fillPaint;
    /**
     * Created with style 1 by whichever of obtainPaint or drawPoints runs first, and then shared
     * by both.
     */
    public PaintController strokePaint;

    /**
     * Starts with default density, left-to-right direction and zero size; until canvasState.canvas
     * is replaced, draw calls go to UnsupportedDrawScope.instance.
     */
    public CanvasDrawScope() {
        DrawState drawParams = new DrawState();
        drawParams.density = TextBindingAdapter.defaultDensity;
        drawParams.layoutDirection = WritingDirection.Ltr;
        drawParams.canvas = UnsupportedDrawScope.instance;
        drawParams.size = 0L;
        this.canvasState = drawParams;
        // canvasState is assigned before this, so the helper, which receives this scope while it
        // is still being built, finds the state already set.
        this.drawContext = new CompositeHelper(this);
    }

    /**
     * Gets the cached paint for the style, then either lets the brush apply itself or resets the
     * paint to a brush-less state, and then syncs color filter, blend mode and bitmap filtering.
     * Each setter runs only when the current value differs, so a run of identical draws writes
     * nothing.
     */
    public final PaintController configurePaint(PaintBrush brush, PaintStyle style, float alpha, BorderStroke colorFilter, int blendMode, int filterQuality) {
        PaintController paint = obtainPaint(style);
        Paint wrapped = (Paint) paint.target;
        if (brush != null) {
            // The brush receives alpha and the current scope size and writes into the paint
            // itself, so the color and alpha branch below is skipped.
            brush.applyTo(alpha, getSize(), paint);
        } else {
            // Clears a shader left by an earlier brush draw on this shared paint.
            if (paint.callback != null) {
                paint.setShader2(null);
            }
            long currentColor = Integers.fromArgb(wrapped.getColor());
            long j = ColorValue.UNSPECIFIED;
            if (!ColorValue.sameColor(currentColor, j)) {
                paint.setColor2(j);
            }
            // The paint stores alpha as 0 to 255 and alpha here is a fraction, so the stored value
            // is scaled first; 255 reads as 1.0 and 128 as about 0.502.
            if (wrapped.getAlpha() / 255.0f != alpha) {
                paint.setAlpha2(alpha);
            }
        }
        if (!Equality.areEqual(paint.tracker, colorFilter)) {
            paint.setColorFilter2(colorFilter);
        }
        if (paint.mode != blendMode) {
            paint.setBlendMode(blendMode);
        }
        // filterQuality is matched against the paint's flag as 1 for on and 0 for off; any other
        // value never matches and so always triggers the setter.
        if ((wrapped.isFilterBitmap() ? 1 : 0) != filterQuality) {
            paint.setFilterBitmap2(filterQuality);
        }
        return paint;
    }

    /**
     * Solid-color counterpart of configurePaint, static with the scope passed in. It always clears
     * any shader and always leaves bitmap filtering on.
     */
    public static PaintController configureFillPaint(CanvasDrawScope drawScope, long color, PaintStyle style, float alpha, BorderStroke colorFilter, int blendMode) {
        PaintController paint = drawScope.obtainPaint(style);
        Paint wrapped = (Paint) paint.target;
        if (alpha != 1.0f) {
            // Folds alpha into the color's own alpha instead of setting it apart: a color whose
            // alpha reads 0.8 drawn at 0.5 becomes 0.4. At 1.0 the color passes through unchanged.
            color = ColorValue.withAlpha(ColorValue.alphaOf(color) * alpha, color);
        }
        if (!ColorValue.sameColor(Integers.fromArgb(wrapped.getColor()), color)) {
            paint.setColor2(color);
        }
        if (paint.callback != null) {
            paint.setShader2(null);
        }
        if (!Equality.areEqual(paint.tracker, colorFilter)) {
            paint.setColorFilter2(colorFilter);
        }
        if (paint.mode != blendMode) {
            paint.setBlendMode(blendMode);
        }
        if (!wrapped.isFilterBitmap()) {
            paint.setFilterBitmap2(1);
        }
        return paint;
    }

    @Override
    public void drawCircle(long j, float centerX, long j2, float alpha, PaintStyle style) {
        this.canvasState.canvas.drawCircle(centerX, j2, configureFillPaint(this, j, style, alpha, null, 3));
    }

    public void drawImageTinted(BitmapImage image, BorderStroke colorFilter) {
        this.canvasState.canvas.drawPath(image, configurePaint(null, FillStyle.INSTANCE, 1.0f, colorFilter, 3, 1));
    }

    @Override
    public void drawImage(PaintBrush brush, long j, long size, float alpha, PaintStyle style, int blendMode) {
        // Despite its name this draws an oval. The bounds come from offset j and size: left is the
        // float in j's high 32 bits, top the float in its low 32 bits, and right and bottom add
        // the size's width and height.
        this.canvasState.canvas.drawOval(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)), Float.intBitsToFloat((int) (j >> 32)) + Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)) + Float.intBitsToFloat((int) (size & 4294967295L)), configurePaint(brush, style, alpha, null, blendMode, 1));
    }

    @Override
    public void drawLine(long j, long p1, long p2, float alpha, BorderStroke colorFilter, int blendMode) {
        DrawingCanvas canvas = this.canvasState.canvas;
        // Draws a filled oval in color j, with bounds unpacked from p1 as offset and p2 as size
        // the same way as drawImage.
        canvas.drawOval(Float.intBitsToFloat((int) (p1 >> 32)), Float.intBitsToFloat((int) (p1 & 4294967295L)), Float.intBitsToFloat((int) (p1 >> 32)) + Float.intBitsToFloat((int) (p2 >> 32)), Float.intBitsToFloat((int) (p1 & 4294967295L)) + Float.intBitsToFloat((int) (p2 & 4294967295L)), configureFillPaint(this, j, FillStyle.INSTANCE, alpha, colorFilter, blendMode));
    }

    @Override
    public void drawPath(PathClipper path, PaintBrush brush, float alpha, PaintStyle style, int blendMode) {
        this.canvasState.canvas.drawRoundRect(path, configurePaint(brush, style, alpha, null, blendMode, 1));
    }

    @Override
    public void drawPathOffset(PathClipper path, long j, float alpha, PaintStyle style) {
        this.canvasState.canvas.drawRoundRect(path, configureFillPaint(this, j, style, alpha, null, 3));
    }

    /**
     * Draws one line from p1 to p2 on the shared stroke paint. Every property this draw relies on
     * is reset here: no shader, no color filter, blend mode 3, miter 4, join 0 and bitmap
     * filtering on. Values left by an earlier draw therefore do not leak into it.
     */
    @Override
    public void drawPoints(long j, long p1, long p2, float strokeWidth, int cap) {
        DrawingCanvas canvas = this.canvasState.canvas;
        PaintController paint = this.strokePaint;
        if (paint == null) {
            paint = PreconditionChecks.createPaintController();
            paint.setStyle2(1);
            this.strokePaint = paint;
        }
        Paint wrapped = (Paint) paint.target;
        if (!ColorValue.sameColor(Integers.fromArgb(wrapped.getColor()), j)) {
            paint.setColor2(j);
        }
        if (paint.callback != null) {
            paint.setShader2(null);
        }
        if (!Equality.areEqual(paint.tracker, null)) {
            paint.setColorFilter2(null);
        }
        if (paint.mode != 3) {
            paint.setBlendMode(3);
        }
        if (wrapped.getStrokeWidth() != strokeWidth) {
            paint.setStrokeWidth2(strokeWidth);
        }
        if (wrapped.getStrokeMiter() != 4.0f) {
            wrapped.setStrokeMiter(4.0f);
        }
        if (paint.getStrokeCapCode() != cap) {
            paint.setStrokeCap2(cap);
        }
        if (paint.getStrokeJoinCode() != 0) {
            paint.setStrokeJoin2(0);
        }
        if (!wrapped.isFilterBitmap()) {
            paint.setFilterBitmap2(1);
        }
        canvas.drawLine(p1, p2, paint);
    }

    @Override
    public void drawImageRect(BitmapImage image, long srcOffset, long srcSize, long dstSize, float alpha, BorderStroke colorFilter, int blendMode) {
        this.canvasState.canvas.drawImage(image, srcOffset, srcSize, dstSize, configurePaint(null, FillStyle.INSTANCE, alpha, colorFilter, 3, blendMode));
    }

    @Override
    public void drawRect(long j, long p1, long p2, long p3, PaintStyle style) {
        // Draws a rounded rectangle in color j at full alpha; p1 is the offset, p2 the size, and
        // p3 packs the corner radii for x and y.
        this.canvasState.canvas.drawRoundRect(Float.intBitsToFloat((int) (p1 >> 32)), Float.intBitsToFloat((int) (p1 & 4294967295L)), Float.intBitsToFloat((int) (p1 >> 32)) + Float.intBitsToFloat((int) (p2 >> 32)), Float.intBitsToFloat((int) (p1 & 4294967295L)) + Float.intBitsToFloat((int) (p2 & 4294967295L)), Float.intBitsToFloat((int) (p3 >> 32)), Float.intBitsToFloat((int) (p3 & 4294967295L)), configureFillPaint(this, j, style, 1.0f, null, 3));
    }

    @Override
    public void drawSector(long j, float startAngle, float sweepAngle, long j2, long size, float alpha, StrokeStyle style) {
        // Draws an arc in color j inside bounds built from offset j2 and size, sweeping sweepAngle
        // from startAngle.
        this.canvasState.canvas.drawArc(Float.intBitsToFloat((int) (j2 >> 32)), Float.intBitsToFloat((int) (j2 & 4294967295L)), Float.intBitsToFloat((int) (j2 >> 32)) + Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (j2 & 4294967295L)) + Float.intBitsToFloat((int) (size & 4294967295L)), startAngle, sweepAngle, configureFillPaint(this, j, style, alpha, null, 3));
    }

    @Override
    public float getDensity() {
        return this.canvasState.density.getDensity();
    }

    @Override
    public WritingDirection getLayoutDirection() {
        return this.canvasState.layoutDirection;
    }

    @Override
    public float getFontScale() {
        return this.canvasState.density.getFontScale();
    }

    /**
     * Returns the cached fill paint for FillStyle.INSTANCE and the cached stroke paint for a
     * StrokeStyle, creating each on first request. For strokes it then copies width, cap, miter
     * and join from the style, changing only values that differ.
     */
    public final PaintController obtainPaint(PaintStyle style) {
        if (Equality.areEqual(style, FillStyle.INSTANCE)) {
            PaintController paintController = this.fillPaint;
            if (paintController != null) {
                return paintController;
            }
            PaintController createPaintController = PreconditionChecks.createPaintController();
            createPaintController.setStyle2(0);
            this.fillPaint = createPaintController;
            return createPaintController;
        } else if (!(style instanceof StrokeStyle)) {
            // Any other style goes to ConfigurableDispatcher.throwUnsupportedOperation, and null
            // is returned if that call comes back.
            ConfigurableDispatcher.throwUnsupportedOperation();
            return null;
        } else {
            PaintController paint = this.strokePaint;
            if (paint == null) {
                paint = PreconditionChecks.createPaintController();
                paint.setStyle2(1);
                this.strokePaint = paint;
            }
            Paint wrapped = (Paint) paint.target;
            float strokeWidth = wrapped.getStrokeWidth();
            StrokeStyle stroke = (StrokeStyle) style;
            float f = stroke.width;
            if (strokeWidth != f) {
                paint.setStrokeWidth2(f);
            }
            if (paint.getStrokeCapCode() != stroke.cap) {
                paint.setStrokeCap2(stroke.cap);
            }
            if (wrapped.getStrokeMiter() != stroke.miter) {
                wrapped.setStrokeMiter(stroke.miter);
            }
            if (paint.getStrokeJoinCode() == stroke.join) {
                return paint;
            }
            paint.setStrokeJoin2(stroke.join);
            return paint;
        }
    }

    @Override
    public void drawCircle(TextSource brush, float radius, long j, PaintStyle style) {
        this.canvasState.canvas.drawCircle(radius, j, configurePaint(brush, style, 1.0f, null, 3, 1));
    }

    @Override
    public CompositeHelper getDrawContext() {
        return this.drawContext;
    }
}
