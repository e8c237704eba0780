/*
 * Starts one collection job for a live activity, picked by index. Each branch collects a flow from
 * one of the activity's view models into a handler, and the handler's own index tells it which
 * stream it serves. Some branches wrap another job in repeatOnLifecycle, so that collection stops
 * and restarts with the activity's lifecycle. Any index not matched, including a negative one,
 * collects the event view model's actions.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import tv.quasalia.android.LiveActivitySub

class LiveActivityCollector(private val activity: LiveActivitySub, private val index: Int) {

    suspend operator fun invoke(scope: CoroutineScope) {
        when (index) {
            0 -> {
                val ch = activity.liveViewModel().events
                ch.collect(LiveEventEmitter(activity, 0))
            }

            // Index 1 restarts branch 0 each time the activity reaches STARTED and cancels it when
            // the activity drops below that state.
            1 -> activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                LiveActivityCollector(activity, 0)(this)
            }

            2 -> activity.liveStateViewModel().uiState.collect(LiveActivityStateCollector(activity))

            3 -> activity.liveStateViewModel().messages.collect(LiveEventEmitter(activity, 3))

            // The resumed-only collector runs only while the activity is RESUMED and is relaunched
            // after each pause.
            4 -> activity.repeatOnLifecycle(Lifecycle.State.RESUMED) { LiveActivityResumedCollector(activity, 0)(this) }

            5 -> {
                val channel = activity.liveViewModel().eventFlows.primary
                channel.collect(LiveEventEmitter(activity, 4))
            }

            6 -> {
                val channel = activity.liveViewModel().eventFlows.secondary
                channel.collect(LiveEventEmitter(activity, 5))
            }

            7 -> activity.liveViewModel().updates.collect(LiveEventEmitter(activity, 6))

            // Index 8 wraps branch 7 in the same way, but it is bound to RESUMED, so updates are
            // not handled while the activity is paused.
            8 -> activity.repeatOnLifecycle(Lifecycle.State.RESUMED) { LiveActivityCollector(activity, 7)(this) }

            9 -> activity.liveViewModel().actions.collect(LiveActivityEventHandler(activity, 0))

            else -> activity.liveEventViewModel().actions.collect(LiveActivityEventHandler(activity, 1))
        }
    }
}
