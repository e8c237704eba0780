/*
 * Continuation for onConnecting. On resume it stores the result, sets the sign bit of label and
 * calls owner.onConnecting again with null arguments and itself.
 */
package unnamed;

public final class SuspendContinuationA extends ContinuationWrapper {

    public Object result;
    public int label;
    public final ConnectionHolder owner;

    public SuspendContinuationA(ConnectionHolder owner, ContinuationWrapper completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.onConnecting(null, null, this);
    }
}
