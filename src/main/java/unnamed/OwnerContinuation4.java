/*
 * Continuation that holds a StateMachine owner plus per-call state. On resume it stores the result
 * and re-enters owner.process, passing itself.
 */
package unnamed;

public final class OwnerContinuation4 extends Continuation2 {
    public final StateMachine owner;
    public Object result;
    public int label;
    public StateMachine spareOwner;
    public Flow2 flow;

    public OwnerContinuation4(StateMachine owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before process sees this continuation; the other label bits
        // are kept.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
