/*
 * Holds suspension state for BigIntValue.await. invokeSuspend stores the resumed result, sets the
 * sign bit of label, and calls await again with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationState extends Continuation2 {

    public DelegatingDensity source;
    public Object result;
    public int label;

    public ContinuationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BigIntValue.await(null, this);
    }
}
