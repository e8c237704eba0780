/*
 * Continuation used when collector.emit suspends: on resume, invokeSuspend stores the result, sets
 * the sign bit of labelState so the resumed call sees the flag, and re-enters collector.emit with
 * itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectSuspend extends Continuation2 {
    public Object value;
    public int labelState;

    public final FlowMapCollector collector;

    public FlowCollectSuspend(FlowMapCollector flowMapCollector, Continuation continuation) {
        super(continuation);
        this.collector = flowMapCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
