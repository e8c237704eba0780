/*
 * Continuation for a suspended checkRateLimit call on owner: on resume it stores the result, sets
 * label's top bit, and re-enters checkRateLimit with itself.
 */
package unnamed;

public final class ResumeContinuation7 extends Continuation2 {
    public long savedValue;
    public Object result;
    public final MultiTypeDelegate owner;
    public int label;

    public ResumeContinuation7(MultiTypeDelegate owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override // unnamed.Continuation2
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.checkRateLimit(0L, null, null, this);
    }
}
