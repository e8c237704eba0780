/*
 * Suspended state for FlingState.execute, keeping an index and a Holder payload; resuming saves
 * the result, sets the sign bit of label and calls execute again with this continuation.
 */
package unnamed;

public final class RunContinuation extends Continuation2
{
    public int index;
    public int label;
    public Object result;
    public final FlingState outer;
    public Holder payload;
    
    public RunContinuation(final FlingState outer, final Continuation2 continuation) {
        super(continuation);
        this.outer = outer;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.execute(0, null, this);
    }
}
