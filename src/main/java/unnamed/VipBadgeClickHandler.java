/*
 * Compose lambda that, when called with a Composer, re-runs the badge view's createStyleString
 * using updateChangedFlags(1) and returns Unit. Both mode values lead to the same call, so the
 * mode chosen at construction does not change what gets rendered.
 */
package unnamed;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

import tv.quasalia.android.vip.VipBadgeView;
import kotlin.jvm.functions.Function2;

public final class VipBadgeClickHandler implements Function2 {

    public final int mode;
    public final VipBadgeView badgeView;

    public VipBadgeClickHandler(VipBadgeView badgeView, int arg, int mode) {
        this.mode = mode;

        this.badgeView = badgeView;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        int defaultBadgeIndex = VipBadgeView.defaultBadgeIndex;
        switch (this.mode) {
            case 0:
                this.badgeView.createStyleString(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            default:
                this.badgeView.createStyleString(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
        }
    }
}
