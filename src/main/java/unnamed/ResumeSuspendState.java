/*
 * Suspend state for GroupchatCoroutines.collectWhileAvailable. invokeSuspend stores the resumed
 * result, sets bit 31 of label, and calls that function again with this object and null or zero
 * for the other arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ResumeSuspendState extends Continuation2 {
    public Object result;
    public int label;
    public Function1 block;
    public DelegatingDensity density;

    public ResumeSuspendState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return GroupchatCoroutines.collectWhileAvailable(null, 0L, null, this);
    }
}
