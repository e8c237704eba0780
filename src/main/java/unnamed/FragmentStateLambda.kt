/*
 * Suspend block whose mode picks one step: modes 1 and 3 rerun this class with mode 0 or 2
 * whenever the fragment is at least STARTED, so collection restarts on each start.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class FragmentStateLambda(
    val fragment: DiaryReactionUserFragment,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (mode) {
            0 -> fragment.viewModel.collectUserEvents()
            1 -> fragment.repeatOnLifecycle(Lifecycle.State.STARTED, FragmentStateLambda(fragment, 0))
            // Mode 2 hands each user event to FragmentFlowCollector mode 7.
            2 -> fragment.viewModel.userEventFlow.collect(FragmentFlowCollector(fragment, 7))
            else -> fragment.repeatOnLifecycle(Lifecycle.State.STARTED, FragmentStateLambda(fragment, 2))
        }
    }
}
