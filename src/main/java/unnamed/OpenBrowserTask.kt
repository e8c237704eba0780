package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

/**
 * Asks the screen to open [url] in the browser (MultiCaseSuspendLambda2 kind 11, the offerwall's
 * open-in-browser): sends OpenBrowser(url) on the view model's event channel, whose collector opens it.
 */
object OpenBrowserTask {
    @JvmStatic
    fun of(events: Channel<Any?>, url: String): suspend CoroutineScope.() -> Unit = {
        events.send(OpenBrowser(url))
    }
}
