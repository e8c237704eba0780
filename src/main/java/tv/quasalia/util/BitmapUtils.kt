/*
 * Turns a stack of views into one bitmap and provides matrices and helpers that fit, fill and
 * rotate bitmaps. makeLayeredBitmapAsync picks one of two paths. The legacy path builds each
 * view's drawing cache on the main thread and paints the caches in list order on an IO thread. The
 * other path uses PixelCopy to copy the window pixels under the first view, with the callback
 * delivered on a short-lived handler thread. Both paths paint over a black base with an optional
 * bitmap drawn through a matrix, may add a bottom-right watermark, and size the output from the
 * first view.
 */
package tv.quasalia.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.PixelCopy
import android.view.TextureView
import android.view.View
import android.view.Window

import tv.quasalia.R

import unnamed.Logger

import kotlin.coroutines.resume
import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Name of the thread that each PixelCopy capture starts.
 */
private const val handlerThreadName = "BitmapUtilsHandlerThread"
/**
 * Decodes the drawable on every call and places it flush with the bottom edge, inset 6 dp from the
 * right edge as converted by Display.dpToPx.
 */
private fun addWatermark(context: Context, canvas: Canvas, viewSize: Size) {
    val watermarkBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.ic_watermark)
    canvas.drawBitmap(
        watermarkBitmap,
        viewSize.width.toFloat() - watermarkBitmap.width.toFloat() - Display.dpToPx(context, 6).toFloat(),
        viewSize.height.toFloat() - watermarkBitmap.height.toFloat(),
        null
    )
}

private fun createProjectionCanvas(
    destination: Bitmap,
    trtcBitmap: Bitmap?,
    trtcMatrix: Matrix?
) = Canvas(destination).apply {
    // Area that later layers leave uncovered stays black rather than transparent.
    drawColor(Color.BLACK)
    if (trtcBitmap != null && trtcMatrix != null) {
        drawBitmap(
            trtcBitmap,
            trtcMatrix,
            Paint().apply {
                isFilterBitmap = true
            })
    }
}

fun getFillMatrix(image: Bitmap, maxWidth: Int, maxHeight: Int): Matrix {
    // A zero or negative target returns the identity matrix, so the image stays unscaled.
    if (maxHeight <= 0 || maxWidth <= 0) return Matrix()
    val matrix: Matrix
    val scaleW: Float = maxWidth.toFloat() / image.width
    val scaleH: Float = maxHeight.toFloat() / image.height
    // Fill takes the larger scale so the image covers both sides. For example, 100x100 into
    // 200x100 gives scaleW 2 and scaleH 1, so scale is 2 and ty is -50.
    val isW: Boolean = scaleW > scaleH
    var tx: Float = -(abs(image.width * scaleH / scaleW - image.width)) / 2
    var ty: Float = 0f
    var scale: Float = scaleH

    if (isW) {
        scale = scaleW
        tx = 0f
        ty = -abs((image.height * scaleW / scaleH - image.height) / 2)
    }
    matrix = Matrix()
    matrix.postTranslate(tx, ty)
    // The translation is set before the scale, so it is in source pixels and is multiplied. In the
    // example above, ty -50 becomes -100 in target pixels.
    matrix.postScale(scale, scale)
    return matrix
}


fun getFitMatrix(image: Bitmap, maxWidth: Int, maxHeight: Int): Matrix {
    if (maxHeight <= 0 || maxWidth <= 0) return Matrix()
    val matrix: Matrix
    val scaleW: Float = maxWidth.toFloat() / image.width
    val scaleH: Float = maxHeight.toFloat() / image.height
    var tx = 0f
    var ty = abs(image.height - image.height * scaleW / scaleH) / 2
    var scale: Float = scaleH

    // Fit takes the smaller scale so the whole image stays inside. For example, 100x100 into
    // 200x100 gives scale 1, tx = |100 - 100*1/2|/2 = 25 and ty 0.
    if (scaleW > scaleH) {
        scale = scaleH
        ty = 0f
        tx = abs(image.width - image.width * scaleH / scaleW) / 2
    } else {
        scale = scaleW
    }

    matrix = Matrix()
    matrix.postTranslate(tx, ty)
    matrix.postScale(scale, scale)
    return matrix
}

fun makeFitBitmap(
    image: Bitmap,
    targetWidth: Int,
    targetHeight: Int
): Bitmap {
    val matrix = getFitMatrix(image, targetWidth, targetHeight)
    val bitmap2 = Bitmap.createBitmap(
        image, 0, 0, image.width,
        image.height, matrix, true
    )
    // createBitmap sizes bitmap2 to the scaled bounds, and the leftover space is split here. For
    // example, a 100x100 result in 200x100 gives px 50 and py 0. Integer division drops an odd
    // pixel.
    val px = ((targetWidth - (bitmap2.width)) / 2).toFloat()
    val py = ((targetHeight - (bitmap2.height)) / 2).toFloat()
    val dstBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(dstBitmap)
    canvas.drawBitmap(bitmap2, px, py, null)
    return dstBitmap
}

/** makeFitBitmap in the receiver form that RadioVideoProducer calls. */
@JvmName("makeFitBitmapOf")
fun Bitmap.makeFitBitmap(targetWidth: Int, targetHeight: Int): Bitmap = makeFitBitmap(this, targetWidth, targetHeight)

suspend fun makeLayeredBitmapAsync(
    window: Window?,
    layerViews: List<View>,
    addWatermark: Boolean = false,
    config: Bitmap.Config,
    trtcBitmap: Bitmap? = null,
    trtcMatrix: Matrix? = null,
    shouldUseLegacyProcess: Boolean = false
): Bitmap {
    // The legacy flag selects drawing-cache compositing. Otherwise the window is read with
    // PixelCopy, which needs a window that is shown.
    return if (shouldUseLegacyProcess) {
        makeLayeredBitmapAsyncForLegacy(layerViews, addWatermark, config, trtcBitmap, trtcMatrix)
    } else {
        makeLayeredBitmapAsyncImpl(window, layerViews, addWatermark, config, trtcBitmap, trtcMatrix)
    }
}

private suspend fun makeLayeredBitmapAsyncForLegacy(
    layerViews: List<View>,
    addWatermark: Boolean = false,
    config: Bitmap.Config,
    trtcBitmap: Bitmap? = null,
    trtcMatrix: Matrix? = null
): Bitmap {
    // Drawing caches are built on the main thread. They are released only after
    // makeLayeredBitmapForLegacy has copied from them on the IO dispatcher.
    return withContext(Dispatchers.Main) {
        layerViews.forEach { it.buildDrawingCache() }
        val bitmap = withContext(Dispatchers.IO) {
            val bitmap2 = makeLayeredBitmapForLegacy(
                layerViews,
                addWatermark,
                config,
                trtcBitmap,
                trtcMatrix
            )
            layerViews.forEach { it.destroyDrawingCache() }
            return@withContext bitmap2
        }
        return@withContext bitmap
    }
}

/**
 * 各レイヤーを結合した画像を作成する。
 * @param layerViews 重ねるViewのリスト
 */
private suspend fun makeLayeredBitmapAsyncImpl(
    window: Window?,
    layerViews: List<View>,
    addWatermark: Boolean = false,
    config: Bitmap.Config,
    trtcBitmap: Bitmap? = null,
    trtcMatrix: Matrix? = null
): Bitmap {
    // On the IO dispatcher this only suspends until the PixelCopy callback resumes it.
    return withContext(Dispatchers.IO) {
        makeLayeredBitmapImpl(window, layerViews, addWatermark, config, trtcBitmap, trtcMatrix)
    }
}

private fun makeLayeredBitmapForLegacy(
    layerViews: List<View>,
    addWatermark: Boolean,
    config: Bitmap.Config,
    trtcBitmap: Bitmap?,
    trtcMatrix: Matrix?
): Bitmap {
    // An empty list throws IndexOutOfBoundsException. A zero-sized first view makes createBitmap
    // throw.
    val bitmap = Bitmap.createBitmap(layerViews[0].width, layerViews[0].height, config)
    projectViews(bitmap, layerViews, addWatermark, trtcBitmap, trtcMatrix)
    return bitmap
}

private suspend fun makeLayeredBitmapImpl(
    window: Window?,
    layerViews: List<View>,
    addWatermark: Boolean,
    config: Bitmap.Config,
    trtcBitmap: Bitmap?,
    trtcMatrix: Matrix?
): Bitmap =
    suspendCancellableCoroutine { continuation ->
        val bitmap = Bitmap.createBitmap(layerViews[0].width, layerViews[0].height, config)
        val decorView = window?.peekDecorView()

        // With no window, no decor view, or a hidden one, the caller gets the new bitmap with
        // nothing drawn on it.
        if (window == null || decorView == null || decorView.isShown.not()) return@suspendCancellableCoroutine continuation.resume(
            bitmap
        )

        // The thread is quit either in the callback or in the catch, whichever runs.
        val handlerThread =
            HandlerThread(handlerThreadName)
                .also { it.start() }

        // PixelCopy fills this scratch bitmap so it can be layered above the black base and the
        // extra bitmap.
        val coordinates = Bitmap.createBitmap(
            layerViews[0].width,
            layerViews[0].height,
            config
        )

        // The first view's window position turns its bounds into the window-space rect that
        // PixelCopy reads.
        val offset = IntArray(2).also {
            layerViews[0].getLocationInWindow(it)
        }
        try {
            PixelCopy.request(
                window,
                Rect(
                    offset[0],
                    offset[1],
                    offset[0] + bitmap.width,
                    offset[1] + bitmap.height
                ),
                coordinates,
                PixelCopy.OnPixelCopyFinishedListener { copyResult ->
                    handlerThread.quitSafely()
                    // On a failed copy, the destination is returned as created, with no base or
                    // layers.
                    if (copyResult != PixelCopy.SUCCESS)
                        return@OnPixelCopyFinishedListener continuation.resume(bitmap)
                    // The layers go black, then the extra bitmap, then the window pixels, and the
                    // watermark last so nothing covers it.
                    val canvas = createProjectionCanvas(bitmap, trtcBitmap, trtcMatrix)
                    canvas.drawBitmap(coordinates, 0f, 0f, null)
                    if (addWatermark)
                        addWatermark(layerViews[0].context, canvas, Size(layerViews[0].width, layerViews[0].height))
                    coordinates.recycle()
                    continuation.resume(bitmap)
                },
                Handler(handlerThread.looper)
            )
        } catch (e: Exception) {
            // The coroutine is still resumed with the blank bitmap, so the caller never waits
            // forever.
            Logger.d(e, e.message)
            handlerThread.quitSafely()
            coordinates.recycle()
            continuation.resume(bitmap)
        }
    }


private fun projectViews(
    destination: Bitmap,
    bitmaps: List<View>,
    addWatermark: Boolean,
    trtcBitmap: Bitmap?,
    trtcMatrix: Matrix?
) {
    val canvas =
        createProjectionCanvas(destination, trtcBitmap, trtcMatrix)
    // Layers are painted in list order, so earlier views end up underneath later ones.
    bitmaps.forEach {
        if (it is TextureView) {
            drawTextureViewBitmapCompat(canvas, it)
        } else {
            // forEach is inline, so this return exits projectViews itself. A view with no cache,
            // config or copy stops every later view from being drawn.
            val drawnCache = it.drawingCache ?: return
            val config = drawnCache.config ?: return
            val textureViewBitmap = drawnCache.copy(config, false) ?: return
            canvas.drawBitmap(textureViewBitmap, 0f, 0f, null)
            // Views after preview_layer in the list can paint over the watermark.
            if (addWatermark && it.id == R.id.preview_layer) {
                addWatermark(it.context, canvas, Size(destination.width, destination.height))
            }
            // Only the copy is recycled here. destroyDrawingCache in
            // makeLayeredBitmapAsyncForLegacy frees the caches.
            textureViewBitmap.recycle()
        }
    }
}

fun setRotateBitmap(isPortrait: Boolean, image: Bitmap): Bitmap {
    val matrix = Matrix()
    // Rotating 90 degrees clockwise swaps the sides, so a 1280x720 image becomes 720x1280.
    if (isPortrait) {
        matrix.postRotate(90f)
    } else {
        matrix.postRotate(0f)
    }
    return Bitmap.createBitmap(image, 0, 0, image.width, image.height, matrix, true)
}
