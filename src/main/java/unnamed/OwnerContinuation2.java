/*
 * The continuation for loadPage. On resume it records the result, sets label's sign bit to mark
 * resumption and calls loadPage again with null and itself.
 */
package unnamed;

public final class OwnerContinuation2 extends Continuation2 {
    public Object result;
    public int label;
    public final CommentPageLoader owner;

    public OwnerContinuation2(CommentPageLoader loader, Continuation2 continuation2) {
        super(continuation2);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadPage(null, this);
    }
}
