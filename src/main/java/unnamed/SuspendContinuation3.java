/*
 * Resumption state for a suspended call in owner.awaitAndReset: invokeSuspend stores the result,
 * sets label's sign bit, then re-enters that method with this continuation.
 */
package unnamed;

public final class SuspendContinuation3 extends Continuation2 {
    public Object result;
    public int label;
    public final DensityDelegate owner;

    public SuspendContinuation3(DensityDelegate densityDelegate, Continuation2 continuation2) {
        super(continuation2);
        this.owner = densityDelegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitAndReset(this);
    }
}
