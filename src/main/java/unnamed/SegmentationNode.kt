package unnamed

import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * The pass-through program of the segmentation branch: it draws the camera picture into its
 * 257×257 target, reads the pixels back and hands them to segmentationExecutor as the model's
 * input (257×257 RGB floats, normalised to -1..1). Each frame gets its own input buffer, since
 * the executor reads it on another thread.
 */
class SegmentationNode : GlProgram() {
    var segmentationExecutor: SegmentationExecutor? = null
    private val pixels: ByteBuffer = ByteBuffer.allocateDirect(SIZE * SIZE * 4).order(ByteOrder.nativeOrder())

    override fun draw(textureId: Int, vertexCoords: FloatBuffer, textureCoords: FloatBuffer) {
        super.draw(textureId, vertexCoords, textureCoords)
        val executor = segmentationExecutor ?: return
        pixels.clear()
        GLES20.glReadPixels(0, 0, SIZE, SIZE, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels)
        val input = ByteBuffer.allocateDirect(SIZE * SIZE * 3 * 4).order(ByteOrder.nativeOrder())
        for (i in 0 until SIZE * SIZE) {
            for (channel in 0 until 3) {
                val value = pixels.get(i * 4 + channel).toInt() and 0xff
                input.putFloat((value - 127.5f) / 127.5f)
            }
        }
        input.rewind()
        executor.segmentationExecute(input)
    }

    companion object {
        /** The model's input side (HumanSegmentationManager.IMAGE_SIZE). */
        private const val SIZE = 257
    }
}
