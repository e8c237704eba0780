/*
 * Starts BattleTimerStep in a child coroutine scope, but only when the host is enabled and has a
 * non-null source.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

internal class BattleTimerLambda(
    private val host: KeyPressTracker,
) : suspend (MagnifierParams, TimeoutValue) -> Unit {

    override suspend fun invoke(owner: MagnifierParams, timeoutValue: TimeoutValue) {
        if (host.enabled) {
            val source = host.source
            if (source != null) {
                // coroutineScope suspends until the step and any children it launches have
                // finished.
                coroutineScope(BattleTimerStep(owner, timeoutValue, source, host))
            }
        }
    }
}
