/*
 * The coroutine scope is delegated to a supplied scope. A state source is bound to the view
 * through a session block that shares pendingJob.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

class ViewScopeBinder(val view: View,
        val stateStore: StateStore, val scope: CoroutineScope
    ) : CoroutineScope by scope {

    /**
     * The atomic reference holds the state source currently handed to the session, shared between
     * calls.
     */
    val pendingJob = AtomicReference<StateSource?>(null)

    /**
     * The return type is Nothing, so this only ends by cancellation or exception.
     */
    suspend fun collectWhenAttached(stateFlow: StateSource): Nothing =
        CoroutineRunner.runUntilCancelled(
            SessionBlock(SourceBinding(stateFlow, this, 4), pendingJob, ScopedTask(this, null, 7), null, 2)
        )
}
