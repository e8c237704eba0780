package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart of a VIP rank label call: kind 18 the badge's label (VipRankBadgeKt.drawRankLabel), kind 19 the small
 * badge's (drawSmallRankLabel); the composer runs it again with the same label and modifier.
 */
public final class ComposableRestarter implements Function2<Composer, Integer, Unit> {
    private final String label;
    private final Modifier modifier;
    private final int changed;
    private final int kind;

    public ComposableRestarter(String label, Modifier modifier, int changed, int kind) {
        this.label = label;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 19) {
            VipRankBadgeKt.drawSmallRankLabel(label, modifier, composer, flags);
        } else {
            VipRankBadgeKt.drawRankLabel(label, modifier, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
