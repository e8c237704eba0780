/*
 * Coordinates one load cycle against a DelegatingDensity receiver. A job starts at once, the code
 * waits for the receiver to go idle, and an optional dispatcher step is launched. A stable
 * Main-phase result then decides which of two follow-up blocks runs, and a result that arrives is
 * closed and its timeout passed to onResult.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class ResultWaitLambda(
    private val coroutineScope: CoroutineScope,
    private val dispatcher: Function3<Any?, Any?, Any?, Any?>,
    private val onResult: Function1<TimeoutValue, Unit>,
    private val state: DensityDelegate,
) {
    suspend fun invoke(receiver: DelegatingDensity) {
        // UNDISPATCHED runs the block in the caller's thread up to its first suspension before
        // launch returns. loadJob is then passed to every later launch.
        val loadJob = coroutineScope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = DensityDelegateLambda(state, null, 0),
        )

        val request = TaskUtils.waitUntilIdle(receiver)

        // The request from waitUntilIdle is closed before the dispatcher step receives it.
        request.close()
        // Only start the dispatcher when one other than the default was supplied
        if (dispatcher !== TaskUtils.DEFAULT_CONFIG) {
            TaskUtils.launchUndispatched(
                coroutineScope,
                loadJob,
                AdLoader(
                    dispatcher,
                    state,
                    request,
                    null,
                    0,
                ),
            )
        }

        // A null result launches DensityDelegateResultLambda with kind 0. A non-null result is
        // closed first and launches it with kind 1.
        val result = TaskUtils.awaitStableResult(receiver, LoadPhase.Main)
        if (result == null) {
            TaskUtils.launchUndispatched(
                coroutineScope,
                loadJob,
                DensityDelegateResultLambda(
                    state,
                    null,
                    0,
                ),
            )
        } else {
            result.close()
            TaskUtils.launchUndispatched(
                coroutineScope,
                loadJob,
                DensityDelegateResultLambda(
                    state,
                    null,
                    1,
                ),
            )
            // This runs after the follow-up launch, so onResult is invoked only when a stable
            // result exists.
            onResult.invoke(TimeoutValue(result.timeout))
        }
    }
}
