/*
 * Starts a lifecycle-bound collection for a ScreenFragment. kind chooses both the model and the
 * observer lambda, which are handed to Helpers.repeatOnLifecycle together with a lifecycle state.
 * Kind 0 observes the primary model and kind 1 the secondary model. Kinds 2 and 3 observe the
 * state model. Any other kind uses a SharedSuspendLambda over the extra model. Only kind 2 passes
 * CREATED; every other kind passes STARTED. label becomes 1 before the call, so the single resume
 * only rethrows any failure and returns Unit.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation

class ViewModelCollectSuspendLambda(
    private val target: ScreenFragment,
    completion: Continuation<*>?,
    private val kind: Int
) : SuspendLambdaBase(2, completion), TwoArgFunction {
    // 0 until the first suspension, 1 once resumed after it
    var label: Int = 0

    /**
     * New copy with the same fragment and kind, starting at label 0. The value argument is
     * dropped.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        ViewModelCollectSuspendLambda(target, completion, kind)

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as ScopeHandle
        val continuation = p2 as Continuation<*>
        return (create(scope, continuation) as ViewModelCollectSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? { val result: Any? = ResultBoxes.valueOf(resumed)
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        // Only labels 0 and 1 are valid. Label 1 means repeatOnLifecycle suspended and has now
        // returned, and nothing remains to do.
        val state = label
        if (state != 0) {
            if (state != 1) {
                ErrorUtils.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            } else {
                ResultUtils.throwOnFailure(result)
                return Unit
            }
        } else {
            ResultUtils.throwOnFailure(result)
            val outcome: Any?
            if (kind != 0) {
                if (kind != 1) {
                    if (kind != 2) {
                        if (kind != 3) {
                            val companion = ScreenFragment.Companion
                            val value = target.extraModelDelegate.value
                            // Each branch sets label before its call, so a suspension always
                            // resumes into the state 1 path.
                            label = 1
                            outcome = Helpers.repeatOnLifecycle(
                                target,
                                Lifecycle.State.STARTED,
                                SharedSuspendLambda(value, target, null, 20),
                                this
                            )
                        } else {
                            // Kinds 2 and 3 read the same stateModel(). They differ in the last
                            // StateObserveLambda argument (0 or 1) and in the lifecycle state.
                            val model = target.stateModel()
                            label = 1
                            outcome = Helpers.repeatOnLifecycle(
                                target,
                                Lifecycle.State.STARTED,
                                StateObserveLambda(model, target, null, 1),
                                this
                            )
                        }
                    } else {
                        val model = target.stateModel()
                        label = 1
                        val block = StateObserveLambda(model, target, null, 0)
                        outcome = Helpers.repeatOnLifecycle(target, Lifecycle.State.CREATED, block, this)
                    }
                } else {
                    val companion = ScreenFragment.Companion
                    // Kind 1 observes secondaryModel() with ModelObserveLambda tag 2. Kind 0 uses
                    // the primary model delegate with tag 1.
                    val model = target.secondaryModel()
                    label = 1
                    outcome = Helpers.repeatOnLifecycle(
                        target,
                        Lifecycle.State.STARTED,
                        ModelObserveLambda(model, target, null, 2),
                        this
                    )
                }
            } else {
                val companion = ScreenFragment.Companion
                val value = target.primaryModelDelegate.value
                label = 1
                outcome = Helpers.repeatOnLifecycle(
                    target,
                    Lifecycle.State.STARTED,
                    ModelObserveLambda(value, target, null, 1),
                    this
                )
            }

            // The suspension marker is passed up. Any other outcome means the call finished at
            // once, and Unit is returned in its place.
            if (outcome === suspended) {
                return suspended
            }
            return Unit
        }
    }
}
