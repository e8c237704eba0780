/*
 * Wraps the rank content composable as a two-argument Kotlin function so it can be passed where
 * composable content is expected. Invoking it casts the first argument to a Composer, draws
 * RankContent with the stored UI state and action callback, and returns Unit; the second argument
 * is never read.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker3 implements Function2 {
    public final int variant;
    public final Function0 onAction;
    public final UserPageStreamerRankUiState uiState;

    /**
     * The third constructor argument is not stored; only the fourth, the variant, is kept.
     */
    public ActionInvoker3(UserPageStreamerRankUiState userPageStreamerRankUiState, Function0 action, int i, int i2) {
        this.variant = i2;
        this.uiState = userPageStreamerRankUiState;
        this.onAction = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every variant renders the same content with the same arguments and returns Unit.
        switch (this.variant) {
            case 0:
                RankUiKt.RankContent(this.uiState, this.onAction, (Composer) obj, ColorResolver.resolve(1));
                return Unit.INSTANCE;
            default:
                RankUiKt.RankContent(this.uiState, this.onAction, (Composer) obj, ColorResolver.resolve(1));
                return Unit.INSTANCE;
        }
    }
}
