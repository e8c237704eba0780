/*
 * Runs a coroutine body as a hand-built state machine. invoke always builds a fresh instance
 * through create and starts it at label 0. Before each suspending call, invokeSuspend saves label,
 * scope and value into fields. A later resume can then enter the label 1 branch and read the same
 * data back. kind is only ever 0 or 1, fixed by the constructor used.
 */
package unnamed

import kotlin.coroutines.Continuation
import unnamed.jb2 as SuspendState
import unnamed.z0c as BaseSuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body with two variants chosen by [kind]: 0 animates towards [value],
 * any other value runs a per-frame update loop while the scope is active.
 */
class FloatValueSuspendLambda : BaseSuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Resume step: 0 before the first call, 1 once a suspending call has been issued. Any other
     * value is reported through throwIllegalState.
     */
    var label: Int = 0
    val kind: Int
    val receiver: Any?
    var scope: Any? = null
    /**
     * For kind 0 this is the animation target. For kind 1 it is the duration scale, stored so that
     * a resumed run reads it back instead of querying the context again.
     */
    var value: Float = 0f

    constructor(scope: RunnerHolder, value: Float, receiver: MotionSpec, continuation: Continuation<*>?) : super(2, continuation) {
        kind = 0
        this.scope = scope
        this.value = value
        this.receiver = receiver
    }

    constructor(receiver: ListenerRegistry, continuation: Continuation<*>?) : super(2, continuation) {
        kind = 1
        this.receiver = receiver
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        val receiver = this.receiver
        when (kind) {
            // The copy keeps the runner holder and target; the value argument of create is not
            // used in this case.
            0 -> return FloatValueSuspendLambda(this.scope as RunnerHolder, this.value, receiver as MotionSpec, continuation)
            else -> {
                val lambda = FloatValueSuspendLambda(receiver as ListenerRegistry, continuation)
                lambda.scope = value
                return lambda
            }
        }
    }

    override fun invoke(input: Any?, completion: Any?): Any? {
        val scope = input as CoroutineScope
        val continuation = completion as Continuation<*>
        return when (kind) {
            0 -> (create(scope, continuation) as FloatValueSuspendLambda).invokeSuspend(Unit)
            else -> (create(scope, continuation) as FloatValueSuspendLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? { val result: Any? = ResultBoxes.valueOf(resumed)
        var outcome: Any? = Unit
        val receiver = this.receiver
        val suspended = SuspendState.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ViewUtils2.throwIfFailure(result)
                    } else {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ViewUtils2.throwIfFailure(result)
                    val outerRunner = (scope as RunnerHolder).runner as AnimationRunner
                    val target = value
                    // Set before animateTo so that, if it suspends, the resume enters the label 1
                    // branch, which only checks the result and returns Unit.
                    this.label = 1
                    if (AnimationRunner.animateTo(outerRunner, target, receiver as MotionSpec, null, this, 12) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val label = this.label
                val awaitedFrameTime: Float
                val scope: CoroutineScope
                if (label != 0) {
                    if (label != 1) {
                        ConfigurableDispatcher.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    awaitedFrameTime = this.value
                    scope = this.scope as CoroutineScope
                    ViewUtils2.throwIfFailure(result)
                } else {
                    ViewUtils2.throwIfFailure(result)
                    scope = this.scope as CoroutineScope
                    awaitedFrameTime = AttemptRunner.durationScale(scope.coroutineContext)
                }
                // If awaitFrame returns without suspending, the loop goes on at once with a new
                // callback. Once the scope is no longer active the method returns Unit.
                while (CoroutineRunner.isActive(scope)) {
                    val updateBlock = receiver as ListenerRegistry
                    val frameCallback = FrameUpdateLambda(updateBlock, awaitedFrameTime, 1)
                    this.scope = scope
                    this.value = awaitedFrameTime
                    this.label = 1
                    // scope, value and label were all saved just above, because a suspension here
                    // leaves the method and the label 1 branch restores them from the fields.
                    if (TimeoutUtils.getMonotonicFrameClock(context).awaitFrame(frameCallback, this) === suspended) {
                        outcome = suspended
                        break
                    }
                }
                return outcome
            }
        }
    }
}
