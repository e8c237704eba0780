/*
 * Re-calls the dialog host composable from a two-argument callback. The constructor captures the
 * UI state, the dialog state and three callbacks. invoke receives a composer plus an Integer, then
 * calls SummaryScreenKt.LiveRoomDialogHost with the captured values and freshly computed changed
 * flags.
 */
package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LiveRoomDialogHostLambda implements Function2 {
    public final int type;
    public final LiveRoomUiState uiState;
    public final DialogState dialogState;
    public final UiCallback primaryAction;
    public final UiCallback secondaryAction;
    public final UiCallback tertiaryAction;

    /**
     * i2 becomes type, and the three callbacks reach the host in the order given here.
     */
    public LiveRoomDialogHostLambda(LiveRoomUiState liveRoomUiState, DialogState dialogState, UiCallback function1, UiCallback function12, UiCallback function13, int i, int i2) {
        this.type = i2;
        this.uiState = liveRoomUiState;
        this.dialogState = dialogState;
        this.primaryAction = function1;
        this.secondaryAction = function12;
        this.tertiaryAction = function13;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every type value reaches the same call, so type does not change behavior here.
        int i = this.type;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0: {
                ComposerScope composer = (ComposerScope) obj;
                ((Integer) obj2).intValue();
                // Flags come from updateChangedFlags(1), not from the incoming Integer, so the
                // host gets the same flags on every invocation; a non-Integer second argument
                // still throws ClassCastException on the line above.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                SummaryScreenKt.LiveRoomDialogHost(this.uiState, this.dialogState, this.primaryAction, this.secondaryAction, this.tertiaryAction, composer, flags);
                return unit;
            }
            default: {
                ComposerScope composer2 = (ComposerScope) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                SummaryScreenKt.LiveRoomDialogHost(this.uiState, this.dialogState, this.primaryAction, this.secondaryAction, this.tertiaryAction, composer2, flags);
                return unit;
            }
        }
    }
}
