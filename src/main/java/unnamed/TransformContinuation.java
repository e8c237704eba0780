/*
 * Suspended state for ScaledAnimationController.animateValue; resuming saves the result, sets the
 * sign bit of label and calls animateValue again with this object as its continuation.
 */
package unnamed;

public final class TransformContinuation extends Continuation2
{
    public int label;
    public Object result;
    public final ScaledAnimationController owner;
    
    public TransformContinuation(final ScaledAnimationController owner, final Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.animateValue(null, 0.0f, null, this);
    }
}
