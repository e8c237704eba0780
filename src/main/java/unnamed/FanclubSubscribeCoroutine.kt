/*
 * Runs one of three coroutine bodies, chosen by mode when the instance is built. Mode 0 runs an
 * activity task on the worker dispatcher, but only if the activity lifecycle is at least
 * INITIALIZED. Mode 1 runs a task over the fanclub subscription store on the worker dispatcher.
 * Any other mode runs a UI task for the activity on the main dispatcher. Each body sets label to 1
 * before its withContext call, so a resume returns the task's value in modes 0 and 1 and Unit
 * otherwise.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import tv.quasalia.android.FanclubSubscribedActivity

class FanclubSubscribeCoroutine(
    val activity: FanclubSubscribedActivity,
    continuation: Continuation<*>?,
    val mode: Int
) : LambdaContinuation(2, continuation), SuspendFunction2 {
    var label = 0

    override fun create(
        obj: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        // The scope argument is ignored. Only the activity and the mode carry over to the new
        // instance.
        return FanclubSubscribeCoroutine(activity, completion, mode)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as FanclubSubscribeCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? { val obj: Any? = ResultBoxes.valueOf(resumed)
        when (mode) {
            0 -> {
                if (label != 0) {
                    if (label == 1) {
                        CoroutineSupport.throwOnFailure(obj)
                        // On resume, the value delivered by the worker task becomes this
                        // coroutine's result.
                        return obj
                    }
                    ErrorLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineSupport.throwOnFailure(obj)
                label = 1
                //  Only continue once the activity has reached the initialized state
                val activity = if (this.activity.lifecycle.currentState() >= LifecycleState.INITIALIZED) {
                    this.activity
                } else {
                    null
                }
                activity?.let {
                    return CoroutineSupport.withContext(BackgroundDispatchers.worker, ActivityTask(activity, null, 5), this)
                } ?: return emptyList<Any?>()
            }
            1 -> {
                if (label != 0) {
                    if (label == 1) {
                        CoroutineSupport.throwOnFailure(obj)
                        return obj
                    }
                    ErrorLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineSupport.throwOnFailure(obj)
                // The store is looked up in the current context, before the switch to the worker
                // dispatcher.
                val context = AppContext.requireApp()
                val store = FanclubSubscriptionStore.factory.getInstance(context)
                label = 1
                return CoroutineSupport.withContext(BackgroundDispatchers.worker, ScopedTask(store, null, 1), this)
            }
            else -> {
                if (label != 0) {
                    if (label == 1) {
                        CoroutineSupport.throwOnFailure(obj)
                        return Unit
                    }
                    ErrorLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                CoroutineSupport.throwOnFailure(obj)
                label = 1
                val result = CoroutineSupport.withContext(MainDispatchers.main, ActivityUiTask(this.activity, null), this)
                // Unlike the other modes, this one discards the task's value. The suspension
                // marker is passed up, and otherwise Unit is returned.
                if (result === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
        }
    }
}
