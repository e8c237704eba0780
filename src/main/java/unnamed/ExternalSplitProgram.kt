package unnamed

import android.graphics.SurfaceTexture
import android.opengl.GLES11Ext
import android.opengl.GLES20
import java.nio.FloatBuffer

/**
 * A program that draws its own external (OES) texture, fed by a video decoder through
 * surfaceTexture, instead of the pass's source. The texture and surfaceTexture are made when the
 * program is first initialised on the GL thread; until then externalTextureId is -1. Each draw
 * latches the decoder's newest frame.
 */
class ExternalSplitProgram(vertexShader: String, fragmentShader: String) : GlProgram(vertexShader, fragmentShader) {
    var externalTextureId: Int = -1
    lateinit var surfaceTexture: SurfaceTexture
        private set

    override fun onInit() {
        super.onInit()
        if (externalTextureId <= 0) {
            val textures = IntArray(1)
            GLES20.glGenTextures(1, textures, 0)
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0])
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
            surfaceTexture = SurfaceTexture(textures[0])
            externalTextureId = textures[0]
        }
    }

    override fun draw(textureId: Int, vertexCoords: FloatBuffer, textureCoords: FloatBuffer) {
        prepare()
        if (!initialized) {
            return
        }
        surfaceTexture.updateTexImage()
        GLES20.glUseProgram(program)
        vertexCoords.position(0)
        GLES20.glVertexAttribPointer(positionAttrib, 2, GLES20.GL_FLOAT, false, 0, vertexCoords)
        GLES20.glEnableVertexAttribArray(positionAttrib)
        textureCoords.position(0)
        GLES20.glVertexAttribPointer(texCoordAttrib, 2, GLES20.GL_FLOAT, false, 0, textureCoords)
        GLES20.glEnableVertexAttribArray(texCoordAttrib)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, externalTextureId)
        GLES20.glUniform1i(textureUniform, 0)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(positionAttrib)
        GLES20.glDisableVertexAttribArray(texCoordAttrib)
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
    }

    override fun release() {
        super.release()
        if (externalTextureId > 0) {
            GLES20.glDeleteTextures(1, intArrayOf(externalTextureId), 0)
            surfaceTexture.release()
            externalTextureId = -1
        }
    }
}
