package unnamed

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils

/**
 * A render source showing a bitmap (RadioVideoProducer's still image): the bitmap is uploaded to
 * its texture on the GL thread when isBitmapUpdated is set.
 */
class BitmapNode : RenderSource, TextureReleasable {
    var bitmap: Bitmap? = null
    var isBitmapUpdated = false
    override var width = 0
    override var height = 0
    override var textureId = -1
    override val attachments: MutableList<RenderPass> = ArrayList()

    override fun isReady(): Boolean = textureId != -1

    override fun onPreRender(eglCore: EglBase, renderContext: RenderContext) {
        val image = bitmap ?: return
        if (!isBitmapUpdated && textureId != -1) return
        if (textureId == -1) {
            val ids = IntArray(1)
            GLES20.glGenTextures(1, ids, 0)
            textureId = ids[0]
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        } else {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
        }
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, image, 0)
        isBitmapUpdated = false
    }

    override fun release() {
        textureId = deleteTexture(textureId)
    }
}
