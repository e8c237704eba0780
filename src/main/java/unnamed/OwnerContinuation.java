/*
 * A continuation for StorageStateCollector.handleState. On resume it stores the result, sets the
 * sign bit of label so handleState can tell a resumption from a first call, and re-enters
 * handleState with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class OwnerContinuation extends Continuation2 {
    public Object result;
    public final StorageStateCollector owner;
    public int label;

    public OwnerContinuation(StorageStateCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleState(null, this);
    }
}
