package unnamed;
import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.channels.Channel;

public final class MessageViewModel extends ViewModel {
    /**
     * The initial state has empty text and both flags false.
     */
    public final MutableStateFlow uiState = StateFlowFactory.create(new MessageUiState("", false, false));
    public Integer selectedId;
    public final BoolStateHolder uiStateFlow = new BoolStateHolder(uiState);
    public final Channel eventChannel = ChannelFactory.create(0, null, new ChannelCallback(15), 3);
    public final Flow eventFlow = FlowUtils.receiveAsFlow(eventChannel);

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
