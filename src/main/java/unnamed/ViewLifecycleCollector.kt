/*
 * Suspend lambda written as an explicit state machine with two modes chosen by caseId. Mode 1 runs
 * a fresh mode-0 instance through withLifecycle with STARTED on the owner's view lifecycle; mode 0
 * collects the view model's eventState into a StateCollector. In both modes, label 0 starts the
 * work and label 1 handles the resumed result, and any other label is an illegal resume.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import unnamed.z0c as ContinuationImpl

class ViewLifecycleCollector(
    val owner: FanclubChatController,
    continuation: Continuation<*>?,
    val caseId : Int
) : ContinuationImpl(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Starts at 0 and is set to 1 just before the only suspension point.
     */
    var label = 0

    /**
     * p1 is ignored; every caseId other than 0 produces a mode-1 instance.
     */
    override fun create(p1: Any?, p2: Continuation<*>): Continuation<Any?> {
        return when(caseId) {
            0 -> ViewLifecycleCollector(owner, p2, 0)
            else -> ViewLifecycleCollector(owner, p2, 1)
        }

    }

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call starts a new instance, so its label begins at 0 regardless of earlier runs.
        return (create(p1, p2 as Continuation<*>) as ViewLifecycleCollector).invokeSuspend(Unit)
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? { val result: Any? = ResultBoxes.valueOf(resumed)
        return when(caseId) {
            0 -> {
                when (label) {
                    0 -> {
                        ViewUtils2.throwIfFailure(result)
                        val events = owner.viewModel.eventState
                        val collector = StateCollector(owner, 2)
                        // Set before collecting so that resuming after suspension takes branch 1
                        // instead of starting a second collection.
                        label = 1
                        if (events.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }

                    1 -> {
                        ViewUtils2.throwIfFailure(result)
                    }

                    else -> {
                        ConfigurableDispatcher.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                Unit
            }
            else -> {
                when (label) {
                    0 -> {
                        ViewUtils2.throwIfFailure(result)
                        val lifecycle = owner.viewLifecycleOwner
                        val block = ViewLifecycleCollector(owner, null, 0)
                        label = 1
                        if (RuntimeHelpers.withLifecycle(
                                lifecycle,
                                LifecycleState.STARTED,
                                block,
                                this
                            ) === COROUTINE_SUSPENDED
                        ) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        ViewUtils2.throwIfFailure(result)
                    }
                    else -> {
                        ConfigurableDispatcher.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }

                Unit
            }
        }
    }
}
