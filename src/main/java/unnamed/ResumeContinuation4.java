/*
 * Continuation frame for owner.execute: it records the resumed value, sets label's high bit and
 * calls execute again with 0L and null, returning its result unchanged.
 */
package unnamed;

public final class ResumeContinuation4 extends c92 {
    public long resumeIndex;
    public Object result;
    public int label;
    public final SessionConfig owner;

    public ResumeContinuation4(SessionConfig owner, c92 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        return this.owner.execute(0L, null, this);
    }
}
