/*
 * A two-argument callback that takes its first argument as the Composer and re-invokes
 * RankComposables.rankItem with the captured rank, modifier and defaults. Both kind branches make
 * the identical call, so the kind value does not change the result.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import tv.quasalia.service.data.fanrank.SuperfanRank;

public final class RankActionInvoker2 implements Fn2 {
    public final int kind;
    public final SuperfanRank rank;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public RankActionInvoker2(SuperfanRank rank, Modifier modifier, int changed, int defaults, int kind) {
        this.kind = kind;
        this.rank = rank;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second argument is ignored.
        Composer composer = (Composer) object;
        switch (this.kind) {
            case 0:
                // The lowest bit of changed is always set before ColorResolver.updateFlags; the
                // call always yields Unit.INSTANCE.
                RankComposables.rankItem(this.rank, this.modifier, composer, ColorResolver.updateFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                RankComposables.rankItem(this.rank, this.modifier, composer, ColorResolver.updateFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
