/*
 * Continuation for Processor.process. invokeSuspend stores the result, sets the sign bit of label,
 * and calls process again, passing null for the two other arguments and itself as the
 * continuation.
 */
package unnamed;

public final class ResumeContinuation8 extends ContinuationBase {
    public Processor processor;
    public ValueRef ref;
    public TouchInputMode inputMode;
    public Object result;
    public int label;
    public final Processor owner;

    public ResumeContinuation8(Processor owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return Processor.process(this.owner, null, null, this);
    }
}
