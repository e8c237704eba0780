/*
 * Fetches direct-message option data from an ApiClient through a two-argument suspend lambda. Kind
 * 0 requests the create options, and any other kind requests the thanks-create options. invoke
 * builds a fresh copy through create and runs invokeSuspend on it. invokeSuspend enqueues the
 * request with an OptionsCallback that holds a cancellable continuation, then suspends on that
 * continuation. The label field records whether the request has already gone out, so the resumed
 * call only hands back the result the callback delivered.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CancellableContinuationImpl
import java.util.Locale
import kotlin.coroutines.Continuation

/** @noinspection ALL */
public class DirectMessageOptionsSuspendLambda(
    public val target: Pair<*, *>,
    completion: Continuation<*>?,
    public val kind: Int
) : SuspendLambdaBase(2, completion), TwoArgFunction {
    // 0 until the request is sent, 1 once resumed with its result
    public var label: Int = 0

    /**
     * Copies target and kind into a new instance bound to the given completion. The value argument
     * is not kept, and the copy starts with label 0.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        DirectMessageOptionsSuspendLambda(this.target, completion, this.kind)

    public override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as ScopeHandle
        val continuation = p2 as Continuation<*>
        // Runs the fresh copy rather than this instance, so every call starts in state 0 even if
        // this instance has already run.
        return (create(scope, continuation) as DirectMessageOptionsSuspendLambda).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(resumed: Result<Any?>): Any? { val result: Any? = ResultBoxes.valueOf(resumed)
        when (this.kind) {
            0 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(result)
                        return result
                    }
                    ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtils.throwOnFailure(result)
                // Set before enqueueing. When the callback resumes the continuation, the next
                // invokeSuspend takes the state 1 path and returns the delivered value instead of
                // sending the request again.
                this.label = 1
                val continuation = CancellableContinuationImpl(ContinuationUtils.intercepted(this), 1)
                continuation.initCancellability()
                val client = this.target.first as ApiClient
                // The third argument is 0 here and 1 in the thanks branch. The whole pair target
                // is passed along with the continuation.
                val callback = OptionsCallback(continuation, this.target, 0)
                val locale: Locale = Locale.US
                client.enqueue(ApiClient.newRequest("/v5/direct_message/create/options").build(), callback)
                // getResult yields the value at once if the callback has already resumed the
                // continuation. Otherwise it yields the suspension marker, which the caller treats
                // as "wait".
                return continuation.getResult()
            }
            else -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultUtils.throwOnFailure(result)
                        return result
                    }
                    ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                ResultUtils.throwOnFailure(result)
                this.label = 1
                val continuation = CancellableContinuationImpl(ContinuationUtils.intercepted(this), 1)
                continuation.initCancellability()
                val client = this.target.first as ApiClient
                val callback = OptionsCallback(continuation, this.target, 1)
                val locale: Locale = Locale.US
                client.enqueue(ApiClient.newRequest("/v5/direct_message/thanks/create/options").build(), callback)
                return continuation.getResult()
            }
        }
    }
}
