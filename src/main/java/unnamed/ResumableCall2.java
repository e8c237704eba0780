/*
 * Holds the state of one suspended run of ResumableCall.resumeCall: the fields keep its working
 * values across suspension, and invokeSuspend re-enters that function with this object.
 */
package unnamed;

public final class ResumableCall2 extends Continuation2 {
    public CallReceiver receiver;
    public String name;
    public String[] names;
    public int index;
    public int count;
    public Object result;
    public int label;
    public final ResumableCall owner;

    public ResumableCall2(ResumableCall resumableCall, Continuation2 continuation2) {
        super(continuation2);
        this.owner = resumableCall;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering resumeCall; the other arguments are passed
        // as null and 0.
        this.label |= Integer.MIN_VALUE;
        return ResumableCall.resumeCall(this.owner, null, 0, this);
    }
}
