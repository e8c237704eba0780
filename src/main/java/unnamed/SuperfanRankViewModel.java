/*
 * Holds a loading UI state and two event streams for a screen. The state starts as a
 * SkipCardDialogUiState with loading off. refresh turns loading on, then launches
 * SkipCardStatusLoad in the view model scope and passes it this view model. loadingFlow and
 * errorState are writable streams, exposed read-only as loadingLiveData and errorLiveData.
 */
package unnamed;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModelKt;

public final class SuperfanRankViewModel extends BaseViewModel {

    public final ContractRepository settings;
    public final MutableStateFlow loadingState;
    public final CommentChannel loadingFlow;
    public final SharedFlow loadingLiveData;
    public final CommentChannel errorState;
    public final SharedFlow errorLiveData;
    public final CoroutineDelegate repository;

    public SuperfanRankViewModel(CoroutineDelegate repository, ContractRepository settings) {
        this.repository = repository;
        this.settings = settings;
        this.loadingState = StateFlowKt.MutableStateFlow(new SkipCardDialogUiState(false, false, null, null, false));
        this.loadingFlow = SharedFlows.create(0, 7, null);
        this.loadingLiveData = FlowKt.asSharedFlow(this.loadingFlow);
        this.errorState = SharedFlows.create(0, 7, null);
        this.errorLiveData = FlowKt.asSharedFlow(this.errorState);
    }

    public final void refresh() {
        // Loading is set before the launch, so the state already shows loading when the coroutine
        // starts.
        this.setLoading(true);
        ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(this), null, null, new SkipCardStatusLoad(this), 3);
    }

    public final void setLoading(boolean isLoading) {
        MutableStateFlow state = this.loadingState;
        // The new state is built through copy from the current value, with isLoading passed in.
        SkipCardDialogUiState updated = SkipCardDialogUiState.copy((SkipCardDialogUiState)state.getValue(), isLoading, null, null, false, 29);
        state.setValue(updated);
    }
}
