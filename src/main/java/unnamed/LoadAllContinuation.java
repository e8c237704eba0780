/*
 * Resumption frame for the owner's suspending loadAll: it saves the resumed value, flags itself as
 * resumed and re-enters loadAll.
 */
package unnamed;

public final class LoadAllContinuation extends c92 {
    public Object result;
    public int label;
    public final SuspendingAdapter owner;

    public LoadAllContinuation(SuspendingAdapter suspendingAdapter, c92 continuation) {
        super(continuation);
        this.owner = suspendingAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loaded = this.owner.loadAll(this);
        // The suspension marker passes through; any other result is boxed.
        return loaded == jb2.COROUTINE_SUSPENDED ? loaded : ResultBoxes.box(loaded);
    }
}
