/*
 * Resume frame for ScreenEventCollector.collect. It keeps the resumed result and the state label,
 * and invokeSuspend re-enters collect with itself and a null first argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationState2 extends Continuation2 {

    public Object result;

    public int label;

    public final ScreenEventCollector owner;

    public ContinuationState2(ScreenEventCollector collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
