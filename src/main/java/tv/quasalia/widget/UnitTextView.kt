/*
 * Text view that appends a unit after its text, separated by a space, and sizes the space and the
 * unit with spans. The raw text is kept apart from the unit, so changing the unit or the span
 * sizes renders again from it without adding the unit twice.
 */
package tv.quasalia.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import unnamed.AttrIds

class UnitTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
        AppCompatTextView(context, attrs, 0) {
    var unit: String? = null
        set(value) {
        field = value
        setText(text)
    }
    private var text: CharSequence? = null
    private lateinit var relativeSizeSpan: BaselineShiftSizeSpan
    private lateinit var absoluteSizeSpan: AbsoluteSizeSpan

    init {
        // Styleable indices: 0 relative size, 1 unit, 2 absolute size, 3 baseline shift
        val array: TypedArray = context.obtainStyledAttributes(attrs, AttrIds.attrsGroupZ)
        // A missing or negative relative size falls back to SIZE, 0.3 of the text size.
        var textSize: Float = array.getFloat(0, -1f)
        if (textSize < 0) {
            textSize = SIZE
        }
        val absoluteSize = array.getDimensionPixelSize(2, 0)
        val baseLineShift = array.getDimensionPixelSize(3, 0)
        relativeSizeSpan = BaselineShiftSizeSpan(textSize, baseLineShift)
        absoluteSizeSpan = AbsoluteSizeSpan(absoluteSize)
        val unitName = array.getString(1)
        // An empty unit attribute leaves unit null, and the text then shows alone.
        if (!unitName.isNullOrEmpty()) {
            unit = unitName
        }
        array.recycle()
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        this.text = text
        var text = text
        val unit = unit
        // Example: text "12" with unit "km" gives start 3 and end 5; the space at index 2 takes
        // the absolute size span and "km" at 3 to 5 takes the relative one. Empty text or an empty
        // unit shows the text unchanged.
        if (!unit.isNullOrEmpty() && text.length > 0) {
            val start = text.length + 1
            val end = start + unit.length
            text = SpannableStringBuilder(text).append(" ").append(unit)
            text.setSpan(absoluteSizeSpan, start - 1, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(relativeSizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        super.setText(text, type)
    }

    /**
     * The unit's size relative to the text ([proportion]) and the width of the space before it
     * ([unitPadding], px), as the data-binding adapter setProportion sets them; the baseline shift
     * stays. The text is rendered again with them.
     */
    fun initialize(proportion: Float, unitPadding: Int) {
        relativeSizeSpan = BaselineShiftSizeSpan(proportion, relativeSizeSpan.baselineShift)
        absoluteSizeSpan = AbsoluteSizeSpan(unitPadding)
        text?.let { setText(it) }
    }

    companion object {
        private const val SIZE = 0.3f
    }
}
