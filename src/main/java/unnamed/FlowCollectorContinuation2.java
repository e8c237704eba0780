/*
 * Continuation for a FlowCollector's suspending emit: it records the resumed result, flags the
 * label as resuming and calls emit again with itself.
 */
package unnamed;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

/**
 * Continuation for the suspending emit of FlowCollector.
 */
public final class FlowCollectorContinuation2 extends Continuation2 {
    /**
     * Storage slot that the emit state machine can use across suspension; nothing in this class
     * reads it.
     */
    public Object L$0;
    public Object result;
    public int label;
    public final FlowCollector this$0;

    public FlowCollectorContinuation2(FlowCollector channelConsumer, Continuation continuation) {
        super(continuation);
        this.this$0 = channelConsumer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        FlowCollector channelConsumer = this.this$0;
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Re-enters emit with this continuation, passing null as the value on this resume path.
        return channelConsumer.emit(null, this);
    }
}
