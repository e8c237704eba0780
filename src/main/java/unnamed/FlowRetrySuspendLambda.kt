/*
 * Runs a checked action as a resumable state machine over an owner and a qlc scope. It first
 * checks scope.b. If that reports false, it calls owner.i().a. It then runs a dh2 block for action
 * through scope.d with a priority that starts as plc.IMMEDIATE. Afterwards it checks scope.b
 * again, calls handle.b.e when that is false, and returns scope.d's result. label records the last
 * suspension point, and the fields state and mode carry values across suspensions.
 */
package unnamed

import kotlin.coroutines.Continuation

class FlowRetrySuspendLambda(
    val owner: gta,
    continuation: Continuation<*>?,
    val action: pr0,
    val variant: Int
) : z0c(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Keeps the priority across the suspensions at labels 1 and 2, and is cleared before the
     * scope.d call.
     */
    var mode: plc? = null
    var label: Int = 0
    /**
     * Holds the scope through labels 0 to 3, then the result of scope.d while waiting at label 4.
     */
    var state: Any? = null

    /**
     * Both branches keep the current variant. value, the qlc scope, is stored in state for label 0
     * to read.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val newCompletion = when (variant) {
            0 -> FlowRetrySuspendLambda(this.owner, completion, this.action, 0)
            else -> FlowRetrySuspendLambda(this.owner, completion, this.action, 1)
        }
        newCompletion.state = value
        return newCompletion
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as qlc
        val continuation = p2 as Continuation<*>
        return (create(scope, continuation) as FlowRetrySuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(resumed: Result<Any?>): Any? { val value: Any? = ResultBoxes.valueOf(resumed)
        var priority: plc? = plc.IMMEDIATE
        val suspended = jb2.COROUTINE_SUSPENDED
        val owner = this.owner
        val action = this.action
        var result: Any? = value
        var returnValue: Any? = null
        lateinit var scope: qlc
        // Step at which execution continues after resuming.
        var step: Int
        // Each case restores the locals from the fields and sets step to the block that follows
        // its suspension. Label 5 returns the resumed value directly.
        when (label) {
            0 -> {
                pt7.h0(result)
                scope = state as qlc
                state = scope
                mode = priority
                label = 1
                val checked = scope.b(this)
                if (checked === suspended) return suspended
                result = checked
                step = 1
            }
            1 -> {
                priority = mode
                scope = state as qlc
                pt7.h0(result)
                step = 1
            }
            2 -> {
                priority = mode
                scope = state as qlc
                pt7.h0(result)
                step = 2
            }
            3 -> {
                scope = state as qlc
                pt7.h0(result)
                step = 3
            }
            4 -> {
                returnValue = state
                pt7.h0(result)
                step = 4
            }
            5 -> {
                pt7.h0(result)
                return result
            }
            else -> {
                os7.i("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // A false first check runs owner.i().a before the main block. A true result goes straight
        // to step 2.
        if (step == 1) {
            if (!(result as Boolean)) {
                val handle = owner.i()
                state = scope
                mode = priority
                label = 2
                if (handle.a(this) === suspended) return suspended
            }
            step = 2
        }
        if (step == 2) {
            // dh2 gets action and 0 or 1 according to variant.
            val block = dh2(null, action, if (variant == 0) 0 else 1)
            state = scope
            mode = null
            label = 3
            result = scope.d(priority, block, this)
            if (result === suspended) return suspended
            step = 3
        }
        if (step == 3) {
            // The result of scope.d is saved before the second check, so a resume at label 4 can
            // still return it.
            state = result
            label = 4
            val checked = scope.b(this)
            if (checked === suspended) return suspended
            returnValue = result
            result = checked
        }
        // When the second check reports false, the handle's b.e is called with its e and f fields
        // before returning.
        if (!(result as Boolean)) {
            val handle = owner.i()
            handle.b.e(handle.e, handle.f)
        }
        return returnValue
    }
}
