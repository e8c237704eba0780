/*
 * Stores the resumed value, sets the sign bit of label, and calls loadDirectMessages again with a
 * null first argument and this continuation as the frame to continue from.
 */
package unnamed;

public final class ResumeContinuation6 extends Continuation2 {
    public Object result;
    public int label;
    public final PagedLoader this$0;

    public ResumeContinuation6(PagedLoader pagedLoader, Continuation2 continuation) {
        super(continuation);
        this.this$0 = pagedLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadDirectMessages(null, this);
    }
}
