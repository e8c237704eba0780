package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Merged suspend block (R8) run by `scope.launch`. Kind 14 (MoviePlayerActivity) is the body of
 * LifecycleCoroutineScope.launchWhenCreated: [block] runs once the scope's lifecycle is at least
 * CREATED, suspended while it is below that, and this block waits for it. No other kind is called.
 */
class ScopedLaunchBlock(
    private val scope: LifecycleCoroutineScope,
    private val block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override suspend fun invoke(p1: CoroutineScope) {
        // The scope's lifecycle is internal to androidx: its public launchWhenCreated is the way in.
        scope.launchWhenCreated(block as suspend CoroutineScope.() -> Unit).join()
    }
}
