/*
 * View-model events are collected only while the fragment is resumed, restarting on each resume.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import tv.quasalia.android.LivegameFragment

/**
 * The return type is Nothing, so this only ends by cancellation or exception.
 */
private suspend fun LivegameFragment.collectViewModelState(): Nothing =
    viewModel.events.delegate.collect(StateCollector(this, 24))

suspend fun LivegameFragment.collectWhileResumed() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        collectViewModelState()
    }
}
