/*
 * Keeps at most one HolderState and emits it through producer when it is acquired, then emits a
 * ReleaseAction for it when it is released. In the Main phase, touch events acquire or release in
 * coroutines, while detaching or clearing releases at once with tryEmit.
 */
package unnamed
import androidx.compose.ui.Modifier

import kotlinx.coroutines.launch

class ResourceHolderController : Modifier.Node(), LifecycleListener {
    lateinit var producer: Producer
    var holder: HolderState? = null

    suspend fun acquireHolder() {
        if (holder == null) {
            val newHolder = HolderState()
            holder = newHolder
            (producer as ProducerImpl).emit(newHolder)
        }
    }

    /**
     * Clears holder before the suspending emit, so a concurrent acquire can create a new holder
     * meanwhile.
     */
    suspend fun releaseHolderSuspend() {
        holder?.let {
            holder = null
            (producer as ProducerImpl).emit(ReleaseAction(it))
        }
    }

    override fun onDetachedFromScope() {
        releaseHolder()
    }

    /**
     * Cannot suspend, so it uses tryEmit and clears holder whatever tryEmit returns.
     */
    fun releaseHolder() {
        holder?.let {
            (producer as ProducerImpl).tryEmit(ReleaseAction(it))
            holder = null
        }
    }

    override fun onCleared() {
        releaseHolder()
    }

    override fun onStateChanged(event: TouchEventState, phase: LoadPhase, time: Long) {
        if (phase == LoadPhase.Main) {
            when (event.type) {
                // Event type 4 acquires and type 5 releases; other types and non-Main phases are
                // ignored.
                4 -> coroutineScope.launch { acquireHolder() }
                5 -> coroutineScope.launch { releaseHolderSuspend() }
            }
        }
    }
}
