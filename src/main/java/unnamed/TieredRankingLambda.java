/*
 * A composable restart lambda that holds all the arguments of a tiered ranking render call. It
 * replays the call whenever the composer invokes it with new flags. invoke unboxes the composer
 * and int and calls draw. draw forwards every captured value unchanged, then the composer, then
 * two flag ints derived from the stored metadata fields. The int passed to invoke is not
 * forwarded. Every call renders the same captured values, so new values need a new instance.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import tv.quasalia.service.data.TieredRankingSwitches;
import tv.quasalia.service.data.event.EventUserRankingData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TieredRankingLambda implements Function2 {
    public final String $titleDefaultUrl;
    public final boolean $isEventActive;
    public final boolean $showBadge;
    public final boolean $showRanking;
    public final TieredRankingSwitchesUiState $uiSwitches;
    public final TieredRankingSwitches $uiTiers;
    public final EventUserRankingData $userRanking;
    public final Function1 $userRankingOnClick;
    public final Function0 $userRankingOnProgressClick;
    public final Function1 $userRankingOnTierClick;
    public final Modifier $userRankingPadding;
    public final int $userRankingPadding$metadata;
    public final int $userRankingTextMaxLines;

    public TieredRankingLambda(boolean z, boolean z2, boolean z3, String str, TieredRankingSwitchesUiState tieredRankingSwitchesUiState, TieredRankingSwitches tieredRankingSwitches, EventUserRankingData eventUserRankingData, Function1 consumer1, Function0 producer, Function1 consumer12, Modifier modifier2, int i, int i2) {
        this.$showRanking = z;
        this.$showBadge = z2;
        this.$isEventActive = z3;
        this.$titleDefaultUrl = str;
        this.$uiSwitches = tieredRankingSwitchesUiState;
        this.$uiTiers = tieredRankingSwitches;
        this.$userRanking = eventUserRankingData;
        this.$userRankingOnClick = consumer1;
        this.$userRankingOnProgressClick = producer;
        this.$userRankingOnTierClick = consumer12;
        this.$userRankingPadding = modifier2;
        this.$userRankingPadding$metadata = i;
        this.$userRankingTextMaxLines = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Only the Composer is used from the arguments. The unboxed int is ignored by draw.
        draw((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void draw(Composer composer, int i) {
        // The low bit of $userRankingPadding$metadata is set before mergeFlags: 6 becomes 7, and 7
        // stays 7. $userRankingTextMaxLines goes to mergeFlags as stored.
        TieredRankingContent.render(this.$showRanking, this.$showBadge, this.$isEventActive, this.$titleDefaultUrl, this.$uiSwitches, this.$uiTiers, this.$userRanking, this.$userRankingOnClick, this.$userRankingOnProgressClick, this.$userRankingOnTierClick, this.$userRankingPadding, composer, ColorResolver.mergeFlags(this.$userRankingPadding$metadata | 1), ColorResolver.mergeFlags(this.$userRankingTextMaxLines));
    }
}
