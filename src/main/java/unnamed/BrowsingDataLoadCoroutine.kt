/*
 * Fetches either the browsing web sites (variant 0) or the whitelist (other variants) for a
 * LiveappViewModel2 and folds the outcome into its state flow. Each result is checked with
 * ResultUtils.exceptionOrNull. On success the loaded data replaces its field and showErrorList is
 * cleared; on failure only showErrorList is set, which keeps the earlier data. Every update is a
 * read, copy and compareAndSet loop on the same flow.
 */
package unnamed

import tv.quasalia.service.data.liveBrowser.BrowsingWebSites
import tv.quasalia.service.data.liveBrowser.BrowsingWhitelist

/**
 * Loads live browser data into the view model state:
 *   variant 0: browsing web sites
 *   other variants: browsing whitelist
 * A failed load only raises the error flag of the state.
 */
class BrowsingDataLoadCoroutine(
    val viewModel: LiveappViewModel2,
    val variant: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The launched block's form LiveappViewModel2 builds: (view model, continuation, variant). */
    constructor(viewModel: LiveappViewModel2, @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?, variant: Int) : this(viewModel, variant)

    /**
     * The scope is not used; the launched block just runs the load chosen by variant.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val stateFlow = viewModel.state

        when (variant) {
            0 -> {
                val flow = viewModel.gateway
                val result = flow.fetchWebSites()

                // A null exception marks success, so the result itself is taken as the loaded web
                // sites.
                if (ResultUtils.exceptionOrNull(result) == null) {
                    val webSites = result as BrowsingWebSites
                    while (true) {
                        val current = stateFlow.value as LiveBrowserState
                        val newState = current.copy(
                            webSites = webSites,
                            showErrorList = false
                        )
                        // compareAndSet fails if another writer changed the state after it was
                        // read. The loop then rereads and copies again, so a concurrent change to
                        // another field, such as the whitelist, is not lost.
                        if (stateFlow.compareAndSet(current, newState)) break
                    }
                } else {
                    val error = ResultUtils.exceptionOrNull(result) as Throwable
                    while (true) {
                        val current = stateFlow.value as LiveBrowserState
                        val newState = current.copy(
                            showErrorList = true
                        )
                        // Only the flag changes, so web sites from an earlier successful load stay
                        // visible alongside the error.
                        if (stateFlow.compareAndSet(current, newState)) break
                    }
                }
            }
            else -> {
                val repository = viewModel.repository
                val result = repository.fetchWhitelist()

                if (ResultUtils.exceptionOrNull(result) == null) {
                    val whitelist = result as BrowsingWhitelist
                    while (true) {
                        val current = stateFlow.value as LiveBrowserState
                        val newState = current.copy(
                            whitelist = whitelist,
                            showErrorList = false
                        )
                        // This uses the same retry loop as the web sites load. If there is a lost
                        // race, it rereads the state, so web sites written in between are kept.
                        if (stateFlow.compareAndSet(current, newState)) break
                    }
                } else {
                    val error = ResultUtils.exceptionOrNull(result) as Throwable
                    while (true) {
                        val current = stateFlow.value as LiveBrowserState
                        val newState = current.copy(
                            showErrorList = true
                        )
                        if (stateFlow.compareAndSet(current, newState)) break
                    }
                }
            }
        }
    }
}
