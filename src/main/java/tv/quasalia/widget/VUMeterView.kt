package tv.quasalia.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

/** Written from its callers (in no file of the tree): a vertical bar showing the microphone level, 0 to 1. */
class VUMeterView(context: Context) : View(context) {
    private var level = 0f
    private val paint = Paint().apply { color = Color.rgb(28, 248, 218) }

    // Called from the recorder's thread, so the redraw is posted.
    fun setLevel(level: Float) {
        this.level = level.coerceIn(0f, 1f)
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, height * (1f - level), width.toFloat(), height.toFloat(), paint)
    }
}
