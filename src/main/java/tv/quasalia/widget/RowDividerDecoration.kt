package tv.quasalia.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.AttrIds

/**
 * DecorationItemDecoration kind 0, the (context, attrs) form the user and tag lists add: a line
 * below each row but the last, opaque black and 2 px unless the list's attributes give a colour
 * (index 2) and a height (index 3); each row's bottom offset grows by the line's width.
 */
class RowDividerDecoration(context: Context, attrs: AttributeSet?) : RecyclerView.ItemDecoration() {
    private val paint = context.obtainStyledAttributes(attrs, AttrIds.attrsGroupD).let { array ->
        Paint().apply {
            strokeWidth = array.getDimensionPixelSize(3, -1).let { if (it != -1) it else 2 }.toFloat()
            color = array.getColor(2, -16777216)
            array.recycle()
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = (outRect.bottom + paint.strokeWidth).toInt()
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val y = (child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin).toFloat()
            c.drawLine(left, y, right, y, paint)
        }
    }
}
