@file:JvmName("TextureViewDrawingKt")

package tv.quasalia.util

import android.graphics.Canvas
import android.view.TextureView

/**
 * Draws the frame a TextureView shows onto [canvas] at the origin, as the other projected layers
 * are drawn; a view without a frame yet draws nothing.
 */
fun drawTextureViewBitmapCompat(canvas: Canvas, view: TextureView) {
    val bitmap = view.bitmap ?: return
    canvas.drawBitmap(bitmap, 0f, 0f, null)
    bitmap.recycle()
}
