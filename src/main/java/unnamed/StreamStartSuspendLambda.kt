/*
 * Resets or halts the animated scale and offset of a TransformState through a two-argument suspend
 * lambda chosen by kind. Kind 0 snaps scale to 1. Kind 1 snaps offset to Offset.Zero, then stores
 * offset 0L and marks the state inactive. Kind 2 stops the offset animation. Kind 3 and every
 * other kind stop the scale animation. Each branch makes a single suspending call with label
 * already set to 1, so a resumed call only rethrows any failure and finishes.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation

/** @noinspection ALL */
class StreamStartSuspendLambda(
    public val target: TransformState,
    completion: Continuation<*>?,
    public val kind: Int
) : SuspendLambdaBase(2, completion), TwoArgFunction {
    // 0 until the first suspension, 1 once resumed after it
    public var label: Int = 0

    /**
     * New copy for the same state and kind, starting at label 0. The value argument is not kept.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        StreamStartSuspendLambda(this.target, completion, this.kind)

    public override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as ScopeHandle
        val continuation = p2 as Continuation<*>
        // Runs the fresh copy, so each invocation begins at label 0.
        return (create(scope, continuation) as StreamStartSuspendLambda).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(resumed: Result<Any?>): Any? { val result: Any? = ResultBoxes.valueOf(resumed)
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (this.kind) {
            0 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scale: AnimatedValue = this.target.scale
                    // Set before snapTo. If snapTo suspends, the resume re-enters invokeSuspend
                    // and must not snap again.
                    this.label = 1
                    // When snapTo has to wait it returns the suspension marker, which is passed
                    // straight up so the caller suspends too.
                    if (scale.snapTo(1.0f, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            1 -> {
                val state = this.label
                if (state != 0) {
                    if (state != 1) {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val offset: AnimatedValue = this.target.offset
                    // Same ordering as kind 0: label first, then the suspending snap.
                    this.label = 1
                    if (offset.snapTo(Offset.Zero, this) === suspended) {
                        return suspended
                    }
                }
                // Runs both on the direct path and after a resume, so the offset and active flag
                // change only once the snap has completed.
                this.target.setOffset(0L)
                this.target.setActive(false)
                return Unit
            }
            2 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val offset: AnimatedValue = this.target.offset
                    this.label = 1
                    // Kind 2 only stops the offset. Unlike kind 1, it leaves setOffset and
                    // setActive untouched.
                    if (offset.stop(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            3 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scale: AnimatedValue = this.target.scale
                    this.label = 1
                    if (scale.stop(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            else -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val scale: AnimatedValue = this.target.scale
                    this.label = 1
                    if (scale.stop(this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
