package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tv.quasalia.service.data.VipRank;

/**
 * The restart of one VIP rank badge call (VipRankBadgeKt.drawRankBadge): the composer runs it again with the
 * same rank and modifier. The exit code says at which exit the call registered it.
 */
public final class RankBadgeRestarter implements Function2<Composer, Integer, Unit> {
    private final VipRank rank;
    private final Modifier modifier;
    private final int changed;
    private final int exit;

    public RankBadgeRestarter(VipRank rank, Modifier modifier, int changed, int exit) {
        this.rank = rank;
        this.modifier = modifier;
        this.changed = changed;
        this.exit = exit;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        VipRankBadgeKt.drawRankBadge(rank, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
