/*
 * Paints an accent-coloured bar with a downward-pointing triangle at its top. Both positions come
 * from the display width, read once at construction, not from the view's own size. The triangle's
 * path is also built once, so onDraw only issues two fills.
 */
package tv.quasalia.widget.waveform

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import androidx.core.content.ContextCompat
import android.util.AttributeSet
import android.view.View
import tv.quasalia.android.R
import tv.quasalia.util.Display
import tv.quasalia.util.dp

/**
 * Vertical line indicator and marker arrow, drawn at the horizontal center of the display.
 */
class IndicatorView : View {
    private val paint = Paint()
    private val barWidth = 2.dp
    private val markerWidth = 16.dp
    private val markerHeight = 8.dp
    private val markerPath = Path()
    private var centerX = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr)

    init {
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(context, R.color.accent_pink)
        // Uses the display width, not the view width: on a 1080 px display the bar starts at x 540
        // whatever the view's bounds.
        centerX = Display(getContext()).widthPixels / 2

        // Centres the triangle on the bar; its base spans markerWidth along y 0 and its tip points
        // down to markerHeight.
        val startX = (centerX + barWidth / 2).toFloat()
        markerPath.moveTo(startX, markerHeight.toFloat())
        markerPath.lineTo(startX + markerWidth / 2, 0f)
        markerPath.lineTo(startX - markerWidth / 2, 0f)
        markerPath.lineTo(startX, markerHeight.toFloat())
        markerPath.close()
    }

    /**
     * The bar runs from centerX to centerX plus barWidth and covers the full measured height.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw line indicator.
        canvas.drawRect(
                centerX.toFloat(), 0f,
                (centerX + barWidth).toFloat(), measuredHeight.toFloat(),
                paint)

        // Draw the triangle marker.
        canvas.drawPath(markerPath, paint)
    }
}
