/*
 * Resumes a suspended ModeEmitter.emit. Each resume stores the result, sets the sign bit of label
 * and calls emit again, passing a null value and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CollectContinuation4 extends Continuation2 {

    public int label;
    public Object result;
    public final ModeEmitter collector;

    public CollectContinuation4(ModeEmitter collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // After this line, label is negative whenever emit is re-entered from here.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object)null, this);
    }
}
