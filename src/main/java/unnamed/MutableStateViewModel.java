/*
 * Holds the official player screen's state as observable values: LiveData for the loaded archive,
 * the error and the playback state, which starts at IDLE, plus a StateFlow of controls state. The
 * constructor sets the starting values and builds a PlayerEventListener from this view model,
 * which getPlayerListener returns.
 */
package unnamed;


import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.media3.common.Player;
import tv.quasalia.service.data.OfficialArchive;
public final class MutableStateViewModel extends ViewModel {
    public final MutableLiveData primaryValue = new MutableLiveData();
    public final MutableLiveData secondaryValue = new MutableLiveData();
    public final MutableLiveData extraValue = new MutableLiveData();
    public final MutableLiveData status;
    public final MutableStateFlow uiState;
    public final StateFlow uiStateFlow;
    public final PlayerEventListener listener;

    public MutableStateViewModel() {
        MutableLiveData statusData = new MutableLiveData();
        statusData.setValue(PlaybackState.IDLE);
        this.status = statusData;
        // Controls start as PlayerControlsState(true, false, false, false); uiStateFlow is a
        // read-only view of the same flow, so writes made through getForwardState show up there.
        this.uiState = StateFlowKt.MutableStateFlow(new PlayerControlsState(true, false, false, false));
        this.uiStateFlow = FlowKt.asStateFlow(this.uiState);
        this.listener = new PlayerEventListener(this);
    }

    // The official player's screen, its controller and ArchiveLoadCallback read the values under
    // these names: the loaded archive, the last error, the player's state, the controls' state.
    private LiveData<PlayerControlsState> stateFlowData;

    public final MutableLiveData<OfficialArchive> getLoadingState() {
        return primaryValue;
    }

    public final MutableLiveData<Object> getErrorState() {
        return extraValue;
    }

    public final MutableLiveData<PlaybackState> getStateLive() {
        return status;
    }

    public final MutableStateFlow<PlayerControlsState> getForwardState() {
        return uiState;
    }

    /**
     * Converts the flow to LiveData on the first call and caches it, so later callers share one
     * LiveData; collection stops 5000 ms after it loses its last active observer.
     */
    public final LiveData<PlayerControlsState> getStateFlow() {
        if (stateFlowData == null) {
            stateFlowData = FlowLiveDataConversions.asLiveData(uiStateFlow, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, 5000L);
        }
        return stateFlowData;
    }

    public final Player.Listener getPlayerListener() {
        return listener;
    }
}
