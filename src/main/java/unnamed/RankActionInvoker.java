/*
 * Compose restart lambda for the small VIP rank badge. For actionType 0, 1 or any other value,
 * invoke does the same work. It casts the first argument to the Composer and null-checks the boxed
 * int. It then sets bit 0 of the captured changedFlags, passes them through ColorResolver.F0, and
 * calls VipRankBadgeKt.drawSmallRankBadge with the captured rank and modifier, returning Unit.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import tv.quasalia.service.data.VipRank;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RankActionInvoker implements Function2 {
    public final int actionType;
    public final VipRank rank;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The type is the last constructor argument, so callers pass rank, modifier and changedFlags
     * first and the action type last.
     */
    public RankActionInvoker(VipRank vipRank, Modifier modifier, int changedFlags, int actionType) {
        this.actionType = actionType;
        this.rank = vipRank;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        int type = this.actionType;
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0:
                VipRank vipRank = this.rank;
                Modifier rankModifier = this.modifier;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                changed = ColorResolver.F0(this.changedFlags | 1);
                VipRankBadgeKt.drawSmallRankBadge(vipRank, rankModifier, composer, changed);
                break;
            case 1:
                VipRank vipRank2 = this.rank;
                Modifier rankModifier2 = this.modifier;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                changed = ColorResolver.F0(this.changedFlags | 1);
                VipRankBadgeKt.drawSmallRankBadge(vipRank2, rankModifier2, composer2, changed);
                break;
            default:
                VipRank vipRank3 = this.rank;
                Modifier rankModifier3 = this.modifier;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                changed = ColorResolver.F0(this.changedFlags | 1);
                VipRankBadgeKt.drawSmallRankBadge(vipRank3, rankModifier3, composer3, changed);
                break;
        }
        return unit;
    }
}
