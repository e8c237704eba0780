package unnamed;

public final class OwnerContinuation5 extends Continuation2 {
    // Values kept across suspension points.
    public long spilledLong;
    public String spilledString;
    public Object result;
    public int label;
    public final UgsvSelectionDispatcher this$0;

    public OwnerContinuation5(UgsvSelectionDispatcher ugsvSelectionDispatcher, Continuation2 continuation) {
        super(continuation);
        this.this$0 = ugsvSelectionDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells verifyLush that it is resuming this continuation
        // rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        // On resume, state comes from this continuation's fields, not from these arguments.
        return this.this$0.verifyLush(0L, null, this);
    }
}
