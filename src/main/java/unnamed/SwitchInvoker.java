package unnamed;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback that draws the awarded-event UI for target, with the first argument as
 * composer; it always returns Unit.INSTANCE.
 */
public final class SwitchInvoker implements Function2 {
    public final int mode;
    public final AwardedEventUiState target;

    public SwitchInvoker(AwardedEventUiState target, int arg, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object result;
        int mode = this.mode;
        AwardedEventUiState closed = this.target;
        Composer composer = (Composer) p1;
        result = Unit.INSTANCE;
        // Both modes render the same content.
        switch (mode) {
            case 0:
                ModifierUtilsKt.showAwardedEvent(closed, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return result;
            default:
                ModifierUtilsKt.showAwardedEvent(closed, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return result;
        }
    }
}
