/*
 * Continuation that, when resumed, stores the result, sets the sign bit of label and calls emit on
 * the captured FlowCollector with a null value and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class LoadingState extends ContinuationBase {
    public int label;
    public Object result;
    public final FlowCollector this$0;

    public LoadingState(FlowCollector $outer, Continuation $completion) {
        super($completion);
        this.this$0 = $outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
