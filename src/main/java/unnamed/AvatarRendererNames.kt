package unnamed

import android.graphics.Bitmap
import java.nio.ByteBuffer

/*
 * Written from AvatarSurfaceRenderer and AvatarRenderProducer (in no file of the tree): what the avatar renderer
 * hands to its native side.
 */

/**
 * The renderer's heartbeat lock (AvatarSurfaceRenderer.heartbeatLock): the sub image's state as
 * AvatarRenderProducer.setSubImage leaves it (ready only after the native side took it; visible and
 * active never stay set without it) and the capture scope the producer starts with.
 */
class HeartbeatState {
    @JvmField
    var subImageReady = false

    @JvmField
    var subImageVisible = false

    @JvmField
    var subImageActive = false

    @JvmField
    var scope: CaptureScope? = null

    /**
     * Frames rendered since the sub image was set, counted up to 30 (AvatarSurfaceTask's render
     * kind): after those warm-up frames an active sub image counts as visible.
     */
    @JvmField
    val warmupFrames = java.util.concurrent.atomic.AtomicInteger()

    /** Whether the next render draws the sub image: set, on, and past its warm-up. */
    fun isActive(): Boolean = subImageReady && subImageActive && subImageVisible
}

/** The avatar renderer's bitmap helper. */
object BitmapUtils {
    /** The bitmap's pixels as RGBA bytes, row by row (width * height * 4), as NativeBridge.nativeSetBackground takes them. */
    @JvmStatic
    fun toByteArray(bitmap: Bitmap): ByteArray {
        val rgba = if (bitmap.config == Bitmap.Config.ARGB_8888) bitmap else bitmap.copy(Bitmap.Config.ARGB_8888, false)
        val buffer = ByteBuffer.allocate(rgba.width * rgba.height * 4)
        rgba.copyPixelsToBuffer(buffer)
        return buffer.array()
    }
}
