/*
 * Forces each line to the ceiling of the given height, rescales the descent by the same ratio and
 * places the ascent above it.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class LineHeightSpanImpl implements LineHeightSpan {
    public final float lineHeight;

    public LineHeightSpanImpl(float height) {
        this.lineHeight = height;
    }

    @Override
    public final void chooseHeight(CharSequence seq, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        int dy = fm.descent - fm.ascent;
        if(dy <= 0) {
            return;
        }

        int targetHeight = (int)Math.ceil(this.lineHeight);
        // Example: with ascent -30, descent 10 and target 20, descent becomes ceil(10 * 20/40) = 5
        // and ascent becomes 5 - 20 = -15.
        fm.descent = (int)Math.ceil(((double)fm.descent) * ((((float)targetHeight) * 1F) / ((float)dy)));
        fm.ascent = fm.descent - targetHeight;
    }
}
