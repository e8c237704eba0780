package unnamed;
import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlin.Unit;
import tv.quasalia.App;
import tv.quasalia.util.ads.SkyflagEnvironment;

public final class MessageViewModel extends ViewModel {
    /**
     * The initial state has empty text and both flags false.
     */
    public final MutableStateFlow<MessageUiState> uiState = StateFlowFactory.create(new MessageUiState("", false, false));
    public Integer setOrientation;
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
        ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(this), null, null, OpenBrowserTask.of(eventChannel, text), 3);
    }

    /** Asked by the wall's close link: the dialog collects closeEvent and dismisses itself. */
    public final MutableSharedFlow<Unit> closeEvent = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public final void close() {
        closeEvent.tryEmit(Unit.INSTANCE);
    }

    /** A link the wall sends out of the app: the dialog's content opens it in the browser. */
    public final void openBrowser(String url) {
        postMessage(url);
    }

    /**
     * The wall for the signed-in user, when the dialog could not build it: without a session
     * there is no wall to show, so the page reports an error.
     */
    public final void loadUrl() {
        AuthTokenStore session = AuthTokenStore.sessionManager.loadSession(App.appContext());
        MessageUiState state;
        do {
            state = uiState.getValue();
        } while (!uiState.compareAndSet(state, session != null
                ? MessageUiState.copyWith(state, SkyflagEnvironment.invoke().getUrl(session.userId), false, false, 0)
                : MessageUiState.copyWith(state, null, false, true, 1)));
    }
}
