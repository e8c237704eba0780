/*
 * ViewModel for the browser list screen. It keeps a BrowserListUiState in a MutableStateFlow,
 * seeded with the user kind, an empty whitelist, an empty site list and two false flags, and
 * exposes it through a BoolStateHolder. launchForKind reads the current kind and starts the
 * matching BrowsingDataLoadCoroutine in viewModelScope, so the load is cancelled when the
 * ViewModel is cleared.
 */
package unnamed;
import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.ViewModel;

import tv.quasalia.service.data.liveBrowser.BrowsingWebSites;
import tv.quasalia.service.data.liveBrowser.BrowsingWhitelist;
import tv.quasalia.service.data.liveapp.LiveappUserKind;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LiveappViewModel2 extends ViewModel {
    public final CoroutineDelegate repository;
    public final SuspendingAdapter gateway;
    public final MutableStateFlow state;
    public final BoolStateHolder stateHolder;

    public LiveappViewModel2(LiveappUserKind liveappUserKind, CoroutineDelegate coroutineDelegate, SuspendingAdapter suspendingAdapter) {
        // Null check only; a null kind throws here.
        liveappUserKind.getClass();
        this.repository = coroutineDelegate;
        this.gateway = suspendingAdapter;
        EmptyList emptyList = EmptyList.INSTANCE;
        this.state = StateFlowKt.MutableStateFlow(new BrowserListUiState(liveappUserKind, new BrowsingWhitelist(emptyList), new BrowsingWebSites(emptyList), false, false));
        this.stateHolder = new BoolStateHolder(this.state);
    }

    public final void launchForKind() {
        BrowserListUiState browserListUiState = (BrowserListUiState) this.stateHolder.flow.getValue();
        LiveappUserKind kind = browserListUiState.kind;
        // GUEST runs loader variant 1 and HOST runs variant 0. Any other kind goes to
        // throwUnsupportedOperation, and that branch starts no coroutine.
        switch (kind) {
            case GUEST:
                ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(this), null, null, new BrowsingDataLoadCoroutine(this, null, 1), 3);
                return;
            case HOST:
                ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(this), null, null, new BrowsingDataLoadCoroutine(this, null, 0), 3);
                return;
            default:
                ConfigurableDispatcher.throwUnsupportedOperation();
                return;
        }
    }
}
