package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * A read-only view of a (mutable) StateFlow, as kotlinx.coroutines' asStateFlow() makes it: view
 * models expose their MutableStateFlow through it, so that only they can set the value.
 */
public final class BoolStateHolder<T> implements StateFlow<T> {
    /** The wrapped flow; view models read it as flow, the data-binding classes as state. */
    public final StateFlow<T> flow;
    public final StateFlow<T> state;

    public BoolStateHolder(StateFlow<T> flow) {
        this.flow = flow;
        this.state = flow;
    }

    @Override
    public T getValue() {
        return flow.getValue();
    }

    @Override
    public List<T> getReplayCache() {
        return flow.getReplayCache();
    }

    /** Raw types: this overrides both Flow.collect and SharedFlow.collect (their continuations differ). */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Object collect(FlowCollector collector, Continuation continuation) {
        return flow.collect(collector, continuation);
    }
}
