/*
 * Flow that, when collected, emits the single value fdb.START and then returns. A suspended emit
 * passes COROUTINE_SUSPENDED back; otherwise collect returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class EmptyFlowCollector implements Flow {
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object obj = collector.emit(fdb.START, continuation);
        return obj == jb2.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }
}
