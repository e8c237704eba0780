/*
 * Draws an experience bar: a thin full-width line with five tick marks, and below it a rounded bar
 * whose left part shows the level's status colours up to exp/goal and whose rest is light gray.
 * The setters store valid values and request a layout. onLayout then rebuilds the bar rectangle
 * and the gradient from the current level, exp and goal, and onDraw only paints what onLayout
 * built.
 */
package tv.quasalia.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import tv.quasalia.util.AnimatedColor
import tv.quasalia.util.getDp

import unnamed.getMatchingStatus

class ExpProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    private val paint = Paint().apply {
        style = Paint.Style.FILL
    }
    private val rect = RectF()
    private var gradient: LinearGradient? = null
    private val topMargin = 8.getDp()
    private val segmentWidth = 1.getDp()
    private val segmentHeight = 5.getDp()
    private val barHeight = 7.getDp()
    private var fillWidth = 0f

    /**
     * Zero and negative values are ignored, and the previous level is kept.
     */
    var level = 0
        set(value) {
            if (value <= 0) return
            field = value
            requestLayout()
            invalidate()
        }

    var exp = 0L
        set(value) {
            if (value < 0) return
            field = value
            requestLayout()
            invalidate()
        }

    /**
     * Values of zero or below are ignored, so goal stays at least 1 and exp / goal never divides
     * by zero.
     */
    var goal = 1L
        set(value) {
            if (value <= 0) return
            field = value
            requestLayout()
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val bgColor = resources.getColor(2131100522, null)

        paint.color = bgColor
        // The strip is segmentWidth tall, i.e. 1 dp.
        canvas.drawRect(0f, 0f, fillWidth, segmentWidth.toFloat(), paint)

        val segBottom = 0f + segmentWidth.toFloat()
        // Ticks sit at 0, 1/4, 1/2, 3/4 and the full width. Inner ticks are centred on their mark,
        // and the last tick is shifted left to stay inside the view. E.g. a width of 400 px with 3
        // px ticks gives lefts of 0, 98.5, 198.5, 298.5 and 397.
        for (i in 0 until 5) {
            var left = (fillWidth / 4f) * i

            if (i == 4) {
                left -= segmentWidth
            } else if (left != 0f) {
                left -= segmentWidth / 2f
            }

            canvas.drawRect(left, segBottom, left + segmentWidth, segBottom + segmentHeight, paint)
        }

        // The shader overrides paint.color for the rounded rect. It is cleared afterwards so the
        // next draw's line and ticks use the plain colour.
        paint.setShader(gradient)
        canvas.drawRoundRect(rect, 10f, 10f, paint)
        paint.shader = null
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The rect and gradient are built here from level, exp and goal (their setters request a
        // layout). onDraw only reuses them.
        fillWidth = width.toFloat()

        // The bar starts below the line, the ticks and the margin, at 1 + 5 + 8 = 14 dp, and is 7
        // dp tall.
        val top = segmentWidth + segmentHeight + topMargin
        val bottom = top + barHeight
        rect.set(0f, top.toFloat(), fillWidth, bottom.toFloat())

        var fillRatio = exp.toFloat() / goal
        // The cap keeps fillRatio + 0.001 at or below 1, so the gradient positions keep rising; an
        // exp above goal shows a nearly full bar.
        if (fillRatio > 0.999f) fillRatio = 0.999f
        val rankProperty = level.getMatchingStatus()
        val rankGradient = AnimatedColor(rankProperty.bgColor, rankProperty.borderColor)

        // -2105377 is the light gray of the unfilled part
        val colors = when(exp) {
            0L -> intArrayOf(-2105377, -2105377)
            else -> intArrayOf(
                rankGradient.with(0f),
                rankGradient.with(fillRatio),
                -2105377,
                -2105377
            )
        }

        // E.g. exp 50 and goal 200 give positions 0, 0.25, 0.251 and 1: the colour runs from the
        // status gradient's start to its value at 0.25, then turns gray almost at once. With exp 0
        // the whole bar is gray.
        val positions = when(exp) {
            0L -> floatArrayOf(0f, 1f)
            else -> floatArrayOf(
                0f,
                fillRatio,
                fillRatio + 0.001f,
                1f
            )
        }

        gradient = LinearGradient(0f, barHeight.toFloat(), fillWidth, barHeight.toFloat(), colors, positions, Shader.TileMode.CLAMP)
    }
}
