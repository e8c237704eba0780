/*
 * Continuation that calls PendingPostQueue.delay(0) again when resumed and wraps any result that
 * is not the suspension marker in a ResultWrapper.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DelayContinuation2 extends ContinuationBase {
    public Object result;
    public int label;
    public final PendingPostQueue owner;

    public DelayContinuation2(PendingPostQueue pendingPostQueue, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = pendingPostQueue;
    }

    @Override
    public final Object invokeSuspend(Object awaitPointer) {
        this.result = awaitPointer;
        // Sets the sign bit of label, keeping its lower bits, before this continuation is passed
        // back to delay.
        this.label |= Integer.MIN_VALUE;
        Object value = this.owner.delay(0L, this);
        // The suspension marker is returned unchanged, so the caller suspends as well.
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        } else {
            return new ResultWrapper(value);
        }
    }
}
