/*
 * Wraps a CommentChannel so it serves both as a Flow and as a holder of items: getItems and
 * collect pass straight to the channel. The fusion method c builds its result from this wrapper
 * plus the requested context, capacity and overflow policy.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.Flow;

public final class DelegatingFlow
implements ItemListHolder,
Flow,
FusibleFlow {
    public final CommentChannel delegate;

    public DelegatingFlow(CommentChannel commentChannel) {
        this.delegate = commentChannel;
    }

    @Override
    public final List getItems() {
        return this.delegate.getItems();
    }

    @Override
    public final Flow c(CoroutineContext context, int n2, BufferOverflow bufferOverflow) {
        return Futures.I(this, context, n2, bufferOverflow);
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // The delegate never completes normally, so this always reports suspension.
        this.delegate.collect(collector, continuation);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
