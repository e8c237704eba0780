package unnamed;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;

/**
 * Holds UI state that starts as ChannelUiState(null, false) and is read through stateSource, plus
 * an event channel exposed to collectors as eventFlow.
 */
public final class ChannelFlowHolder extends ViewModel {
    public final MutableStateFlow _state;
    public final SuspendingAdapter primary;
    public final SuspendingAdapter secondary;
    public final BoolStateHolder stateSource;
    public final EventChannel2 events;
    public final Flow eventFlow;

    public ChannelFlowHolder(SuspendingAdapter adapter, SuspendingAdapter adapter2) {
        this.primary = adapter;
        this.secondary = adapter2;
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(new ChannelUiState(null, false));
        this._state = stateFlow;
        this.stateSource = new BoolStateHolder(stateFlow);
        EventChannel2 channel = ObjectCleanupHelper.create(-2, null, null, 6);
        this.events = channel;
        this.eventFlow = FetchHandler.toFlow(channel);
    }
}
