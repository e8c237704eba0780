package tv.quasalia.media.gles

import android.graphics.Bitmap
import android.graphics.PointF
import android.opengl.GLES20
import android.opengl.GLUtils
import android.opengl.Matrix
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import tv.quasalia.service.data.SpecialGiftProtocol

/**
 * Draws the special gift's user icons (sprites) over its video on the gift player's renderer thread
 * (SpecialGiftPlayer's extra display draw): each sprite is a textured quad placed by the gift's state
 * of the current frame. Created, and every method but [Sprite.updateBitmap] and [Sprite.updateState]
 * called, on the GL thread.
 *
 * A state's centre is a fraction of the view (0.5 the middle), its scales the sprite's width and
 * height as fractions of the view's width, its rotation in degrees and its alpha 0..1 (GUESS: the
 * state files' units are in no file of the tree).
 */
class GPUSpriteDrawer {

    /** One icon: its bitmap (uploaded on the GL thread at the next draw) and its current state. */
    class Sprite(bitmap: Bitmap?) {
        @Volatile private var pendingBitmap: Bitmap? = bitmap
        @Volatile private var dirty = bitmap != null
        @Volatile var state: SpecialGiftProtocol.State? = null
            private set
        internal var texture = 0

        /** A new icon: it replaces the texture at the next draw. */
        fun updateBitmap(bitmap: Bitmap?) {
            pendingBitmap = bitmap
            dirty = true
        }

        fun updateState(state: SpecialGiftProtocol.State) {
            this.state = state
        }

        /** Uploads a changed bitmap; false while the sprite has nothing to show. */
        internal fun bind(): Boolean {
            if (dirty) {
                dirty = false
                val bitmap = pendingBitmap
                if (bitmap == null || bitmap.isRecycled) {
                    release()
                } else {
                    if (texture == 0) {
                        val ids = IntArray(1)
                        GLES20.glGenTextures(1, ids, 0)
                        texture = ids[0]
                    }
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
                    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
                }
            }
            return texture != 0
        }

        internal fun release() {
            if (texture != 0) {
                GLES20.glDeleteTextures(1, intArrayOf(texture), 0)
                texture = 0
            }
        }
    }

    private var program = 0
    private var positionHandle = 0
    private var texCoordHandle = 0
    private var matrixHandle = 0
    private var alphaHandle = 0
    private var viewportWidth = 0
    private var viewportHeight = 0
    /** Where the video's anchor lands in the view, and the anchor in the video (fractions). */
    private val fitCenter = PointF(0.5f, 0.5f)
    private val fitAnchor = PointF(0.5f, 0.5f)
    private val mvp = FloatArray(16)
    private val quad: FloatBuffer = floatBuffer(-0.5f, -0.5f, 0.5f, -0.5f, -0.5f, 0.5f, 0.5f, 0.5f)
    private val texCoords: FloatBuffer = floatBuffer(0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f)

    fun updateViewportSize(width: Int, height: Int) {
        viewportWidth = width
        viewportHeight = height
    }

    fun updateFitPoint(center: PointF, anchor: PointF) {
        fitCenter.set(center)
        fitAnchor.set(anchor)
    }

    /** Draws [sprite] at its state over what the frame holds; a sprite without state, icon or view draws nothing. */
    fun drawSprite(sprite: Sprite?) {
        val state = sprite?.state ?: return
        if (viewportWidth <= 0 || viewportHeight <= 0 || state.alpha.isNaN() || state.alpha <= 0f) return
        if (!ensureProgram() || !sprite.bind()) return
        val w = viewportWidth.toFloat()
        val h = viewportHeight.toFloat()
        // The state's centre in view pixels, moved by the fit (the video's anchor away from its centre).
        val x = (state.centerX + fitCenter.x - fitAnchor.x) * w
        val y = (state.centerY + fitCenter.y - fitAnchor.y) * h
        // View pixels to clip space with y up: the quad is scaled, turned and moved in pixels first.
        Matrix.setIdentityM(mvp, 0)
        Matrix.translateM(mvp, 0, -1f, 1f, 0f)
        Matrix.scaleM(mvp, 0, 2f / w, -2f / h, 1f)
        Matrix.translateM(mvp, 0, x, y, 0f)
        if (!state.rotation.isNaN()) Matrix.rotateM(mvp, 0, state.rotation, 0f, 0f, 1f)
        Matrix.scaleM(mvp, 0, state.scaleX * w, state.scaleY * w, 1f)

        GLES20.glUseProgram(program)
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sprite.texture)
        GLES20.glUniformMatrix4fv(matrixHandle, 1, false, mvp, 0)
        GLES20.glUniform1f(alphaHandle, state.alpha.coerceAtMost(1f))
        quad.position(0)
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, quad)
        GLES20.glEnableVertexAttribArray(positionHandle)
        texCoords.position(0)
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texCoords)
        GLES20.glEnableVertexAttribArray(texCoordHandle)
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        GLES20.glDisableVertexAttribArray(positionHandle)
        GLES20.glDisableVertexAttribArray(texCoordHandle)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)
        GLES20.glDisable(GLES20.GL_BLEND)
    }

    private fun ensureProgram(): Boolean {
        if (program != 0) return true
        val vertex = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER)
        val fragment = compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER)
        if (vertex == 0 || fragment == 0) return false
        val id = GLES20.glCreateProgram()
        if (id == 0) return false
        GLES20.glAttachShader(id, vertex)
        GLES20.glAttachShader(id, fragment)
        GLES20.glLinkProgram(id)
        val status = IntArray(1)
        GLES20.glGetProgramiv(id, GLES20.GL_LINK_STATUS, status, 0)
        if (status[0] == 0) {
            GLES20.glDeleteProgram(id)
            return false
        }
        program = id
        positionHandle = GLES20.glGetAttribLocation(id, "position")
        texCoordHandle = GLES20.glGetAttribLocation(id, "inputTextureCoordinate")
        matrixHandle = GLES20.glGetUniformLocation(id, "mvp")
        alphaHandle = GLES20.glGetUniformLocation(id, "alpha")
        return true
    }

    private companion object {
        const val VERTEX_SHADER = "uniform mat4 mvp;\n" +
            "attribute vec4 position;\n" +
            "attribute vec2 inputTextureCoordinate;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main() {\n" +
            "  gl_Position = mvp * position;\n" +
            "  textureCoordinate = inputTextureCoordinate;\n" +
            "}\n"
        const val FRAGMENT_SHADER = "precision mediump float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float alpha;\n" +
            "void main() {\n" +
            "  vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "  gl_FragColor = vec4(color.rgb, color.a * alpha);\n" +
            "}\n"

        fun compile(type: Int, source: String): Int {
            val shader = GLES20.glCreateShader(type)
            if (shader == 0) return 0
            GLES20.glShaderSource(shader, source)
            GLES20.glCompileShader(shader)
            val status = IntArray(1)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
            if (status[0] == 0) {
                GLES20.glDeleteShader(shader)
                return 0
            }
            return shader
        }

        fun floatBuffer(vararg values: Float): FloatBuffer =
            ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().apply {
                put(values)
                position(0)
            }
    }
}
