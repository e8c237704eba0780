package unnamed;

import kotlinx.coroutines.flow.SharedFlow;
import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.ViewModel;

public final class FlowStateHolder extends ViewModel {
    public final CoroutineDelegate scope;
    public final SharedFlow flow;
    public final long timeoutMillis;

    /**
     * The fields are assigned before the flow is built because the source is given this and may
     * read them.
     */
    public FlowStateHolder(long timeoutMs, CoroutineDelegate scope) {
        this.timeoutMillis = timeoutMs;
        this.scope = scope;
        FlowSource source = new FlowSource(new SuspendBlock(new SwitchedInvoker(this, 26), null, 1), new FlowConfig(30, 15, 30, 48));
        this.flow = CommonUtils.buildFlowPipeline(source.flow, ViewModelKt.getViewModelScope(this));
    }
}
