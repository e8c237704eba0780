/*
 * Waits one second and then launches three animation jobs in the captured scope. The first is an
 * offset animation from startOffset to endOffset over the first and second targets. The second is
 * a job over the third target and the motion state, and the third animates the second target.
 * create copies every captured value into a fresh instance and stores the scope, and invoke runs
 * that fresh instance, so each call keeps its own label and scope.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class DelayedStartCoroutine(
    val animationState: AnimationHandle,
    val startOffset: Float,
    val endOffset: Float,
    val firstTarget: AnimationHandle,
    val secondTarget: AnimationHandle,
    val thirdTarget: AnimationHandle,
    val motion: MotionState,
    continuation: Continuation<*>?,
) : LambdaContinuation(2, continuation), SuspendFunction2 {
    var label = 0
    /**
     * This is set by create. invokeSuspend casts it to TaskScope, so any other value fails on the
     * first run.
     */
    var scope: Any? = null

    override fun create(obj: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = DelayedStartCoroutine(
            animationState,
            startOffset,
            endOffset,
            firstTarget,
            secondTarget,
            thirdTarget,
            motion,
            completion,
        )
        coroutine.scope = obj
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as DelayedStartCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? { val obj: Any? = ResultBoxes.valueOf(resumed)
        val scope = this.scope as TaskScope
        // Label 0 is the first run and label 1 is the resume after the delay. Any other value is
        // rejected.
        if (label != 0) {
            if (label != 1) {
                ErrorLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CoroutineSupport.throwOnFailure(obj)
        } else {
            CoroutineSupport.throwOnFailure(obj)
            this.scope = scope
            // The label is set before the delay so that a later resume skips the wait and goes
            // straight to the launches.
            label = 1
            //  遅延
            if (Timing.delay(1000L, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // The launches run only after the delay completes, whether it returned at once or resumed
        // later. A failed resume throws above and launches nothing.
        CoroutineSupport.launch(
            scope,
            null,
            null,
            OffsetAnimationTask(
                animationState,
                startOffset,
                endOffset,
                firstTarget,
                secondTarget,
                null,
            ),
            3,
        )
        CoroutineSupport.launch(
            scope,
            null,
            null,
            ScopedTask(
                thirdTarget,
                motion,
                null,
                20,
            ),
            3,
        )
        CoroutineSupport.launch(
            scope,
            null,
            null,
            TargetAnimationTask(
                secondTarget,
                null,
                2,
            ),
            3,
        )
        return Unit
    }
}
