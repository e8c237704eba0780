/*
 * Continuation for EntranceRoute.invokeSuspended. The source fields keep locals across suspension,
 * and invokeSuspend stores the result, sets the sign bit of label to mark a resumption and
 * re-enters the owner.
 */
package unnamed;

public final class SuspendFunctionContinuation2 extends ContinuationBase {
    public EntranceRoute sourceC;
    public LockHolder sourceA;
    public PendingContinuation sourceB;
    public Object result;
    public int label;
    public final EntranceRoute owner;

    public SuspendFunctionContinuation2(EntranceRoute route, ContinuationBase continuationBase) {
        super(continuationBase);
        this.owner = route;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invokeSuspended(null, this);
    }
}
