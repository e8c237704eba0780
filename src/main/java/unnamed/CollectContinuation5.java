/*
 * Continuation state for PagingViewModel2.load. On resume it stores the result, sets the sign bit
 * of label and calls load again, passing itself.
 */
package unnamed;

import kotlinx.coroutines.sync.Mutex;

public final class CollectContinuation5 extends Continuation2 {
    public PagingViewModel2 viewModel;
    public PagingPresenter presenter;
    public Mutex lock;
    public Object result;
    public int label;
    public final PagingViewModel2 owner;

    public CollectContinuation5(PagingViewModel2 owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE keeps the lower bits of label. For example, label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
