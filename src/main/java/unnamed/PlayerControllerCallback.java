/*
 * Runs one of several fragment reactions selected by the mode given at construction. Mode 0 copies
 * an archive title into the controller view. Mode 1 adjusts the play/pause control for a playback
 * state and restarts the show timeout. Mode 2 records an error in the view-model's UI state. Modes
 * 3 and above seek on a side tap, and mode 3 also refreshes the controls and updates the UI state.
 * Every view access first requires the fragment's binding to be set. Modes 0 to 2 return Unit;
 * modes 3 and above return whether seekOnSideTap reported true.
 */
package unnamed;

import tv.quasalia.android.official.OfficialPlayerControllerFragment;
import tv.quasalia.android.official.OfficialPlayerControllerView;
import tv.quasalia.service.data.OfficialArchive;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerControllerCallback implements Function1 {
    /**
     * Fixed at construction, and it selects the switch branch in invoke; any value other than 0 to
     * 3 takes the default branch.
     */
    public final int mode;
    public final OfficialPlayerControllerFragment fragment;

    public PlayerControllerCallback(OfficialPlayerControllerFragment naturalClock2, int mode) {
        this.mode = mode;
        fragment = naturalClock2;
    }

    @Override
    public final Object invoke(Object onSlotPositionChanged) {
        Unit unit = Unit.INSTANCE;
        OfficialPlayerControllerFragment naturalClock2 = this.fragment;
        switch (mode) {
            case 0:
                {
                    OfficialArchive timeZone2 = (OfficialArchive) onSlotPositionChanged;
                    // A null archive or a null title leaves the view unchanged.
                    String removeDisposition = timeZone2 != null ? timeZone2.getTitle() : null;
                    if (removeDisposition != null) {
                        PlayerControllerBinding binding = naturalClock2.binding;
                        // If binding is null, Intrinsics.throwUninitializedPropertyAccessException is called with the field name, and a
                        // NullPointerException follows if it returns.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((OfficialPlayerControllerView) binding.contentView).setTitle(removeDisposition);
                    }
                    return unit;
                }
            case 1:
                {
                    PlaybackState playbackState = (PlaybackState) onSlotPositionChanged;
                    // Buffering hides play/pause with visibility 4 (invisible) and keeps its
                    // layout space. Other states leave it as it is unless the controls are
                    // currently visible.
                    if (playbackState == PlaybackState.BUFFERING) {
                        PlayerControllerBinding binding = naturalClock2.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((OfficialPlayerControllerView) binding.contentView).setPlayPauseVisibility(4);
                    } else {
                        if (playbackState == PlaybackState.ENDED) {
                            PlayerControllerBinding binding = naturalClock2.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((OfficialPlayerControllerView) binding.contentView).refreshControls();
                        }
                        // The current controller UI state decides whether play/pause is shown
                        // again. This check runs for every non-buffering state, after the refresh
                        // that ENDED triggers.
                        if (((ControllerUiState) naturalClock2.getViewModel().playerState.state.getValue()).controlsVisible) {
                            PlayerControllerBinding binding = naturalClock2.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((OfficialPlayerControllerView) binding.contentView).setPlayPauseVisibility(0);
                        }
                    }
                    // Reached after both the buffering and the non-buffering paths.
                    naturalClock2.updateShowTimeout();
                    return unit;
                }
            case 2:
                // A null exception leaves the state untouched.
                if (((Exception) onSlotPositionChanged) != null) {
                    StateFlow2 hiddenLinks2 = naturalClock2.getViewModel().mutableUiState;
                    Object state;
                    // The compare-and-set loop re-reads the value and retries until the swap
                    // succeeds, so an update made concurrently is not overwritten. The new state
                    // is a copy of the current one with the first flag argument set to true.
                    while (!hiddenLinks2.compareAndSet(state = hiddenLinks2.getValue(),
                            ControllerUiState.copy((ControllerUiState) state, true, false, false, false, 14))) {}
                }
                return unit;
            case 3:
                {
                    TimeoutValue timeSignature3 = (TimeoutValue) onSlotPositionChanged;
                    PlayerControllerBinding binding = naturalClock2.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((OfficialPlayerControllerView) binding.contentView).refreshControls();
                    // The controls are refreshed before the seek is tried. The UI state changes
                    // only when seekOnSideTap returns true, and then in the same retrying way but
                    // with the second flag argument set.
                    boolean timeoutValue = naturalClock2.seekOnSideTap(timeSignature3.side);
                    if (timeoutValue) {
                        StateFlow2 stateFlow = naturalClock2.getViewModel().mutableUiState;
                        Object state;
                        while (!stateFlow.compareAndSet(state = stateFlow.getValue(),
                                ControllerUiState.copy((ControllerUiState) state, false, true, false, false, 13))) {}
                    }
                    return Boolean.valueOf(timeoutValue);
                }
            default:
                // Any other mode only tries the seek for the tapped side and reports its result.
                return Boolean.valueOf(naturalClock2.seekOnSideTap(((TimeoutValue) onSlotPositionChanged).side));
        }
    }
}
