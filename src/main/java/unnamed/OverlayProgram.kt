package unnamed

import android.opengl.GLES20
import java.nio.FloatBuffer

/**
 * Draws the pass's source, then, while overlayTextureId is a texture (above 0), that texture over
 * it, blended by its alpha (LiveVideoProducer's virtual theme over the camera picture).
 */
class OverlayProgram(vertexShader: String, fragmentShader: String) : GlProgram(vertexShader, fragmentShader) {
    var overlayTextureId: Int = -1

    override fun draw(textureId: Int, vertexCoords: FloatBuffer, textureCoords: FloatBuffer) {
        super.draw(textureId, vertexCoords, textureCoords)
        val overlay = overlayTextureId
        if (overlay > 0) {
            GLES20.glEnable(GLES20.GL_BLEND)
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
            super.draw(overlay, vertexCoords, textureCoords)
            GLES20.glDisable(GLES20.GL_BLEND)
        }
    }
}
