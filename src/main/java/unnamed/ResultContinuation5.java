/*
 * Continuation used by CompositeHelper.patch: on resume it stores the value and calls patch again
 * with zero and null arguments, passing itself as the last one.
 */
package unnamed;

public final class ResultContinuation5 extends c92 {
    public int label;
    public final CompositeHelper owner;
    public Object result;

    public ResultContinuation5(CompositeHelper compositeHelper, c92 continuation) {
        super(continuation);
        this.owner = compositeHelper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Sets the sign bit of label before calling patch again; the COROUTINE_SUSPENDED marker is
        // passed back unchanged and any other result is boxed.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.patch(0L, null, 0L, 0L, this);
        return outcome == jb2.COROUTINE_SUSPENDED ? outcome : ResultBoxes.box(outcome);
    }
}
