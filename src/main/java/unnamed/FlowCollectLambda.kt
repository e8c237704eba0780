/*
 * Coroutine body with two modes, chosen by which constructor is called. Kind 1 hands a fresh
 * kind-0 instance to repeatOnLifecycle, so collection restarts each time the host reaches STARTED.
 * Kind 0 collects callback into a ValueForwarder built from flow, the host and kind 11.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class FlowCollectLambda : suspend (CoroutineScope) -> Unit {

    val kind: Int
    val lifecycleOwner: LifecycleHost
    val callback: ValueStream
    val flow: StateTarget

    constructor(
        lifecycleOwner: LifecycleHost,
        callback: ValueStream,
        flow: StateTarget,
        continuation: Continuation<*>?,
    ) {
        kind = 1
        this.lifecycleOwner = lifecycleOwner
        this.callback = callback
        this.flow = flow
    }

    /**
     * Argument order picks the mode: this callback-first constructor sets kind 0 and the one above
     * sets kind 1. Both ignore the continuation.
     */
    constructor(
        callback: ValueStream,
        flow: StateTarget,
        lifecycleOwner: LifecycleHost,
        continuation: Continuation<*>?,
    ) {
        kind = 0
        this.callback = callback
        this.flow = flow
        this.lifecycleOwner = lifecycleOwner
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val collector = ValueForwarder(flow, lifecycleOwner, 11)
                callback.collect(collector)
            }

            else -> {
                // repeatOnLifecycle cancels the inner kind-0 body when the host falls below
                // STARTED and starts a new one when it returns.
                lifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    FlowCollectLambda(callback, flow, lifecycleOwner, null)
                )
            }
        }
    }

}
