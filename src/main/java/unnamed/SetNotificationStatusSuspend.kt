/*
 * Holds two suspendable bodies that switch a user's notification status, chosen by kind. Kind 0,
 * from the ChannelHolder2 constructor, hands the user id to the holder's dispatcher and finishes
 * with Unit. Kind 1, from the EventRepository constructor, posts the status to the server and
 * returns the reply. state records the resume point, and create builds a fresh instance of the
 * same kind for each run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CancellableContinuationImpl
import kotlin.coroutines.intrinsics.intercepted
import java.util.Locale
import kotlin.coroutines.Continuation
import unnamed.z0c as ContinuationImpl
import kotlinx.coroutines.CoroutineScope
import unnamed.jb2 as CoroutineSingletons

class SetNotificationStatusSuspend : ContinuationImpl, Function2<Any?, Any?, Any?> {
    var state: Int = 0
    val kind: Int
    val source: Any?
    val userId: Long
    val enabled: Boolean

    /**
     * Repository variant, kind 1.
     */
    constructor(repository: EventRepository, userId: Long, enabled: Boolean, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.kind = 1
        this.source = repository
        this.userId = userId
        this.enabled = enabled
    }

    /**
     * Channel-holder variant, kind 0.
     */
    constructor(enabled: Boolean, holder: ChannelHolder2, userId: Long, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.kind = 0
        this.enabled = enabled
        this.source = holder
        this.userId = userId
    }

    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val completion = continuation as Continuation<Any?>?
        return when (kind) {
            0 -> SetNotificationStatusSuspend(enabled, source as ChannelHolder2, userId, completion)
            else -> SetNotificationStatusSuspend(source as EventRepository, userId, enabled, completion)
        }
    }

    override fun invoke(obj: Any?, obj2: Any?): Any? {
        val scope = obj as CoroutineScope
        val continuation = obj2 as Continuation<*>?
        return when (kind) {
            // Both branches behave the same. A null continuation fails at the !! with a
            // NullPointerException.
            0 -> (create(scope, continuation!!) as SetNotificationStatusSuspend).invokeSuspend(Unit)
            else -> (create(scope, continuation!!) as SetNotificationStatusSuspend).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? { val obj: Any? = ResultBoxes.valueOf(resumed)
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (kind) {
            0 -> {
                val current = this.state
                // For kind 0, resuming at state 1 or 2 only checks for a failure and then returns
                // Unit, since no work remains after the dispatcher call.
                if (current != 0) {
                    if (current != 1) {
                        if (current != 2) {
                            CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultChecks.throwIfFailure(obj)
                    } else {
                        ResultChecks.throwIfFailure(obj)
                    }
                } else {
                    ResultChecks.throwIfFailure(obj)
                    val dispatcher = (source as ChannelHolder2).dispatcher
                    // Enabling passes (userId, 0L) and sets state 2. Disabling passes (0L, userId)
                    // and sets state 1. state is set before the call so that a suspension resumes
                    // at a known point.
                    if (enabled) {
                        this.state = 2
                        if (dispatcher.dispatchPostFling(userId, 0L, this) === suspended) return suspended
                    } else {
                        this.state = 1
                        if (dispatcher.dispatchPostFling(0L, userId, this) === suspended) return suspended
                    }
                }
                // Reached both when the dispatcher call finished at once and after resumption.
                return Unit
            }
            else -> {
                var result = obj
                val current = this.state
                if (current != 0) {
                    if (current == 1) {
                        ResultChecks.throwIfFailure(result)
                    } else {
                        // Any state other than 0 or 1 means a resume before start, and the method
                        // then returns null.
                        CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultChecks.throwIfFailure(result)
                    val eventRepository = source as EventRepository
                    this.state = 1
                    val call = CancellableContinuationImpl(this.intercepted(), 1)
                    call.initCancellability()
                    val callback = ResponseCallback2(call, 27)
                    val client = eventRepository.apiClient
                    val locale = Locale.US
                    val url = ApiPaths.builderFor(userId, "/v5/user/", "/notification")
                    // status is "1" when enabled and "0" otherwise. The request is posted with a
                    // null body.
                    url.addQueryParameter("status", if (enabled) "1" else "0")
                    client.post(url.build(), null, callback)
                    // This is either the reply or the suspended marker. In the latter case the
                    // callback resumes this object at state 1, and the reply then arrives in obj
                    // and is returned.
                    result = call.getResult()
                    if (result === suspended) {
                        result = suspended
                    }
                }
                return result
            }
        }
    }
}
