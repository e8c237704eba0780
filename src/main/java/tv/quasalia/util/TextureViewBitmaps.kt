package tv.quasalia.util

import android.graphics.Canvas
import android.view.TextureView

/**
 * Draws what a TextureView currently shows onto the canvas, at the origin like the other layers,
 * with the view's own transform. Draws nothing while the view has no surface (getBitmap is null).
 */
fun drawTextureViewBitmapCompat(canvas: Canvas, textureView: TextureView) {
    val bitmap = textureView.bitmap ?: return
    canvas.drawBitmap(bitmap, textureView.getTransform(null), null)
    bitmap.recycle()
}
