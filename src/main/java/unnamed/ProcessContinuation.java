/*
 * Suspended state for Parent.process, holding a TouchInputMode request and a LambdaContinuation
 * response; resuming stores the state, sets the sign bit of label and re-enters process with this
 * object as continuation.
 */
package unnamed;

public final class ProcessContinuation extends Continuation2
{
    public int label;
    public TouchInputMode request;
    public LambdaContinuation response;
    public Object state;
    public final Parent owner;
    
    public ProcessContinuation(final Parent owner, final Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object state) {
        this.state = state;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
