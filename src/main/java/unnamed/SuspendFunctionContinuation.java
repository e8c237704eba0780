/*
 * Continuation that resumes ScopedFlowCollector.collectWithScope. On each resume it stores the
 * result, sets the sign bit of label while keeping its other bits, and calls collectWithScope
 * again with this same object. collectWithScope can read back the L$0 and L$1 fields on that
 * object.
 */
package unnamed;

public final class SuspendFunctionContinuation extends Continuation2 {
    public ScopedFlowCollector L$0;
    public CollectorScope L$1;
    public Object result;
    public int label;
    public final ScopedFlowCollector this$0;

    public SuspendFunctionContinuation(ScopedFlowCollector scopedFlowCollector, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = scopedFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.collectWithScope(this);
    }
}
