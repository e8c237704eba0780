package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import unnamed.AttrIds

/**
 * 正方形の領域を用意する.
 * タイルやグリッドなどで利用可能
 * RelativeLayout を継承.
 */
class SquareLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs, 0)
{
    /**
     * Measures with one side's spec for both sides. aspectMode 0 copies the height spec to the
     * width, and 1 (the default, also when XML omits it) copies the width to the height. Any other
     * value measures normally. For example, mode 1 with an exact 300px width measures 300 by 300.
     */
    var aspectMode = 1

    init
    {
        if (attrs != null)
        {
            context.obtainStyledAttributes(attrs, AttrIds.SquareLayout).apply {
                aspectMode = getInt(0, 1)
                recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int)
    {
        var widthSpec = widthMeasureSpec
        var heightSpec = heightMeasureSpec
        when (aspectMode)
        {
            0 -> widthSpec = heightMeasureSpec
            1 -> heightSpec = widthMeasureSpec
        }
        super.onMeasure(widthSpec, heightSpec)
    }
}
