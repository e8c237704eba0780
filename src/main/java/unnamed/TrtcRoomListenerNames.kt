package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/*
 * The names the broadcast's TRTC room listener (TrtcRoomListener) uses, written from what it reads:
 * the log it writes to and the tasks it starts (its handlers are in LiveBroadcastActivityNames4.kt).
 */

/** The TRTC room's log. */
object LogHub {
    private const val TAG = "TRTCRoom"

    @JvmStatic
    fun get(): LogHub = this

    fun info(message: String) {
        Log.i(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }
}

/**
 * Kind 19, started when the TRTC connection is lost and cancelled when it recovers: if it stays
 * lost, the live stops on this device (stopLiveLocally says the broadcast was interrupted).
 * GUESS: how long it waits is in no file.
 */
class LiveTask(
    private val holder: TrtcCallbackHandler,
    private val activity: LiveBroadcastActivity2,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(CONNECTION_LOST_TIMEOUT_MS)
        holder.value = null
        activity.stopLiveLocally()
    }

    companion object {
        const val CONNECTION_LOST_TIMEOUT_MS = 30_000L
    }
}

/**
 * Started when the partner's video is reported off (available is false) and cancelled when it comes
 * back: if it stays off, the view model's remoteVideoState takes [videoOff].
 * GUESS: how long it waits is in no file.
 */
class RemoteVideoWaitTask(
    @Suppress("UNUSED_PARAMETER") available: Boolean,
    private val viewModel: LiveBroadcastViewModel,
    private val videoOff: Boolean,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(REMOTE_VIDEO_WAIT_MS)
        @Suppress("UNCHECKED_CAST")
        (viewModel.remoteVideoState.flow as MutableStateFlow<Boolean>).value = videoOff
    }

    companion object {
        const val REMOTE_VIDEO_WAIT_MS = 5_000L
    }
}
