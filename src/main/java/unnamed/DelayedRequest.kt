/*
 * Waits 500 ms unless skipDelay is set, then runs ConfigViewModelWork with the same arguments on
 * the main dispatcher, so any UI work it does happens on the main thread.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedRequest(
    private val skipDelay: Boolean,
    private val target: GameTitleViewModel,
    private val payload: ValueHolder4,
    private val primaryText: String,
    private val secondaryText: String,
    private val amount: Int,
) {
    suspend fun run() {
        if (!skipDelay) delay(500L)
        withContext(Dispatchers.Main) {
            ConfigViewModelWork(skipDelay, target, payload, primaryText, secondaryText, amount)(this)
        }
    }
}
