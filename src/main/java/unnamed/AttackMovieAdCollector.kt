/*
 * Picks one of several collection jobs for a home fragment by its integer tag: collecting the home
 * view model's flow, re-running that collection whenever the view reaches STARTED, running a
 * player coroutine under the same lifecycle rule, or waiting for an ad-ready value before fetching
 * a native ad. Tag 1 builds a new collector with tag 0, so both share one collection path.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.firstOrNull
import tv.quasalia.App
import tv.quasalia.android.HomeFragment
import tv.quasalia.android.PlayerFlowCollectCoroutine

class AttackMovieAdCollector(
    private val fragment: HomeFragment,
    private val tag: Int
) {

    suspend fun collect() {
        when (tag) {
            0 -> {
                fragment.getHomeViewModel().homeFlow.collect(HomeFragmentFlowCollector(fragment, 0))
            }
            // repeatOnLifecycle cancels the inner collection when the fragment drops below STARTED
            // and restarts it on return; the call itself suspends until the lifecycle is
            // destroyed.
            1 -> {
                fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    AttackMovieAdCollector(fragment, 0).collect()
                }
            }
            2 -> {
                fragment.repeatOnLifecycle(Lifecycle.State.STARTED, PlayerFlowCollectCoroutine(fragment, null))
            }
            else -> {
                // Fetches the native ad once a matching value arrives while the view is at least started
                val result = App.adStatus().readyFlow
                    .flowWithLifecycle(fragment.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .firstOrNull(HomeFlowPredicate(2, null))
                // firstOrNull gives null if the flow ends with no matching value, and then no ad
                // is fetched.
                if (result != null) {
                    fragment.pendingTask
                        .value
                        .fetchNativeAd()
                }
            }
        }
    }
}
