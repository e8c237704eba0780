/*
 * Base for drawable content: subclasses supply onDraw and the intrinsic size, and may take over
 * alpha or color filter by returning true from applyAlpha or applyColorFilter. draw compares the
 * requested alpha, filter and layout direction with the cached ones, falling back to its own ko
 * paint and a layer when a subclass declines. It then calls k with the leftover width and height,
 * draws, and calls k again with the negated values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class Painter {
    /**
     * Reflects the last fallback change in draw: true after a partial alpha or non-null filter,
     * false after resetting either.
     */
    public boolean usesLayer;
    public uq0 colorFilter;
    /**
     * Starts at 1, so a first draw at full opacity takes no alpha path.
     */
    public float alpha;
    public kj6 layoutDirection;
    public ko paint;

    public Painter() {
        this.alpha = 1.0f;
        this.layoutDirection = kj6.Ltr;
    }

    public abstract boolean applyAlpha(float alpha);

    public abstract boolean applyColorFilter(uq0 colorFilter);

    public abstract long getIntrinsicSize();

    public abstract void onDraw(dk6 drawScope);

    public void onLayoutDirectionChanged(kj6 layoutDirection) {}

    public final void draw(dk6 drawScope, long size, float alpha, uq0 colorFilter) {
        db1 canvasDrawScope;
        canvasDrawScope = drawScope.a;
        if(this.alpha != alpha) {
            if(!this.applyAlpha(alpha)) {
                ko paintController = this.paint;
                // At full opacity an existing paint is reset but none is created; partial alpha
                // creates the paint lazily.
                if(alpha == 1.0f) {
                    if(paintController != null) {
                        paintController.f(alpha);
                    }
                    this.usesLayer = false;
                }
                else {
                    if(paintController == null) {
                        paintController = ap5.h();
                        this.paint = paintController;
                    }
                    paintController.f(alpha);
                    this.usesLayer = true;
                }
            }

            // Cached even when the subclass consumed it, so a repeat value skips both paths next
            // time.
            this.alpha = alpha;
        }

        if(!Intrinsics.areEqual(this.colorFilter, colorFilter)) {
            if(!this.applyColorFilter(colorFilter)) {
                ko paintController1 = this.paint;
                if(colorFilter == null) {
                    if(paintController1 != null) {
                        paintController1.i(null);
                    }
                    this.usesLayer = false;
                }
                else {
                    if(paintController1 == null) {
                        paintController1 = ap5.h();
                        this.paint = paintController1;
                    }
                    paintController1.i(colorFilter);
                    this.usesLayer = true;
                }
            }

            this.colorFilter = colorFilter;
        }

        kj6 textDirection = drawScope.getLayoutDirection();
        if(this.layoutDirection != textDirection) {
            // Subclasses hear of direction only when draw sees a change, not on each frame.
            this.onLayoutDirectionChanged(textDirection);
            this.layoutDirection = textDirection;
        }

        // Inset the drawing area so that the content is drawn with the requested size.
        float f1 = Float.intBitsToFloat(((int)(canvasDrawScope.h() >> 0x20))) - Float.intBitsToFloat(((int)(size >> 0x20)));
        // Each packed long holds the first component in its high 32 bits and the second in its low
        // bits; e.g. canvas 100 by 80 and size 60 by 50 give f1 40 and f2 30.
        float f2 = Float.intBitsToFloat(((int)(canvasDrawScope.h() & 0xFFFFFFFFL))) - Float.intBitsToFloat(((int)(size & 0xFFFFFFFFL)));
        ((l39) canvasDrawScope.b.b).k(0.0f, 0.0f, f1, f2);
        // Zero or negative alpha skips drawing but still reaches the closing k call, and the catch
        // repeats it before rethrowing, so each path balances the opening call.
        if(alpha > 0.0f) {
            try {
                // An empty size in either component draws nothing.
                if(Float.intBitsToFloat(((int)(size >> 0x20))) > 0.0f && Float.intBitsToFloat(((int)(size & 0xFFFFFFFFL))) > 0.0f) {
                    if(this.usesLayer) {
                        float f3 = Float.intBitsToFloat(((int)(size >> 0x20)));
                        float f4 = Float.intBitsToFloat(((int)(size & 0xFFFFFFFFL)));
                        // Passes ji2.n an offset of 0 and the size repacked from f3 and f4.
                        qga rect = ji2.n(0L, ((long)Float.floatToRawIntBits(f4)) & 0xFFFFFFFFL | (((long)Float.floatToRawIntBits(f3)) << 0x20));
                        bb1 drawingCanvas = canvasDrawScope.b.p();
                        ko paintController2 = this.paint;
                        if(paintController2 == null) {
                            paintController2 = ap5.h();
                            this.paint = paintController2;
                        }

                        try {
                            drawingCanvas.i(rect, paintController2);
                            this.onDraw(drawScope);
                        }
                        finally {
                            // The finally makes h run even when onDraw throws.
                            drawingCanvas.h();
                        }
                    }
                    else {
                        this.onDraw(drawScope);
                    }
                }
            }
            catch(Throwable throwable0) {
                ((l39) canvasDrawScope.b.b).k(-0.0f, -0.0f, -f1, -f2);
                throw throwable0;
            }
        }

        ((l39) canvasDrawScope.b.b).k(-0.0f, -0.0f, -f1, -f2);
    }
}
