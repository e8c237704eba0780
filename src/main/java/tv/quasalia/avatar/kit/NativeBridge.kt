/*
 * Exposes the native avatar renderer to Kotlin as JNI entry points on a singleton. Callers get an
 * opaque Long handle from nativeCreate and pass it to every configuration, surface, image and
 * render call. They release it with nativeDestroy. All calls except nativeCreate, nativeDestroy
 * and nativeLastErrorMessage return an Int result code. nativeLastErrorMessage gives a text
 * description.
 */
package tv.quasalia.avatar.kit

import android.view.Surface

/** JNI bridge to the native avatar library. */
object NativeBridge {
    /**
     * Runs once, on first access to NativeBridge. If the library cannot be loaded, that first
     * access throws instead of any external call running.
     */
    init { System.loadLibrary("quasalia_avatar_android_jni") }

    external fun nativeCreate(): Long
    external fun nativeDestroy(handle: Long)
    /**
     * csv is passed as raw bytes. The image is an RGBA byte array with its width and height given
     * separately, as in the other image setters.
     */
    external fun nativeSetMaster(handle: Long, csv: ByteArray, rgba: ByteArray, w: Int, h: Int): Int
    /**
     * Takes per-frame input as a float array plus the viewport width and height.
     */
    external fun nativeRender(handle: Long, inputRaw19: FloatArray, viewportW: Int, viewportH: Int): Int
    external fun nativeSetClearColor(handle: Long, r: Float, g: Float, b: Float, a: Float): Int
    /**
     * Takes a packed float array. The config classes' toFloatArray methods build such arrays with
     * fields in constructor order.
     */
    external fun nativeSetAnimationConfig(handle: Long, fields: FloatArray): Int
    external fun nativeSetSmartphoneViewConfig(handle: Long, fields: FloatArray): Int
    external fun nativeResetSmartphoneViewCalibration(handle: Long): Int
    external fun nativeSetDepthConfig(handle: Long, fields: FloatArray): Int
    external fun nativeSetHeartbeatConfig(handle: Long, fields: FloatArray): Int
    external fun nativeSetFaceStateConfig(handle: Long, fields: FloatArray): Int
    /**
     * Unlike the other config setters, this one takes its flags as separate Booleans rather than a
     * packed array.
     */
    external fun nativeSetReplacementConfig(
        handle: Long,
        closedEyeEnabled: Boolean,
        closedMouthEnabled: Boolean,
        subPoseActive: Boolean,
    ): Int
    external fun nativeSetSurface(handle: Long, surface: Surface): Int
    external fun nativeSurfaceChanged(handle: Long, w: Int, h: Int): Int
    external fun nativeSetBackground(handle: Long, rgba: ByteArray, w: Int, h: Int): Int
    external fun nativeClearBackground(handle: Long): Int
    external fun nativeSetClosedFace(handle: Long, rgba: ByteArray, w: Int, h: Int): Int
    external fun nativeClearClosedFace(handle: Long): Int
    external fun nativeSetSubImage(handle: Long, rgba: ByteArray, w: Int, h: Int): Int
    external fun nativeClearSubImage(handle: Long): Int
    external fun nativeRenderSubImage(handle: Long, inputRaw19: FloatArray, viewportW: Int, viewportH: Int): Int
    external fun nativeClearSurface(handle: Long): Int
    /**
     * Takes no handle, so the message is not tied to a particular renderer instance.
     */
    external fun nativeLastErrorMessage(): String
}
