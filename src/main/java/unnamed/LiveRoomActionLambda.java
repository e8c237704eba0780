/*
 * A Function1 whose mode picks one of three updates on the live-target view model reached through
 * an EventSelectDialogFragment. Mode 1 sets a LiveTarget. Mode 0, and any mode other than 1, write
 * a Boolean into the GiftPanelState held in a MutableStateFlow, each into a different copy
 * argument. Every branch returns Unit.
 */
package unnamed;

import tv.quasalia.service.data.LiveTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LiveRoomActionLambda implements Function1 {
    public final int mode;
    public final EventSelectDialogFragment viewModel;

    public LiveRoomActionLambda(final EventSelectDialogFragment viewModel, final int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (mode) {
            case 0: {
                // Unboxing throws NullPointerException on a null argument and ClassCastException
                // on a non-Boolean one.
                final boolean booleanValue = (Boolean) o;
                final EventSelectDialogFragment.Companion companion = EventSelectDialogFragment.Companion;
                final MutableStateFlow uiState = viewModel.getLiveTargetViewModel().stateFlow;
                Object value;
                // Retry until the state update is applied atomically
                while (!uiState.compareAndSet(value = uiState.getValue(),
                        GiftPanelState.copy((GiftPanelState) value, null, null, null, false, 0, null, booleanValue, null, false, false, 1919))) {}
                return Unit.INSTANCE;
            }
            case 1: {
                final LiveTarget liveTarget = (LiveTarget)o;
                final EventSelectDialogFragment.Companion companion = EventSelectDialogFragment.Companion;
                // A null target throws NullPointerException here, before setTarget is reached.
                liveTarget.getClass();
                viewModel.getLiveTargetViewModel().setTarget(liveTarget);
                return Unit.INSTANCE;
            }
            default: {
                final boolean booleanValue = (Boolean) o;
                final EventSelectDialogFragment.Companion companion = EventSelectDialogFragment.Companion;
                final MutableStateFlow uiState = viewModel.getLiveTargetViewModel().stateFlow;
                Object value;
                // Uses the same retry as mode 0, but booleanValue goes into a later argument, the
                // argument mode 0 sets is passed as false, and the trailing mask differs.
                while (!uiState.compareAndSet(value = uiState.getValue(),
                        GiftPanelState.copy((GiftPanelState) value, null, null, null, false, 0, null, false, null, booleanValue, false, 1535))) {}
                return Unit.INSTANCE;
            }
        }
    }
}
