package unnamed

import android.opengl.GLES20
import java.nio.FloatBuffer

/**
 * A two-texture program: the mask comes in as inputImageTexture (the pass's source, or
 * maskTextureId when that is a texture) and backgroundTextureId as backgroundTexture; the shader
 * makes the background transparent where the mask is set.
 */
class MaskBlendProgram(vertexShader: String, fragmentShader: String) : GlProgram(vertexShader, fragmentShader) {
    var backgroundTextureId: Int = -1
    var maskTextureId: Int = -1
    private var backgroundUniform = -1

    override fun onInit() {
        super.onInit()
        backgroundUniform = GLES20.glGetUniformLocation(program, "backgroundTexture")
    }

    override fun draw(textureId: Int, vertexCoords: FloatBuffer, textureCoords: FloatBuffer) {
        prepare()
        if (!initialized) {
            return
        }
        GLES20.glUseProgram(program)
        if (backgroundTextureId != -1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, backgroundTextureId)
            GLES20.glUniform1i(backgroundUniform, 1)
        }
        super.draw(if (maskTextureId > 0) maskTextureId else textureId, vertexCoords, textureCoords)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
    }
}
