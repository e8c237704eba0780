/*
 * Holds the locals of a suspended owner.process call. On resume it stores the result, sets the top
 * bit of suspendFlags and calls process again with itself as the continuation.
 */
package unnamed;

import java.io.Serializable;

public final class SuspendCallContinuation3 extends c92 {
    public Object state;
    public Serializable key;
    public int index;
    public Object result;
    public int suspendFlags;
    public final SuspendArgument owner;

    public SuspendCallContinuation3(SuspendArgument owner, c92 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
