package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation2 extends c92 {
    public int labelState;
    public Object result;

    public SuspendCallContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit of labelState and leaves its lower bits as they were.
        this.labelState |= Integer.MIN_VALUE;
        return rs9.b(null, null, this);
    }
}
