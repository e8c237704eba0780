/*
 * Continuation that stores the resumed result and re-enters JobAwareLiveData.runScheduled with
 * itself.
 */
package unnamed;

import kotlin.Unit;

public final class ResumeContinuation2 extends ContinuationBase {
    public Object result;
    public int label;
    public final JobAwareLiveData owner;

    public ResumeContinuation2(JobAwareLiveData jobAwareLiveData, ContinuationBase continuation) {
        super(continuation);
        this.owner = jobAwareLiveData;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, so the resumed call can be told
        // apart from a fresh one.
        this.label |= Integer.MIN_VALUE;
        this.owner.runScheduled(this);
        return Unit.INSTANCE;
    }
}
