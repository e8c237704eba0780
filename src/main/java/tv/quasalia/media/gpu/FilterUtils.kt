/*
 * Builds, and loads from storage, bitmaps that hold per-pixel values in colour channels.
 * createDisplacementMap computes a 360x360 map from closed-form curves. Each channel stores a
 * value centered near 128: red comes from two cheek Gaussians of opposite sign, green from a ridge
 * along a central parabola, and blue from paired lobes around two cheek centers. createMaskBitmap
 * decodes a fixed PNG from the external storage root as ARGB_8888.
 */
package tv.quasalia.media.gpu

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.os.Environment
import kotlin.math.exp

fun createDisplacementMap(): Bitmap {
    val width = 360
    val height = 360
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val leftCheekCenter = PointF(0.40f, 0.37f)
    val rightCheekCenter = PointF(0.60f, 0.37f)

    fun clamp(value: Float, min: Float, max: Float): Float {
        return Math.min(Math.max(value, min), max)
    }

    fun sigmoid(x: Float): Float {
        // This form decreases as x grows and equals 0.5 at x = 0.
        return 1 / (1 + exp(x.toDouble()).toFloat())
    }

    for (x in 0 until bitmap.width) {
        for (y in 0 until bitmap.height) {
            val xNorm = x / width.toFloat()
            val xOrig = (xNorm - 0.5f) * 2.0f
            val yNorm = y / height.toFloat()

            // yInverted is 1 at the top row and 0 at the bottom.
            val yInverted = 1.0f - yNorm
            val mask = clamp((yInverted - 0.240f) / 0.44f, 0.0f, 1.0f) + clamp((0.24f - yInverted) / 0.24f, 0.0f, 1.0f)
            // mask 0 gives strength 1 and mask 1 gives strength 0. For example, yInverted 0.46
            // gives mask 0.5 and strength 0.5.
            val maskStrength = 1.0f - (sigmoid(mask * -8.0f + 4) - sigmoid(4.0f)) / (sigmoid(-4.0f) - sigmoid(4.0f))

            val cheekCurve = clamp(0.8f * (0.18f + sigmoid((yInverted * 1.0f - 0.2f) * -3.2f + 2)), 0.0f, 1.0f)
            val leftCheek = -1.0f * maskStrength * exp(-1.0 * (xOrig + cheekCurve) * (xOrig + cheekCurve) / 0.1).toFloat()
            val rightCheek = 1.0f * maskStrength * exp(-1.0 * (xOrig - cheekCurve) * (xOrig - cheekCurve) / 0.1).toFloat()
            val cheekSum = leftCheek + rightCheek
            // At the center column, xOrig is 0, so the two cheeks cancel and r is 128. The range
            // is 1 to 255.
            val r = (clamp(cheekSum, -1.0f, 1.0f) * 127).toInt() + 128

            val funnelShape = 1.0f - exp(-1.0 * xOrig * xOrig / 0.15).toFloat()
            // This is nonzero only near the center column, and it reaches full weight once
            // yInverted is 0.2 or more.
            val chinTip = (1.0f - funnelShape) * 1.0f * clamp(yInverted * (25.0f * yInverted), 0.0f, 1.0f)
            val chinDistance = yInverted - ((xOrig * xOrig) / 4.0 + 0.05)
            val progress = chinTip * exp(-1.0 * chinDistance * chinDistance / 0.08).toFloat()
            // progress is clamped to be non-negative, so g runs from 127 to 255.
            val g = (clamp(progress, 0.0f, 1.0f) * 128).toInt() + 127

            // 左右の頬の位置に横方向のガウス分布を置く
            val leftDx = (xNorm - leftCheekCenter.x).toDouble()
            // Each cheek has two narrow lobes, 0.05 on each side of its center.
            val leftSubsurface = 1.0 * exp(-1.0 * (leftDx - 0.05) * (leftDx - 0.05) / 0.003) +
                    1.0 * exp(-1.0 * (leftDx + 0.05) * (leftDx + 0.05) / 0.003)
            val rightDx = (xNorm - rightCheekCenter.x).toDouble()
            val rightSubsurface = 1.0 * exp(-1.0 * (rightDx - 0.05) * (rightDx - 0.05) / 0.003) +
                    1.0 * exp(-1.0 * (rightDx + 0.05) * (rightDx + 0.05) / 0.003)
            val dy = (yNorm - leftCheekCenter.y).toDouble()
            // The upper band sits 0.032 above the cheek row and adds positive values. The lower
            // band sits 0.055 below and adds negative values.
            val upperFalloff = exp(-1.0 * (dy + 0.032) * (dy + 0.032) / 0.008)
            val lowerFalloff = exp(-1.0 * (dy - 0.055) * (dy - 0.055) / 0.008)
            val upper = 1.0 * leftSubsurface * upperFalloff + 1.0 * rightSubsurface * upperFalloff
            val lower = -1.0 * leftSubsurface * lowerFalloff + -1.0 * rightSubsurface * lowerFalloff

            val b = (127 * clamp(upper.toFloat() + lower.toFloat(), -1.0f, 1.0f)).toInt() + 128
            val a = 255
            bitmap.setPixel(x, y, Color.argb(a, r, g, b))
        }
    }
    return bitmap
}

fun createMaskBitmap(): Bitmap {
    val externalStorageDirectory = Environment.getExternalStorageDirectory()
    // The file is read from a fixed name at the external storage root.
    val maskPath = "${externalStorageDirectory.absolutePath}/blurredMap.png"
    val options = BitmapFactory.Options().apply {
        inPreferredConfig = Bitmap.Config.ARGB_8888
    }
    // BitmapFactory.decodeFile returns null when the file cannot be decoded.
    return BitmapFactory.decodeFile(maskPath, options)
}
