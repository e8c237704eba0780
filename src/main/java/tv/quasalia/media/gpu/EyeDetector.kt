/*
 * Reads back a small offscreen framebuffer on each deactivate and turns its bright pixels into a
 * smoothed eye position. deactivate copies the pixels into a direct buffer, process scans them,
 * and eyePos carries the running estimate from one frame to the next.
 */
package tv.quasalia.media.gpu

import android.graphics.PointF
import android.opengl.GLES20
import java.nio.ByteBuffer
import unnamed.TextureFramebuffer as FrameBuffer

class EyeDetector : FrameBuffer(WIDTH, HEIGHT) {
    /**
     * Holds four bytes per RGBA pixel for 32 × 16 pixels, which is 2048 bytes.
     */
    private val buffer = ByteBuffer.allocateDirect(4 * WIDTH * HEIGHT)
    var eyePos = PointF(0.1f, 0.41f)

    // 中心付近で閾値を超えたピクセルの重心から目の位置を推定する
    private fun process() {
        buffer.position(0)

        var sum = 0
        var sumX = 0
        var sumY = 0
        for (y in 0 until HEIGHT) {
            for (x in 0 until WIDTH) {
                // Only the red byte of each pixel is tested, and toUByte turns the signed byte
                // into a value from 0 to 255.
                if (buffer[4 * (x + y * WIDTH)].toUByte().toUInt() > 160u) {
                    val posX = x.toFloat()
                    val posY = y.toFloat()

                    val left = -1f
                    val top = -1f
                    val right = 1f
                    val bottom = 1f

                    // Maps pixel indices to the range -1..1. For example, x = 16 gives 0 and x = 0
                    // gives -1, so the pixel at (0, 8) has distance 1 and is skipped.
                    val centerX = left + (right - left) * posX / WIDTH.toFloat()
                    val centerY = top + (bottom - top) * posY / HEIGHT.toFloat()

                    val distance = centerX * centerX + centerY * centerY

                    if (distance < 0.8f) {
                        sum++
                        sumX += x
                        sumY += y
                    }
                }
            }
        }

        // With five or fewer hits, eyePos keeps its old value. Otherwise the new value is 30% old
        // plus 70% new: a centroid x of 16 from an old x of 0.1 gives 0.107.
        if (sum > 5) {
            eyePos = PointF(
                0.3f * eyePos.x + 0.7f * (sumX.toFloat() / sum.toFloat()) * 0.22f / WIDTH.toFloat(),
                0.3f * eyePos.y + 0.7f * (0.1f * (sumY.toFloat() / sum.toFloat()) / HEIGHT.toFloat() + 0.37f)
            )
        }
    }

    override fun deactivate() {
        buffer.clear()
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer)
        process()

        super.deactivate()
    }

    companion object {
        private const val WIDTH = 32
        private const val HEIGHT = 16
    }
}
