package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import tv.quasalia.service.data.liveBrowser.BrowsingWhitelist

class WhitelistUpdateCoroutine(
    val state: Any,
    val variant: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** The launched block's form its starter builds: (view model, continuation, variant). */
    constructor(state: Any, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?, variant: Int) : this(state, variant)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation)

    suspend fun run() {
        // The variant selects the job: 0 collects global bus events, 1 runs the collab-end
        // request, and any other value loads the whitelist.
        when (variant) {
            0 -> {
                val bus = GlobalEventBus.instance
                val collector = LiveRoomEventCollector(state as LiveBroadcastActivity2, 20)
                bus.events.collect(collector)
            }
            1 -> {
                val userId = (state as LiveBroadcastViewModel).collabEndRequest
                userId.execute()
            }
            else -> {
                val viewModel = state as BrowserViewModel
                val vmEx = viewModel.stateFlow
                val eligibilityResult = viewModel.gridItem.collectAll()
                eligibilityResult.onSuccess { whitelist ->
                    while (true) {
                        val ww = vmEx.value
                        if (vmEx.compareAndSet(ww, ww.copy(whitelist = whitelist))) break
                    }
                }.onFailure {
                    // On failure, an empty whitelist replaces the previous one instead of leaving
                    // stale entries.
                    while (true) {
                        val ww = vmEx.value
                        if (vmEx.compareAndSet(ww, ww.copy(whitelist = BrowsingWhitelist(emptyList())))) break
                    }
                }
            }
        }
    }
}
