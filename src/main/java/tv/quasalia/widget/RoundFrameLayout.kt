/*
 * Clips its children to a rounded rectangle, with the corner radius read from the styled
 * attributes (0 when unset). onSizeChanged rebuilds the path for each new size, and dispatchDraw
 * clips to it before the children draw.
 */
package tv.quasalia.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import unnamed.AttrIds

class RoundFrameLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val cornerRadius: Int
    private var clipPath: Path? = null

    init {
        val array = context.obtainStyledAttributes(attrs, AttrIds.RoundFrameLayout)
        cornerRadius = array.getDimensionPixelSize(0, 0)
        array.recycle()
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The path is null until the first size change, so children draw unclipped before that.
        clipPath?.also(canvas::clipPath)
        super.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        clipPath = Path().also {
            it.addRoundRect(
                RectF(0f, 0f, w.toFloat(), h.toFloat()),
                cornerRadius.toFloat(),
                cornerRadius.toFloat(),
                Path.Direction.CW
            )
        }
    }
}
