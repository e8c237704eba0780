/*
 * Animates a drag state from its current offset to the offset its anchors give for a target value.
 * The animation uses the given velocity and the animation spec held by the state. invoke copies
 * the scope, anchors and target into a new instance, and invokeSuspend suspends at most once,
 * inside ft0.q.
 */
package unnamed

import kotlin.coroutines.Continuation

class DragSuspendLambda(
    val state: gk,
    val velocity: Float,
    continuation: Continuation<*>?
) : z0c(4, continuation), Function4<Any?, Any?, Any?, Any?, Any?> {

    var label: Int = 0
    /**
     * These three fields are filled by invoke on the new instance. dragScope and anchors are
     * cleared just before the animation call.
     */
    var dragScope: bk? = null
    var anchors: pu7? = null
    var targetValue: Any? = null

    /**
     * The fields of the receiving instance are not used. p3 becomes the target value, and p4 is
     * the continuation.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as bk
        val newAnchors = p2 as pu7
        val continuation = p4 as Continuation<*>
        val newCompletion = DragSuspendLambda(state, velocity, continuation)
        newCompletion.dragScope = scope
        newCompletion.anchors = newAnchors
        newCompletion.targetValue = p3
        return newCompletion.invokeSuspend(Unit)
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? { val value: Any? = ResultBoxes.valueOf(resumed)
        if (label != 0) {
            if (label != 1) {
                os7.i("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            pt7.h0(value)
        } else {
            pt7.h0(value)
            val scope = this.dragScope
            val targetOffset = this.anchors!!.d(this.targetValue)
            // A NaN from anchors.d skips the animation, and Unit is returned without suspending.
            if (!targetOffset.isNaN()) {
                val previous = aia()
                val state = this.state
                // An unset offset starts the animation from zero.
                val startOffset = if ((state.l as plb).k().isNaN()) {
                    0.0f
                } else {
                    (state.l as plb).k()
                }
                // previous.a starts at the same offset the animation starts from. It is shared
                // with the dj block, which also holds the drag scope.
                previous.a = startOffset
                val animationSpec = ((state.c as rza).b as mdb).c
                val block = dj(scope, previous, 0)
                this.dragScope = null
                this.anchors = null
                this.label = 1
                val animated = ft0.q(startOffset, targetOffset, this.velocity, animationSpec, block, this)
                val suspended = jb2.COROUTINE_SUSPENDED
                if (animated === suspended) {
                    return suspended
                }
            }
        }
        return Unit
    }
}
