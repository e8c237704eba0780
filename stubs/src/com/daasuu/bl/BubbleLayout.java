// Stand-in for BubbleLayout (com.daasuu.bl.BubbleLayout), which no registry serves: a FrameLayout
// drawn as a plain filled rounded box with a small triangular arrow on one side. Written from the
// app's calls: a(float) sets the arrow size, a(int) and setBubbleColor2(int) the fill colour, b(int)
// the arrow's offset along its side.
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();
    private ArrowDirection arrowDirection = ArrowDirection.LEFT;
    private float arrowSize;
    private float arrowPosition;
    private float cornerRadius;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        arrowSize = 8 * density;
        arrowPosition = 12 * density;
        cornerRadius = 6 * density;
        paint.setColor(Color.WHITE);
        setWillNotDraw(false);
        updatePadding();
    }

    /** Sets the arrow's size, in pixels. */
    public BubbleLayout a(float size) {
        arrowSize = size;
        updatePadding();
        return this;
    }

    /** Sets the fill colour. */
    public BubbleLayout a(int color) {
        setBubbleColor2(color);
        return this;
    }

    /** Sets the arrow's offset along its side, in pixels. */
    public BubbleLayout b(float position) {
        arrowPosition = position;
        invalidate();
        return this;
    }

    public BubbleLayout b(int position) {
        return b((float) position);
    }

    public void setBubbleColor2(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setArrowDirection(ArrowDirection direction) {
        arrowDirection = direction;
        updatePadding();
    }

    private void updatePadding() {
        int s = (int) arrowSize;
        setPadding(arrowDirection == ArrowDirection.LEFT ? s : 0, arrowDirection == ArrowDirection.TOP ? s : 0,
                arrowDirection == ArrowDirection.RIGHT ? s : 0, arrowDirection == ArrowDirection.BOTTOM ? s : 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float s = arrowSize;
        box.set(arrowDirection == ArrowDirection.LEFT ? s : 0, arrowDirection == ArrowDirection.TOP ? s : 0,
                w - (arrowDirection == ArrowDirection.RIGHT ? s : 0), h - (arrowDirection == ArrowDirection.BOTTOM ? s : 0));
        path.reset();
        path.addRoundRect(box, cornerRadius, cornerRadius, Path.Direction.CW);
        float p = arrowPosition;
        switch (arrowDirection) {
            case LEFT:
                path.moveTo(s, p); path.lineTo(0, p + s / 2); path.lineTo(s, p + s);
                break;
            case RIGHT:
                path.moveTo(w - s, p); path.lineTo(w, p + s / 2); path.lineTo(w - s, p + s);
                break;
            case TOP:
                path.moveTo(p, s); path.lineTo(p + s / 2, 0); path.lineTo(p + s, s);
                break;
            default:
                path.moveTo(p, h - s); path.lineTo(p + s / 2, h); path.lineTo(p + s, h - s);
                break;
        }
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
