/*
 * Wraps a source flow so that each collection runs through an intermediate collector. collect
 * seeds a fresh holder with the UNINITIALIZED marker for each collection, so no value carries over
 * between collections. It then collects the source with a CollectorSuspendLambda that gets this
 * flow, the holder and the downstream collector. The suspend marker is passed back when the source
 * suspends, and Unit is returned otherwise.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

public final class CollectingFlow implements Flow {

    public final Flow source;
    public final Function1 action;
    public final Function2 handler;

    public CollectingFlow(Flow source, Function1 action, Function2 handler) {
        this.source = source;
        this.action = action;
        this.handler = handler;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        ValueHolder4 holder = new ValueHolder4();
        holder.value = CoroutineRunner.UNINITIALIZED;
        return source.collect(new CollectorSuspendLambda(1, this, holder, collector), continuation) == CoroutineSingletons.COROUTINE_SUSPENDED ? CoroutineSingletons.COROUTINE_SUSPENDED : Unit.INSTANCE;
    }
}
