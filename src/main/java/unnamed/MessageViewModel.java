package unnamed;
import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.FlowKt;

public final class MessageViewModel extends ViewModel {
    /**
     * The initial state has empty text and both flags false.
     */
    public final MutableStateFlow uiState = StateFlowFactory.create(new MessageUiState("", false, false));
    public Integer selectedId;
    public final BoolStateHolder uiStateFlow = new BoolStateHolder(uiState);
    public final Channel eventChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
    public final Flow eventFlow = FlowKt.receiveAsFlow(eventChannel);

    /**
     * loadData and postMessage each launch a new coroutine per call in the view model scope;
     * repeated calls are not merged.
     */
    public final void loadData() {
        ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(this), null, null, new SuspendingEventLauncher(this, null, 0), 3);
    }

    public final void postMessage(String text) {
        ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(this), null, null, new MultiCaseSuspendLambda2(this, text, null, 11), 3);
    }
}
