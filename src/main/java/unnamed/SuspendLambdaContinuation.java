/*
 * Continuation for owner.execute: invokeSuspend stores the resumed result, sets label's sign bit,
 * calls execute again with 0L, and boxes any outcome other than COROUTINE_SUSPENDED.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendLambdaContinuation extends c92 {
    public int label;
    public Object result;
    public final CoroutineOwner owner;

    public SuspendLambdaContinuation(CoroutineOwner coroutineOwner, c92 continuation) {
        super(continuation);
        this.owner = coroutineOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.execute(0L, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : ResultBoxes.box(outcome);
    }
}
