/*
 * Recomposition entry that re-invokes one of three composables for the same view model, chosen by
 * kind. Kinds 0 and 1 call DispatchContent, 2 and 3 call LiveUserContent, and 4 or any other value
 * calls FullScreenAnimationOverlay. The composer arrives as the first argument.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    public final int kind;
    public final LiveUserViewModel viewModel;

    public DispatchLambda(LiveUserViewModel liveUserViewModel, int i, int i2) {
        this.kind = i2;
        this.viewModel = liveUserViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit a = Unit.INSTANCE;
        LiveUserViewModel liveUserViewModel = this.viewModel;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                // Each branch hands the composable the flags produced by updateChangedFlags(1),
                // not flags taken from the caller.
                BroadcastDispatcher.DispatchContent(liveUserViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return a;
            case 1:
                BroadcastDispatcher.DispatchContent(liveUserViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return a;
            case 2:
                LiveUiUtils.LiveUserContent(liveUserViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return a;
            case 3:
                LiveUiUtils.LiveUserContent(liveUserViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return a;
            case 4:
                LiveUiUtils.FullScreenAnimationOverlay(liveUserViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return a;
            default:
                LiveUiUtils.FullScreenAnimationOverlay(liveUserViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return a;
        }
    }
}
