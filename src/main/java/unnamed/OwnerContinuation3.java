/*
 * Resume frame for WaitableTask.await: it stores the result, sets the sign bit of label and calls
 * await again on the owner with 0L and itself.
 */
package unnamed;

public final class OwnerContinuation3 extends Continuation2 {
    public final WaitableTask owner;
    public Object result;
    public int label;

    public OwnerContinuation3(WaitableTask owner, Continuation2 continuation2) {
        super(continuation2);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(0L, this);
    }
}
