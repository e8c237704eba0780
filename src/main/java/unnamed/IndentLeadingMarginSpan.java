/*
 * Leading-margin span that draws only on the first line of its range and reserves extra margin
 * when the rounded character width is larger than its draw offset. The constructor precomputes an
 * integer draw offset and a margin delta. drawLeadingMargin packs both float margins into one long
 * and hands it to a SpanDrawCall, which does the drawing, and it restores the paint style
 * afterwards.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public final class IndentLeadingMarginSpan implements LeadingMarginSpan {

    public final float originalLeadingMargin;

    public final float indentSpacing;

    public final int drawOffset;

    public final int marginDelta;

    public IndentLeadingMarginSpan(float originalLeadingMargin, float indentSpacing, float itemSpacing, MagnifierParams displayOptions, float charWidth) {
        this.originalLeadingMargin = originalLeadingMargin;
        this.indentSpacing = indentSpacing;
        // Example: a margin of 12.4 plus item spacing of 8.0 gives 20.4, which rounds to 20.
        this.drawOffset = FetchHandler.roundToInt(originalLeadingMargin + itemSpacing);
        // With a charWidth of 14.6 this is 15 - 20 = -5.
        this.marginDelta = FetchHandler.roundToInt(charWidth) - this.drawOffset;
    }

    @Override // android.text.style.LeadingMarginSpan
    public final void drawLeadingMargin(Canvas canvas, Paint paint, int left, int direction, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean firstLine, Layout layout) {
        if (canvas == null) {
            return;
        }
        // The vertical center of the line is used as the y coordinate for drawing.
        float y = (top + bottom) / 2.0f;
        int leftStart = left - this.drawOffset;
        // Clamped so the x coordinate passed to the draw call is never negative.
        int aLeft = leftStart < 0 ? 0 : leftStart;
        // getClass throws a NullPointerException on null text before the cast to Spanned.
        text.getClass();
        Spanned spanned = (Spanned) text;
        // Drawing happens only where this span starts, so a span covering several lines draws
        // once.
        if (spanned.getSpanStart(this) == start && paint != null) {
            Paint.Style style = paint.getStyle();
            // The style is saved and set to FILL, then restored after the draw so the caller's
            // paint is left unchanged.
            paint.setStyle(Paint.Style.FILL);
            // Both margins packed into one long: leading margin in the high 32 bits, spacing in the low 32 bits
            long packedMargins = (long) Float.floatToRawIntBits(this.originalLeadingMargin) << 32 | Float.floatToRawIntBits(this.indentSpacing) & 0xffffffffL;
            SpanDrawCall drawCall = new SpanDrawCall(this, packedMargins, direction, canvas, paint, aLeft, y);
            Number savedAlpha;
            if (!Float.isNaN(Float.NaN)) {
                savedAlpha = paint.getAlpha();
                paint.setAlpha((int) (float) Math.rint(Double.NaN));
            } else {
                savedAlpha = null;
            }
            drawCall.invoke();
            if (savedAlpha != null) {
                paint.setAlpha(savedAlpha.intValue());
            }
            paint.setStyle(style);
        }
    }

    @Override // android.text.style.LeadingMarginSpan
    public final int getLeadingMargin(boolean first) {
        // Only a negative delta reserves space: -5 gives a margin of 5, while 0 or any positive
        // delta gives 0.
        return this.marginDelta >= 0 ? 0 : Math.abs(this.marginDelta);
    }
}
