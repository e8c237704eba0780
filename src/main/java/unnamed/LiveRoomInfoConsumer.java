/*
 * One Function1 whose caseId picks how a LiveRoomViewModel2 reacts to a value for a BaseModel.
 * Cases 0 and 1 combine room info with a selected index, case 2 rebuilds the model's
 * BroadcastState from room info, and the remaining cases refresh the view model's state for the
 * model.
 */
package unnamed;

import kotlin.Unit;
import tv.quasalia.service.data.LiveKind;
import tv.quasalia.service.data.LiveRoomInfo;
import tv.quasalia.service.data.streamerrank.StreamerRankStatus;
import kotlin.jvm.functions.Function1;

public final class LiveRoomInfoConsumer implements Function1 {
    public final int caseId;
    public final BaseModel model;
    public final LiveRoomViewModel2 viewModel;

    /**
     * This constructor always selects case 2.
     */
    public LiveRoomInfoConsumer(BaseModel model, LiveRoomViewModel2 liveRoomViewModel) {
        this.caseId = 2;
        this.model = model;
        this.viewModel = liveRoomViewModel;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.caseId) {
            case 0:
                {
                    // Case 0 takes the index from the argument and the room info from the view
                    // model's current state; case 1 does the reverse, so a change to either
                    // reapplies both.
                    Integer integer = (Integer) value;
                    LiveRoomViewModel2.applyRoomInfo(this.model, this.viewModel,
                            (LiveRoomInfo) this.viewModel.roomInfoState.getValue(), integer);
                    return Unit.INSTANCE;
                }
            case 1:
                LiveRoomViewModel2.applyRoomInfo(this.model, this.viewModel, (LiveRoomInfo) value,
                        (Integer) this.viewModel.indexState.getValue());
                return Unit.INSTANCE;
            case 2:
                {
                    LiveRoomInfo v5 = (LiveRoomInfo) value;
                    StreamerRankStatus v0 = v5.getStreamerRankStatus();
                    BroadcastState v1 = (BroadcastState) this.model.getValue();
                    // An existing state is copied with the new rank status and level; without one,
                    // a fresh state starts as Mirroring and is marked connected only when the
                    // connection state is CONNECTED.
                    this.model.setValue(v1 != null ? BroadcastState.copy(v1, v0, v5.getLevel(), false, 12) : new BroadcastState(v0, v5.getLevel(), LiveKind.Mirroring, this.viewModel.connectionState.getValue() == ConnectionStatus.CONNECTED));
                    return Unit.INSTANCE;
                }
            case 3:
                this.viewModel.refreshState(this.model);
                return Unit.INSTANCE;
            default:
                this.viewModel.refreshState(this.model);
                return Unit.INSTANCE;
        }
    }

    public LiveRoomInfoConsumer(LiveRoomViewModel2 liveRoomViewModel, BaseModel model, int caseId) {
        this.caseId = caseId;
        this.viewModel = liveRoomViewModel;
        this.model = model;
    }
}
