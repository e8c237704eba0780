/*
 * Resumption state for StateOwner.collectState. Resuming stores the value, sets label's sign bit
 * and calls collectState again with this continuation, returning whatever it returns.
 */
package unnamed;

public final class StateContinuation extends c92 {
    public Object result;
    public final StateOwner owner;
    public int label;
    public Object collector;

    public StateContinuation(StateOwner owner, c92 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return owner.collectState(this);
    }
}
