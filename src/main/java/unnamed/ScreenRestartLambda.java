package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** SuperfanRankContent.SuperfanRankScreen's restart lambda (kind 10): recomposes the screen over the same controller. */
public final class ScreenRestartLambda implements Function2 {
    public final SuperfanRankController controller;
    public final int changed;
    public final int kind;

    public ScreenRestartLambda(SuperfanRankController controller, int changed, int kind) {
        this.controller = controller;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        SuperfanRankContent.SuperfanRankScreen(controller, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
