/*
 * Resumes PagedLoader.loadPage. invokeSuspend stores the resumed result, sets the sign bit of
 * label, and calls loadPage again with this object as its continuation.
 */
package unnamed;

public final class SuspendContinuation4 extends c92 {
    public Object result;

    public final PagedLoader this$0;

    public int label;

    public SuspendContinuation4(PagedLoader pagedLoader, c92 continuation) {
        super(continuation);
        this.this$0 = pagedLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return this.this$0.loadPage(null, this);
    }
}
