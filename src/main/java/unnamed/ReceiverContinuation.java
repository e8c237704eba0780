/*
 * Suspend state for owner.clearReference. invokeSuspend stores the resumed result, sets bit 31 of
 * flags, and calls clearReference again with this object.
 */
package unnamed;

public final class ReceiverContinuation extends Continuation2 {
    public final ConnectionCallback owner;
    public g46 flow;
    public ConnectionCallback collector;
    public ReferenceEntry entry;
    public Object result;
    public int flags;

    public ReceiverContinuation(ConnectionCallback owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.clearReference(null, this);
    }
}
