/*
 * Flow operator that adds a Function3 transform on top of SuspendCollector's upstream flow,
 * context, capacity and overflow settings. g rebuilds the operator with new channel settings but
 * keeps the same transform and upstream. j runs collection by handing f21.J an mk1 built from this
 * operator and the downstream collector.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;

public final class ChannelCollectorFlow extends SuspendCollector {

    public final Function3 transform;

    @Override
    public final jk1 g(wa2 context, int capacity, a11 overflow) {
        // Passing the inherited d keeps the same upstream flow, so the copy differs only in
        // context, capacity and overflow.
        return new ChannelCollectorFlow(this.transform, this.d, context, capacity, overflow);
    }

    public ChannelCollectorFlow(
            Function3 transform,
            Flow flow,
            wa2 context,
            int capacity,
            a11 overflow) {
        super(flow, context, capacity, overflow);
        this.transform = transform;
    }

    @Override
    public final Object j(FlowCollector collector, Continuation continuation) {
        Object obj = f21.J(new mk1(this, collector, null), continuation);
        // Passes the suspension marker through as is. Any other result becomes Unit.INSTANCE.
        return obj == jb2.COROUTINE_SUSPENDED
                ? obj
                : Unit.INSTANCE;
    }
}
