package tv.quasalia.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import kotlin.math.min

/**
 * A [NetworkImageView] drawn as a circle (a user's or fanclub's icon): the image, loaded or
 * default, is cropped to the largest centred circle, with an optional border around it.
 */
open class CircleNetworkImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NetworkImageView(context, attrs, defStyleAttr) {

    private val clip = Path()
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private var borderWidthPx = 0

    init {
        scaleType = ScaleType.CENTER_CROP
    }

    /** A border of [widthPx] pixels in [color] around the circle; 0 removes it. */
    fun setBorder(widthPx: Int, color: Int) {
        borderWidthPx = widthPx
        borderPaint.color = color
        borderPaint.strokeWidth = widthPx.toFloat()
        invalidate()
    }

    /** A border of [widthDp] density-independent pixels in [color] around the circle. */
    fun setBorder(widthDp: Float, color: Int) {
        setBorder((widthDp * resources.displayMetrics.density).toInt(), color)
    }

    override fun onDraw(canvas: Canvas) {
        val contentWidth = width - paddingLeft - paddingRight
        val contentHeight = height - paddingTop - paddingBottom
        val radius = min(contentWidth, contentHeight) / 2f
        val cx = paddingLeft + contentWidth / 2f
        val cy = paddingTop + contentHeight / 2f
        clip.reset()
        clip.addCircle(cx, cy, radius, Path.Direction.CW)
        val saved = canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restoreToCount(saved)
        if (borderWidthPx > 0) {
            canvas.drawCircle(cx, cy, radius - borderWidthPx / 2f, borderPaint)
        }
    }
}
