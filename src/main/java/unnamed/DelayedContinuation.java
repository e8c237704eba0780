/*
 * A continuation object for a suspended DirectMessageDataSource.load(0L) call. Resuming re-enters
 * load with this object, returns the suspension marker if load suspends again, and otherwise boxes
 * the value it returned.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DelayedContinuation extends ContinuationBase {
    public final DirectMessageDataSource repository;
    public int label;
    public Object result;

    public DelayedContinuation(DirectMessageDataSource directMessageDataSource, ContinuationBase continuation) {
        super(continuation);
        this.repository = directMessageDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark the call as a resumption, so load can tell that this
        // continuation is being resumed rather than passed in new.
        this.label |= Integer.MIN_VALUE;
        DirectMessageDataSource directMessageDataSource = this.repository;
        Object load = directMessageDataSource.load(0L, this);
        if (load == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return load;
        }
        return ResultBoxes.box(load);
    }
}
