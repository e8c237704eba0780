/*
 * Waits for a press on the receiver. When withTimeout ends in a LoadPhaseException, it launches
 * block undispatched in scope and then waits for the release. The shared active flag is set back
 * to false once the try section ends, however it ends.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class RepeatOnLifecycleContinuation(
    private val scope: CoroutineScope,
    private val block: CoroutineBlock2
) : suspend (DelegatingDensity) -> Unit {

    override suspend operator fun invoke(receiver: DelegatingDensity) {
        val active = MutableStateFlow(false)
        val timeoutMillis = receiver.configuration.timeoutMillis
        val phase = LoadPhase.Initial
        val result = TaskUtils.awaitPress(receiver)
        val type = result.type
        // Any other press result type returns here, before the try, without launching anything.
        if (type != 1 && type != 3) {
            return
        }
        try {
            try {
                receiver.withTimeout(timeoutMillis, MultiStateCoroutine(phase, null, 1))
            } catch (e: LoadPhaseException) {
                // Timed out: launch the block and wait for the release.
                ViewUtils2.startCoroutineWithDefaults(
                    scope,
                    null,
                    CoroutineStartMode.UNDISPATCHED,
                    SwitchingSuspendLambda(active, block, null, 6),
                    1
                )
                TaskUtils.awaitRelease(receiver, phase)?.consume()
            }
        } finally {
            active.value = false
        }
    }
}
