/*
 * Draws a ring stroked with a horizontal five-stop gold gradient, plus a 25 dp icon placed inside
 * the ring. onMeasure feeds the smaller of the two measure specs to both dimensions, so the view
 * lays out square.
 */
package tv.quasalia.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import tv.quasalia.R
import tv.quasalia.util.Display

class GoldCircleView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    private val ringPaint: Paint
    private val icon: Bitmap
    private val strokeWidth = Display.dpToPx(context, 4)
    private val iconSize = Display.dpToPx(context, 25)

    init {
        ringPaint = Paint()
        ringPaint.setStrokeWidth(strokeWidth.toFloat())
        ringPaint.setStyle(Paint.Style.STROKE)
        ringPaint.setAntiAlias(true)
        setBackgroundColor(Color.TRANSPARENT)
        val rawIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_gift_svg_35px, null)
        // Scaled once in init without filtering; onDraw reuses this bitmap.
        icon = Bitmap.createScaledBitmap(rawIcon, iconSize, iconSize, false)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = getWidth()
        val height = getHeight()
        val centerX: Float = width / 2f
        val centerY: Float = height / 2f
        // Half the stroke is subtracted so that the stroke, which is centred on the path, stays
        // inside the view. A 100 px square with a 12 px stroke gives a radius of 44.
        val radius = Math.min(centerX, centerY) - strokeWidth / 2f
        // The gradient spans the current width and is rebuilt on every draw, so it follows size
        // changes.
        val shader: Shader = LinearGradient(
            0f, centerY, getWidth().toFloat(), centerY, intArrayOf(
                Color.parseColor("#fce669"),
                Color.parseColor("#f9e9b3"),
                Color.parseColor("#e5c865"),
                Color.parseColor("#fff1c2"),
                Color.parseColor("#c9ab44")
            ),
            floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f),
            Shader.TileMode.CLAMP
        )
        ringPaint.setShader(shader)
        canvas.drawCircle(centerX, centerY, radius, ringPaint)
        // The icon's top-left corner sits at the centre plus (radius − iconSize − strokeWidth) on
        // both axes. For a 200 px view with a 12 px stroke and a 75 px icon, the radius is 94, the
        // offset is 7, and the icon starts at (107, 107).
        val minus = radius - iconSize - strokeWidth
        canvas.drawBitmap(icon, minus + centerX, minus + centerY, null)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the sizes are compared; the chosen spec, including its mode, is then passed for
        // both width and height.
        val size = if (View.MeasureSpec.getSize(widthMeasureSpec) <= View.MeasureSpec.getSize(heightMeasureSpec)) widthMeasureSpec else heightMeasureSpec
        super.onMeasure(size, size)
    }
}
