package unnamed;


import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.lifecycle.ViewModel;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
public final class MutableStateViewModel extends ViewModel {
    public final jr8 primaryValue = new jr8();
    public final jr8 secondaryValue = new jr8();
    public final jr8 extraValue = new jr8();
    public final jr8 status;
    public final MutableStateFlow uiState;
    public final StateFlow uiStateFlow;
    public final PlayerEventListener listener;

    /**
     * Status starts at IDLE, and the flow wraps the same uiState object. The listener is created
     * last, once all fields are set.
     */
    public MutableStateViewModel() {
        jr8 statusData = new jr8();
        statusData.setValue(PlayerStatus.IDLE);
        this.status = statusData;
        this.uiState = StateFlowKt.MutableStateFlow(new PlayerControlsState(true, false, false, false));
        this.uiStateFlow = FlowKt.asStateFlow(this.uiState);
        this.listener = new PlayerEventListener(this);
    }
}
