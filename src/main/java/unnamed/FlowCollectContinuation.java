/*
 * Suspension frame for collecting outerFlow. Its fields keep local state between resumptions, and
 * invokeSuspend re-enters collect with this frame as the continuation.
 */
package unnamed;
import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.flow.FlowCollector;
import java.util.Collection;
import java.util.Iterator;
import kotlin.jvm.functions.Function2;

public final class FlowCollectContinuation extends Continuation2 {
    public final Flow outerFlow;

    public Flow flow;
    public FlowCollector collector;
    public Iterator valuesIterator;
    public int label;
    public Collection buffer;
    public Function2 transform;
    public Object result;
    public Collection pending;

    public int[] indices;
    public Collection snapshot;
    public Iterator pendingIterator;
    public Mutex mutex;
    public Collection valuesCollection;

    public FlowCollectContinuation(Flow suspendFlow, Continuation2 continuation) {
        super(continuation);
        this.outerFlow = suspendFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells the resumed collect call that it is continuing from
        // this frame, not starting a new one.
        this.label |= Integer.MIN_VALUE;
        // Passing this frame lets collect read the stored result and the saved fields.
        return this.outerFlow.collect(null, this);
    }
}
