package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** SuperfanRankContent.SuperfanRankSheet's restart lambda: recomposes the sheet with the same state and actions. */
public final class SuperfanRankSheetRestart implements Function2 {
    public final SuperfanRankUiState state;
    public final Modifier modifier;
    public final Function0 onClose;
    public final Function0 onHelpClick;
    public final Function0 onLoad;
    public final Function0 onRefresh;
    public final Function1 onUserClick;
    public final int changed;

    public SuperfanRankSheetRestart(SuperfanRankUiState state, Modifier modifier, Function0 onClose, Function0 onHelpClick,
            Function0 onLoad, Function0 onRefresh, Function1 onUserClick, int changed) {
        this.state = state;
        this.modifier = modifier;
        this.onClose = onClose;
        this.onHelpClick = onHelpClick;
        this.onLoad = onLoad;
        this.onRefresh = onRefresh;
        this.onUserClick = onUserClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        SuperfanRankContent.SuperfanRankSheet(state, modifier, onClose, onHelpClick, onLoad, onRefresh, onUserClick,
                (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
