/*
 * Swaps the whole set of render-target states as one unit inside the mutex: the Android bitmap,
 * the native buffer, its Pointer, the ByteBuffer view over it and the Compose ImageBitmap. Code
 * that holds the same mutex therefore sees them all at one size. Nothing changes when no animation
 * is loaded, when either dimension is zero, or when the current bitmap is live and already the
 * requested size.
 */
package unnamed

import android.graphics.Bitmap
import android.view.Choreographer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import com.dotlottie.dlplayer.DotLottiePlayer
import com.dotlottie.dlplayer.Pointer
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.nio.ByteBuffer

/**
 * Recreates the bitmap and the native software render target when the requested size changes,
 * then restarts the frame loop if the player is not playing.
 */
internal suspend fun resizeRenderTarget(
    player: DotLottiePlayer,
    mutex: Mutex,
    choreographer: Choreographer,
    frameCallback: Choreographer.FrameCallback,
    height: MutableState<UInt>,
    width: MutableState<UInt>,
    bitmap: MutableState<Bitmap?>,
    nativeBuffer: MutableState<Long>,
    bufferPointer: MutableState<Pointer?>,
    byteBuffer: MutableState<ByteBuffer?>,
    imageBitmap: MutableState<ImageBitmap?>,
    frameLoopActive: MutableState<Boolean>,
) {
    if (!player.isLoaded()) {
        return
    }
    // The size check stops when either dimension is 0, since createBitmap
    // rejects non-positive sizes.
    if (height.value == 0u || width.value == 0u) {
        return
    }
    val current = bitmap.value
    // A recycled bitmap counts as absent and is rebuilt even at the right size; e.g. a request for
    // 300×200 returns here with a live 300×200 bitmap but continues with a 300×199 one.
    if (current != null && !current.isRecycled && current.width == width.value.toInt()
        && current.height == height.value.toInt()
    ) {
        return
    }

    mutex.withLock {
        bitmap.value = Bitmap.createBitmap(width.value.toInt(), height.value.toInt(), Bitmap.Config.ARGB_8888)
        // A value of 0 means no native buffer exists yet, so the first call skips the free;
        // otherwise the old buffer is freed before a new one is allocated.
        if (nativeBuffer.value != 0L) {
            player.freeBuffer(nativeBuffer.value)
        }
        nativeBuffer.value = player.allocateBuffer(width.value.toInt(), height.value.toInt())
        bufferPointer.value = Pointer(nativeBuffer.value)
        // Resize and setSwTarget follow the allocation, so the address and size handed to the
        // player match the new buffer.
        player.resize(width.value, height.value)
        player.setSwTarget(nativeBuffer.value.toULong(), width.value, height.value)
        // Four bytes per pixel
        byteBuffer.value = bufferPointer.value!!.getByteBuffer(0L, player.bufferLen().toLong() * 4L)
        // The ImageBitmap wraps the newly created Bitmap and is replaced with it.
        imageBitmap.value = bitmap.value!!.asImageBitmap()
    }

    // A frame callback is posted only for a player that is not playing, and the active flag is set
    // before posting.
    if (!player.isPlaying()) {
        frameLoopActive.value = true
        choreographer.postFrameCallback(frameCallback)
    }
}
