/*
 * Gives the content rounded corners by painting over them rather than clipping. On each size
 * change it removes the overlay drawables it added before. When the corner radius is positive, it
 * builds one square corner bitmap in the background color with a quarter circle cleared out. It
 * rotates that bitmap three times by 90 degrees and adds the four results to the view overlay at
 * the four corners. The overlay is drawn above the children, so the corners only look round
 * against an area of that same color.
 */
package tv.quasalia.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout

import unnamed.AttrIds

class FakeRoundFrameLayout(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    private val clearPaint = Paint().apply {
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        color = Color.TRANSPARENT
    }

    /**
     * Read once in pixels from index 1 of the attribute group, with a default of 0 that turns the
     * corners off. backgroundColor comes from index 0 and defaults to black.
     */
    private val cornerRadius: Int
    private val backgroundColor: Int
    /**
     * Kept so the next onSizeChanged can remove exactly the drawables it added.
     */
    private var overlayDrawables: List<Drawable> = emptyList()

    init {
        val array = context.obtainStyledAttributes(attributeSet, AttrIds.attrsGroupI)
        cornerRadius = array.getDimensionPixelSize(1, 0)
        backgroundColor = array.getColor(0, Color.BLACK)
        array.recycle()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Remove old overlays
        overlayDrawables.forEach {
            overlay.remove(it)
        }
        if (cornerRadius <= 0) return

        // The order is top-left, top-right, bottom-right, bottom-left, matching the rotation order
        // below. With radius 16 on a 100×60 view, the frames are (0,0,16,16), (84,0,100,16),
        // (84,44,100,60) and (0,44,16,60).
        val frames = arrayOf(
            Rect(0, 0, cornerRadius, cornerRadius),
            Rect(width - cornerRadius, 0, width, cornerRadius),
            Rect(width - cornerRadius, height - cornerRadius, width, height),
            Rect(0, height - cornerRadius, cornerRadius, height)
        )
        val cornerBitmap = Bitmap.createBitmap(cornerRadius, cornerRadius, Bitmap.Config.ARGB_8888)
            .apply {
                Canvas(this).apply {
                    val cornerRadiusFloat = cornerRadius.toFloat()
                    drawColor(backgroundColor)
                    // The circle is centered on the bitmap's bottom-right corner. Clearing it
                    // leaves only the area outside the arc filled, which forms the top-left corner
                    // mask.
                    drawCircle(cornerRadiusFloat, cornerRadiusFloat, cornerRadiusFloat, clearPaint)
                }
            }
        // A 90° turn keeps the square bitmap's size and carries the top-left mask to the
        // top-right, then the bottom-right, then the bottom-left, in step with frames.
        val rotation = Matrix().apply { postRotate(90f) }

        // Each corner is the previous one rotated by 90 degrees
        generateSequence(cornerBitmap) { Bitmap.createBitmap(it, 0, 0, it.width, it.height, rotation, true) }
            .take(4)
            .toList()
            .mapIndexed { index, bitmap ->
                BitmapDrawable(context.resources, bitmap)
                    .apply {
                        bounds = frames[index]
                    }
            }
            .onEach { drawable ->
                overlay.add(drawable)
            }
            .also { overlayDrawables = it }
    }
}
