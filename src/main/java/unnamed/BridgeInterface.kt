package unnamed

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.compose.runtime.MutableState

/**
 * The live browser's script bridge ("AndroidBridge", LiveBrowserFactory): the media script
 * (LiveBrowserClient) calls notifyCurrentTime when page media plays or is seeked. GUESS (in no
 * file): the state turns true once the page has media (so a seek may be sent to it) and the
 * listener gets the position in seconds, both on the main thread.
 */
class BridgeInterface(
    private val mediaFound: MutableState<Any>,
    private val onCurrentTime: (Any) -> Unit
) {
    private val main = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun notifyCurrentTime(currentTime: Double) {
        main.post {
            mediaFound.value = true
            onCurrentTime(currentTime)
        }
    }
}
