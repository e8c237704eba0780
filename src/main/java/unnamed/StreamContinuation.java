/*
 * Continuation for a suspending process call. The spilled fields keep local values across a
 * suspension. On resume it stores the result, sets the sign bit of label and calls owner.process
 * again with zero arguments and itself.
 */
package unnamed;

public final class StreamContinuation extends ContinuationWrapper {

    public long spilledLong0;
    public long spilledLong1;
    public Object spilledObject;
    public int spilledInt0;
    public int spilledInt1;
    public boolean spilledFlag;
    public Object result;
    public int label;
    public final StreamSource owner;

    public StreamContinuation(StreamSource owner, ContinuationWrapper completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.process(0L, 0L, this);
    }
}
