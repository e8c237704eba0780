package unnamed

import android.opengl.EGLContext

/**
 * Takes the producers' rendered frames for a TRTC (LiteAV) room: while isActive, sendFrame hands
 * on each frame's texture with the EGL context it lives in.
 */
interface SendFrameListener {
    val isActive: Boolean

    fun sendFrame(eglContext: EGLContext, textureId: Int, width: Int, height: Int)
}
