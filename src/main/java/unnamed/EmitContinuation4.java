/*
 * Holds suspended state for a collector's emit call and resumes it by calling emit again with
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class EmitContinuation4 extends c92 {
    public int label;
    public Object result;
    public final EmittingCollector collector;

    public EmitContinuation4(EmittingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set on every resume before emit re-enters.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
