/*
 * ViewModel holding two SuspendingAdapter instances, a ChannelUiState state flow that starts as
 * (null, false) and is also wrapped by a BoolStateHolder, and an event channel. The stateSource
 * wraps the very flow stored in state, so both see the same updates.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.channels.Channel;

public final class ChannelFlowHolder extends ViewModel {
    public final MutableStateFlow state;
    public final SuspendingAdapter primary;
    public final SuspendingAdapter secondary;
    public final BoolStateHolder stateSource;
    public final Channel events;
    public final Flow eventFlow;

    public ChannelFlowHolder(SuspendingAdapter adapter, SuspendingAdapter adapter2) {
        this.primary = adapter;
        this.secondary = adapter2;
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(new ChannelUiState(null, false));
        this.state = stateFlow;
        this.stateSource = new BoolStateHolder(stateFlow);
        // The channel comes from ObjectCleanupHelper.createChannel with the arguments -2, null,
        // null and 6, and eventFlow below is derived from this same channel instance.
        Channel channel = ObjectCleanupHelper.createChannel(-2, null, null, 6);
        this.events = channel;
        this.eventFlow = FetchHandler.asFlow(channel);
    }
}
