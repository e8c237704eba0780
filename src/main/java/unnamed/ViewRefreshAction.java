/*
 * Runs one of two actions on a superfan rank view model, chosen by kind. Kind 0 updates the
 * skip-card dialog state and may launch an apply task. Any other kind calls refresh.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ViewRefreshAction implements Function0 {
    public final SuperfanRankViewModel owner;

    public final int kind;

    public ViewRefreshAction(SuperfanRankViewModel superfanRankViewModel, int i) {
        this.kind = i;
        this.owner = superfanRankViewModel;
    }

    @Override
    public final Object invoke() {
        SuperfanRankViewModel superfanRankViewModel = this.owner;
        switch (this.kind) {
            case 0: {
                MutableStateFlow stateFlowSlot = superfanRankViewModel.loadingState;
                // The state is copied and written back before it is read again, so the apply step
                // sees the updated value.
                stateFlowSlot.setValue(SkipCardDialogUiState.copy((SkipCardDialogUiState) stateFlowSlot.getValue(), false, null, null, false, 30));
                ApplyState applyState = ((SkipCardDialogUiState) stateFlowSlot.getValue()).applySkipCardUiState;
                // The apply task is launched only when the updated state still holds an apply
                // state. Otherwise nothing more happens.
                if (applyState != null) {
                    CoroutineLauncher.launch(ViewModelScopes.scopeOf(superfanRankViewModel), null, null,
                            new SkipCardApplyBlock(superfanRankViewModel, applyState), 3);
                }
                return Unit.INSTANCE;
            }
            default:
                superfanRankViewModel.refresh();
                return Unit.INSTANCE;
        }
    }
}
