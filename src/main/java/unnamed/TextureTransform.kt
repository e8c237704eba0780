package unnamed

import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PointF
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * How a pass places its source in its target. GlRenderThread.drawTree recomputes the quad's
 * positions (coordinates, coordinateBuffer) from GlQuad whenever the source or target size
 * changes or dirty is set: scaleMode fits the source's aspect into the target's (rotated swaps
 * the source's sides), then scale applies. vertexBuffer holds the texture coordinates.
 */
class TextureTransform {
    @JvmField val coordinates = FloatArray(8)
    @JvmField val coordinateBuffer: FloatBuffer = floatBuffer(8)
    @JvmField val vertexBuffer: FloatBuffer = floatBuffer(8).apply {
        put(GlQuad.TEXTURE_UV)
        position(0)
    }
    @JvmField val sourceSize = Point()
    @JvmField val targetSize = Point()
    @JvmField val matrix = Matrix()
    @JvmField val scale = PointF(1f, 1f)
    @JvmField var scaleMode = ScaleMode.FitXY
    @JvmField var rotated = false
    @JvmField var dirty = true

    private fun floatBuffer(size: Int): FloatBuffer =
        ByteBuffer.allocateDirect(size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
}

/** The full-target quad as a 4-vertex triangle strip. */
object GlQuad {
    /** Positions (x, y) in clip space; drawTree scales them about the centre. */
    @JvmField val TEXTURE_COORDINATES = floatArrayOf(-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f)

    /** Texture coordinates (s, t) of the same vertices. */
    @JvmField val TEXTURE_UV = floatArrayOf(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f)
}
