/*
 * Compose content lambda around a login bonus day dialog. Kind 1 draws a rounded container, sized
 * with 290 and 375 and corner radius 22, whose content is built from the two actions and the UI
 * state. Other kinds call LoginBonusDayKt.DayDialog directly with the same state and actions. The
 * Composer and Integer arguments are the usual Compose composer and changed-flags pair.
 */
package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.shape.RoundedCornerShape;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final ScheduledLoginBonusUiState config;
    public final Function0 firstAction;
    public final Function0 secondAction;

    /**
     * This constructor always builds kind 1, the container branch; the five-argument constructor
     * lets the caller choose the kind.
     */
    public ScreenContentLambda(Function0 firstAction, ScheduledLoginBonusUiState config, Function0 secondAction) {
        this.kind = 1;
        this.firstAction = firstAction;
        this.config = config;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit obj3 = Unit.INSTANCE;
        Function0 second = this.secondAction;
        Function0 first = this.firstAction;
        ScheduledLoginBonusUiState scheduledLoginBonusUiState = this.config;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                // The incoming flags are only null-checked; the dialog is always recomposed with
                // updateChangedFlags(1), whatever the caller passed.
                num.getClass();
                LoginBonusDayKt.DayDialog(scheduledLoginBonusUiState, first, second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return obj3;
            case 1:
                int iIntValue = num;
                // When the low two bits of the changed flags equal 2, the inputs are unchanged and
                // the group may be skipped. Bit 0 goes to shouldExecute as its second input.
                boolean z = (iIntValue & 3) != 2;
                int iIntValue2 = iIntValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(z, iIntValue2)) {
                    RoundedCornerShape shape = LayoutFactory.cornerShape(22.0f);
                    // The container's content is a kind-7 dispatcher holding both actions and the
                    // state, wrapped and remembered under a fixed key.
                    ComposeContainers.shapedContainer(UiBuilders.squareSize(UiBuilders.width(Modifier.Companion, 290.0f), 375.0f), shape, null, null, ComposeHelpers.rememberLambda(-106113280, new ScopelessContent(new ComposeLambdaDispatcher(7, first, scheduledLoginBonusUiState, second)), composerImpl), composerImpl, 196614, 28);
                } else {
                    // When shouldExecute declines, the previously composed content is kept by
                    // skipping to the end of the group.
                    composerImpl.skipToGroupEnd();
                }
                return obj3;
            default:
                num.getClass();
                LoginBonusDayKt.DayDialog(scheduledLoginBonusUiState, first, second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return obj3;
        }
    }

    public ScreenContentLambda(ScheduledLoginBonusUiState config, Function0 firstAction, Function0 secondAction, int i, int kind) {
        this.kind = kind;
        this.config = config;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }
}
