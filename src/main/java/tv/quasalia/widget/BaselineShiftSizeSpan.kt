/*
 * Relative size span that also raises its text by baselineShift pixels, because the paint receives
 * the negated value.
 */
package tv.quasalia.widget

import android.text.TextPaint
import android.text.style.RelativeSizeSpan

class BaselineShiftSizeSpan(size: Float, val baselineShift: Int) : RelativeSizeSpan(size) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.baselineShift = -baselineShift
    }
}
