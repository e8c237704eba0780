/*
 * Continuation for the owner's suspending fetch. Each resume stores the value, sets the high bit
 * of label, and re-enters fetch with this continuation. A suspended marker is returned as it is;
 * any other outcome is boxed as a result.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FetchContinuation6 extends Continuation2 {
    public Object result;
    public int label;
    public final ThreadFactoryBuilder owner;

    public FetchContinuation6(ThreadFactoryBuilder owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.fetch(this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : ResultBoxes.box(outcome);
    }
}
