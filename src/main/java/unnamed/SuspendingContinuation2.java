/*
 * Continuation state for GroupchatMessageRepository.executeRequest. On resumption it stores the
 * result, sets the top bit of label and re-enters executeRequest with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendingContinuation2 extends Continuation2 {
    public Object result;
    public int label;
    public final GroupchatMessageRepository owner;

    public SuspendingContinuation2(GroupchatMessageRepository coroutine, Continuation2 completion) {
        super(completion);
        this.owner = coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        Object data = this.owner.executeRequest(null, null, this);
        // The suspension marker is passed back unchanged; any other result is boxed.
        if (data == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return data;
        }
        return ResultBoxes.box(data);
    }
}
