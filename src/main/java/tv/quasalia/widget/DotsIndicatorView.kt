/*
 * Draws a horizontal row of page dots, one ImageView per page, with the dot at selectPage marked
 * selected. Setting pageCount removes and rebuilds all dots. Setting selectPage moves the selected
 * state from the old dot to the new one.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import tv.quasalia.util.getDp
import unnamed.AttrIds

class DotsIndicatorView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    private val dotSize: Int
    private val dotSpacing: Int

    var pageCount = 0
        set(value) {
            removeAllViews()
            field = value
            for (i in 0 until value) {
                val image = ImageView(context).apply {
                    setImageResource(2131231411)
                    layoutParams = LinearLayout.LayoutParams(dotSize, dotSize).apply {
                        // Only the gaps between dots get spacing, so the last dot has no right
                        // margin; pageCount already holds the new value at this point.
                        if (i < pageCount - 1) rightMargin = dotSpacing
                    }
                    isSelected = i == selectPage
                }

                addView(image)
            }
        }

    var selectPage = 0
        set(value) {
            // An index at or past pageCount is ignored and the old selection is kept, e.g. with 3
            // pages, setting selectPage to 3 does nothing.
            if (pageCount <= value) return
            // A selectPage left past a lowered pageCount has no dot to clear.
            getChildAt(selectPage)?.isSelected = false
            getChildAt(value).isSelected = true
            field = value
        }

    init {
        context.theme.obtainStyledAttributes(attrs, AttrIds.dotsIndicatorView, 0, 0).apply {
            // The size falls back to 5 dp and the spacing to 7 dp when the attributes are not set.
            dotSize = getDimension(0, 5.getDp().toFloat()).toInt()
            dotSpacing = getDimension(1, 7.getDp().toFloat()).toInt()
        }

        orientation = HORIZONTAL
    }
}
