/*
 * Continuation that stores the value it is resumed with and calls owner.invoke again with itself.
 * It returns the suspended marker unchanged and boxes any other result.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendResultContinuation2 extends Continuation2 {
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public SuspendResultContinuation2(SuspendOwner suspendOwner, Continuation2 continuation2) {
        super(continuation2);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        Object objInvoke = this.owner.invoke(null, this);
        return objInvoke == CoroutineSingletons.COROUTINE_SUSPENDED ? objInvoke : ResultBoxes.box(objInvoke);
    }
}
