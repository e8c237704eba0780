/*
 * Text span that sets either font feature settings or a typeface on the paint, chosen by kind. The
 * draw and measure paths apply the same change, so text is measured with the font it is drawn
 * with.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontStyleSpan extends MetricAffectingSpan {

    public final Object value;
    /**
     * 0 means value is a String of feature settings, and any other value means value is a
     * Typeface.
     */
    public final int kind;

    public FontStyleSpan(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                textPaint.setFontFeatureSettings((String) this.value);
                return;
            default:
                textPaint.setTypeface((Typeface) this.value);
                return;
        }
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                textPaint.setFontFeatureSettings((String) this.value);
                return;
            default:
                textPaint.setTypeface((Typeface) this.value);
                return;
        }
    }
}
