/*
 * Each kind suspends in a single collection until its source ends or the scope is cancelled. Kind
 * 0 collects the view model's events. Kind 1 sends the home state through a forwarding collector,
 * and any other kind restarts a block each time the view lifecycle reaches STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope

/**
 * Flow observers of [HomeEventFragment]; [kind] selects which one runs.
 */
class ObserveFlowsLambda(
    private val fragment: HomeEventFragment,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val events = fragment.viewModel.events
                val collector = HomeEventCollector(fragment, 0)
                events.upstream.collect(collector)
            }
            1 -> {
                val state = fragment.homeViewModel.state
                val collector = HomeEventCollector(fragment, 1)
                state.upstream.collect(ForwardingCollector(collector, 24))
            }
            else -> {
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                val block = LifecycleCollectLambda(fragment, 29)
                // Suspends until the view lifecycle is destroyed; the block is cancelled when the
                // lifecycle drops below STARTED and started again when it returns.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
            }
        }
        return Unit
    }
}
