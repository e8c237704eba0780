/*
 * Implements a suspending two-argument lambda as a resumable state machine driven by label. create
 * makes a fresh instance bound to a completion, and invoke makes one and starts it. invokeSuspend
 * sends the event to the owner's eventChannel, returns COROUTINE_SUSPENDED if the send has to
 * wait, and finishes with Unit when resumed. The two kinds follow the same path and differ only in
 * the event sent.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Sends a fixed event to the owner's channel; kind 0 sends OpenEvent, any other kind CloseEvent.
class SuspendingEventLauncher(
        val owner: MessageViewModel,
        continuation: Continuation<*>?,
        val kind: Int,
) : SuspendLambdaBase(2, continuation), TwoArgFunction {
    /**
     * 0 before the send and 1 once it has been issued; any other value fails when resumed.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val kind = this.kind
        val owner = this.owner
        return when (kind) {
            // Any kind other than 0 becomes 1, which behaves the same, since only 0 is told apart
            // from the rest.
            0 -> SuspendingEventLauncher(owner, completion, 0)
            else -> SuspendingEventLauncher(owner, completion, 1)
        }
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val kind = this.kind
        val host = scope as CoroutineHost
        val continuation = completion as Continuation<*>
        return when (kind) {
            0 -> (create(host, continuation) as SuspendingEventLauncher).invokeSuspend(Unit)
            else -> (create(host, continuation) as SuspendingEventLauncher).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? { val result: Any? = ResultBoxes.valueOf(resumed)
        val kind = this.kind
        var outcome: Any? = Unit
        val owner = this.owner
        when (kind) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        checkResult(result)
                    } else {
                        failState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    checkResult(result)
                    val channel: EventSender = owner.eventChannel
                    // Set before the send so that, if send suspends, the resume enters the label 1
                    // branch and only checks the result instead of sending twice.
                    this.label = 1
                    if (channel.send(OpenEvent, this) == COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            else -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        checkResult(result)
                    } else {
                        failState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    checkResult(result)
                    val channel: EventSender = owner.eventChannel
                    this.label = 1
                    if (channel.send(CloseEvent, this) == COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
        }
    }
}
