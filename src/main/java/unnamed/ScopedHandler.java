/*
 * Composable lambda holding a modifier and content; invoke casts its first argument to the
 * Composer, ignores the second, and renders through TimeoutUtils.render for case 0 or
 * StreamerRankComposables.render for any other case, always passing ColorResolver.changedFlags(49)
 * as the changed flags.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopedHandler implements Function2 {
    public final int caseId;
    public final Modifier modifier;
    public final ComposableContent content;

    public ScopedHandler(Modifier modifier2, ComposableContent pageItems, int changed, int caseId) {
        this.caseId = caseId;
        this.modifier = modifier2;
        this.content = pageItems;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.caseId) {
            case 0:
                TimeoutUtils.render(this.modifier, this.content, composer, ColorResolver.changedFlags(49));
                return Unit.INSTANCE;
            default:
                StreamerRankComposables.render(this.modifier, this.content, composer, ColorResolver.changedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
