/*
 * Keeps the gift panel's UI state in a MutableStateFlow and exposes it through a BoolStateHolder
 * wrapper. The state starts as loading, with empty text, an empty list and the regular live
 * target. Each setter copies the current GiftPanelState with one field replaced. It retries
 * compareAndSet until no other update lands between the read and the write.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import tv.quasalia.service.data.LiveTarget;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class GiftViewModel extends ViewModel {
    // The factory EventSelectDialogFragment takes it from: DependencyFactory2 kind 27 (the events
    // repository, MultiTypeHolder kind 25, under the initializer SwitchCallback kind 8).
    public static final androidx.lifecycle.ViewModelProvider.Factory Factory = BroadcastViewModelFactories.giftViewModelFactory();

    public final BoolStateHolder readOnlyState;
    public final MutableStateFlow stateFlow;
    public final InitialEventFinder MultiTypeHolder;

    public GiftViewModel(InitialEventFinder giftRepository) {

        this.MultiTypeHolder = giftRepository;
        MutableStateFlow reRes = StateFlowKt.MutableStateFlow(
                new GiftPanelState(false, GiftLoadState.GIFT_LOADING, "", null, true, 0, EmptyList.INSTANCE, false, LiveTarget.REGULAR, false, false)
        );
        this.stateFlow = reRes;
        this.readOnlyState = new BoolStateHolder(reRes);
    }

    public final void setTarget(LiveTarget target) {
        target.getClass();
        MutableStateFlow flow = this.stateFlow;
        while (true) {
            Object value;
            value = flow.getValue();
            // In the mask 1791, every one of the eleven low bits is set except bit 8, which is the
            // target's argument position. So copy keeps every field of the current state and takes
            // only the new target.
            if (flow.compareAndSet(value, GiftPanelState.copy((GiftPanelState) value, null, null, null, false, 0, null, false, target, false, false, 1791))) {
                return;
            } else {
                // After a failed compareAndSet the loop reads a fresh value, so the change is
                // applied to the latest state and does not overwrite a concurrent update.
                flow = this.stateFlow;
            }
        }
    }

    public final void setLoadingState(GiftLoadState re) {
        MutableStateFlow flow = this.stateFlow;
        while (true) {
            Object value;
            value = flow.getValue();
            // 2045 clears only bit 1, the load state's position, so only the load state is
            // replaced.
            if (flow.compareAndSet(value, GiftPanelState.copy((GiftPanelState) value, re, null, null, false, 0, null, false, null, false, false, 2045))) {
                return;
            } else {
                flow = this.stateFlow;
            }
        }
    }
}
