/*
 * Continuation that resumes ZoomPanController.execute: it stores the resumed result, sets the sign
 * bit of label, then re-enters execute passing itself.
 */
package unnamed;

public final class SuspendContinuation extends Continuation2 {
    public Object result;
    public int label;
    public final ZoomPanController this$0;

    public SuspendContinuation(ZoomPanController $receiver, Continuation2 completion) {
        super(completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.execute(this);
    }
}
