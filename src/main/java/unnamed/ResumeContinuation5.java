/*
 * Resume frame for LockedRunner.run: invokeSuspend stores the resumed result, marks label and
 * calls run again with this frame.
 */
package unnamed;

public final class ResumeContinuation5 extends ContinuationBase {
    public final LockedRunner owner;
    public Object result;
    public int label;
    public Object previousValue;
    public LockHolder source;

    public ResumeContinuation5(LockedRunner owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits; label 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return owner.run(this);
    }
}
