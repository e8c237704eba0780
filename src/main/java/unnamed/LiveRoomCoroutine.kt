package unnamed

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * R8's merged coroutine bodies under the name their starters use (`LiveRoomCoroutine(first, second,
 * null, kind)`), each kind a block started on a scope. Only the kinds of built files are here:
 * - 23 (LiveBrowserClient, on each history update of a browser without media tracking): GUESS (its
 *   body is in no file): the browser's state gets whether the page can go back, as the tracking
 *   browser's navigation callback is told.
 */
class LiveRoomCoroutine(
    private val first: Any?,
    private val second: Any?,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            23 -> (second as MutableState<Any?>).value = (first as WebView?)?.canGoBack() ?: false
            // The live entry's follow recommendation of the streamer (as LiveActivityTask kind 3's).
            28 -> (first as RewardedAdsCoordinator).recommendFollow(second as tv.quasalia.service.data.User)
            else -> throw IllegalStateException("LiveRoomCoroutine kind $kind is not written")
        }
    }
}
