/*
 * Reads pointer events through scope and reports a tap, a hold or a second tap, each to a
 * different callback. After the first down is consumed, a job is started on coroutineScope, and
 * later steps are launched behind it with TaskUtils.launchAfter. A second press gets a new job
 * built from releaseJob. A canceled first press calls no callback.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

suspend fun dualResultCoroutine(
    scope: DelegatingDensity,
    coroutineScope: CoroutineScope,
    block: suspend DensityDelegate.(TimeoutValue) -> Unit,
    defaultFailTimeout: ((TimeoutValue) -> Unit)?,
    result: ((TimeoutValue) -> Unit)?,
    onTap: (TimeoutValue) -> Unit,
    timeDefault: DensityDelegate
) {
    val down = TaskUtils.awaitDown(scope, 3)
    down.consume()
    // Started with CoroutineStart.UNDISPATCHED; the launches for the first press all pass it as
    // the job to follow.
    val _defaultFailTimeout = PlaybackSuspendLambda.start(coroutineScope, null, CoroutineStart.UNDISPATCHED, CancelLambda(timeDefault, null, 1), 1)
    // block runs only when it differs from TaskUtils.defaultPress, and it is given the down
    // change.
    if (block != TaskUtils.defaultPress) {
        TaskUtils.launchAfter(coroutineScope, _defaultFailTimeout, TimedActionCoroutine(block, timeDefault, down, null, 1))
    }

    // Wait for a hold when a hold handler is set, otherwise only for the release
    val upOrCancel = if (defaultFailTimeout != null) {
        // A completed hold calls defaultFailTimeout with the down position and ends here, so
        // neither onTap nor result is called.
        when (val holdResult = TaskUtils.awaitHold(scope, LoadPhase.Main)) {
            HoldSuccess -> {
                defaultFailTimeout(TimeoutValue(down.position))
                TaskUtils.drainUntilRelease(scope)
                TaskUtils.launchAfter(coroutineScope, _defaultFailTimeout, SwitchingSuspendLambda(timeDefault, null, 2))
                return
            }
            is HoldReleased -> holdResult.change
            is HoldCanceled -> null
        }
    } else {
        TaskUtils.awaitRelease(scope, LoadPhase.Main)
    }

    // Both branches keep their launched job as releaseJob for the second press; after a cancel
    // (null), the function returns without any callback.
    val releaseJob = if (upOrCancel == null) {
        TaskUtils.launchAfter(coroutineScope, _defaultFailTimeout, SwitchingSuspendLambda(timeDefault, null, 3))
    } else {
        upOrCancel.consume()
        TaskUtils.launchAfter(coroutineScope, _defaultFailTimeout, SwitchingSuspendLambda(timeDefault, null, 4))
    }
    if (upOrCancel == null) return

    // Without a result handler, no second press is awaited, so the tap is reported at once.
    if (result == null) {
        onTap(TimeoutValue(upOrCancel.position))
        return
    }

    // Wait a limited time for a second press
    val secondDown = scope.withTimeoutOrNull(scope.settings.waitTimeoutMillis, SecondDownLambda(upOrCancel, null))
    // If no second down comes within scope.settings.waitTimeoutMillis, the press counts as a
    // single tap at the first release position.
    if (secondDown == null) {
        onTap(TimeoutValue(upOrCancel.position))
        return
    }

    val secondResetJob = PlaybackSuspendLambda.start(coroutineScope, null, CoroutineStart.UNDISPATCHED, IndexedSuspendLambda(releaseJob, timeDefault, null, 14), 1)
    if (block != TaskUtils.defaultPress) {
        TaskUtils.launchAfter(coroutineScope, secondResetJob, TimedActionCoroutine(block, timeDefault, secondDown, null, 2))
    }

    val secondUp = if (defaultFailTimeout != null) {
        when (val holdResult = TaskUtils.awaitHold(scope, LoadPhase.Main)) {
            HoldSuccess -> {
                defaultFailTimeout(TimeoutValue(secondDown.position))
                TaskUtils.drainUntilRelease(scope)
                TaskUtils.launchAfter(coroutineScope, secondResetJob, SwitchingSuspendLambda(timeDefault, null, 7))
                return
            }
            is HoldReleased -> holdResult.change
            is HoldCanceled -> null
        }
    } else {
        TaskUtils.awaitRelease(scope, LoadPhase.Main)
    }

    // A second release reports result; a canceled second press falls back to onTap with the first
    // release position.
    if (secondUp != null) {
        secondUp.consume()
        TaskUtils.launchAfter(coroutineScope, secondResetJob, SwitchingSuspendLambda(timeDefault, null, 5))
        result(TimeoutValue(secondUp.position))
    } else {
        TaskUtils.launchAfter(coroutineScope, secondResetJob, SwitchingSuspendLambda(timeDefault, null, 6))
        onTap(TimeoutValue(upOrCancel.position))
    }
}
