/*
 * Holds the suspended state of ZoomPanController.zoomTo, such as progress and two times, between
 * suspensions; resuming stores the result, sets the sign bit of label and calls zoomTo again with
 * this object as its continuation.
 */
package unnamed;

public final class AnimationContinuation extends Continuation2
{
    public int label;
    public Object result;
    public final ZoomPanController owner;
    public float progress;
    public long endTime;
    public long startTime;
    
    public AnimationContinuation(final ZoomPanController owner, final Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.zoomTo(0L, 0.0f, 0L, 0L, this);
    }
}
