/*
 * Runs one of three coroutine bodies against a LiveProfileDialog, chosen by variant. Variant 0
 * collects primaryState into a SingleFlowCollector. Variant 1 collects secondaryState into a
 * PairFlowCollector that shares a cia instance. Any other variant runs an OwnerSuspendLambda
 * through g06.o0 with ur6.STARTED. label is 0 on the first run and 1 after the single suspension.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FlowCollectSuspendLambda2(
    val dialog: LiveProfileDialog,
    continuation: Continuation<*>?,
    val variant: Int
) : z0c(2, continuation), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FlowCollectSuspendLambda2(this.dialog, completion, this.variant)
    }

    /**
     * create always makes a new instance, so label starts at 0. For variants 0 and 1 the caller
     * always receives COROUTINE_SUSPENDED, whatever the body returned.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        return when (variant) {
            0, 1 -> {
                (create(scope, continuation) as FlowCollectSuspendLambda2).invokeSuspend(Unit)
                jb2.COROUTINE_SUSPENDED
            }
            else -> (create(scope, continuation) as FlowCollectSuspendLambda2).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? { val result: Any? = ResultBoxes.valueOf(resumed)
        val dialog = this.dialog
        val suspended = jb2.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        os7.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    pt7.h0(result)
                } else {
                    pt7.h0(result)
                    val primaryState = dialog.getViewModel().primaryState
                    // SingleFlowCollector gets the dialog and the tag 23.
                    val collector = SingleFlowCollector(dialog, 23)
                    label = 1
                    if (primaryState.a.collect(collector, this) === suspended) return suspended
                }
                // Collecting a state flow never completes normally.
                lm2.d()
                return null
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        os7.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    pt7.h0(result)
                } else {
                    pt7.h0(result)
                    // The cia instance lives only for this collection and is passed to the
                    // collector ahead of the dialog, with tag 13.
                    val flag = cia()
                    val secondaryState = dialog.getViewModel().secondaryState
                    val collector = PairFlowCollector(flag, dialog, 13)
                    label = 1
                    if (secondaryState.a.collect(collector, this) === suspended) return suspended
                }
                // As in variant 0, reaching this point means collection returned, which ends in
                // lm2.d and null.
                lm2.d()
                return null
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        os7.i("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    pt7.h0(result)
                } else {
                    pt7.h0(result)
                    val block = OwnerSuspendLambda(dialog, null, 9)
                    label = 1
                    // OwnerSuspendLambda variant 9 runs through g06.o0 with the dialog and
                    // ur6.STARTED. Label 1 is set first, so a resume returns Unit.
                    if (g06.o0(dialog, ur6.STARTED, block, this) === suspended) return suspended
                }
                return Unit
            }
        }
    }
}
