/*
 * Continuation for a suspended emit. Resuming stores the result and sets the sign bit of label to
 * mark a resumed call, then calls collector.emit again with a null value and this object.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class EmitContinuation14 extends ContinuationBase {
	public final FlowCollector collector;
	public Object pendingValue;
	public FlowCollector flow;
	public Object result;
	public int label;

	public EmitContinuation14(FlowCollector collector, Continuation continuation) {
		super(continuation);
		this.collector = collector;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return collector.emit(null, this);
	}
}
