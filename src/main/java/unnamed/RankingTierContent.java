/*
 * Fills a lazy list for a tiered ranking screen in a fixed order: a banner, then a tier switcher
 * when there is more than one tier, then either an error row, an empty row, or one block per
 * ranking group. Each group emits an optional spacer, a header, its indexed items and a footer,
 * under string keys built from a prefix and the group index. When there is no error and the data
 * is EventUserRankingDataUndefined, nothing follows the banner and switcher.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

import java.util.List;
import java.util.Map;

import tv.quasalia.service.data.TieredRankingSwitches;
import tv.quasalia.service.data.event.EventUserRankingData;
import tv.quasalia.service.data.event.EventUserRankingDataUndefined;
import tv.quasalia.service.data.streamerrank.StreamerRank;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RankingTierContent implements Function1 {

    public final Function0 bannerAction;

    public final TieredRankingSwitchesUiState uiState;

    public final boolean hasError;

    public final TieredRankingSwitches switches;

    public final Function0 retryAction;

    public final Map rankings;

    public final EventUserRankingData data;

    public final Function1 tierSelectAction;

    public final Function1 itemAction;

    public final String bannerLabel;

    public RankingTierContent(TieredRankingSwitchesUiState uiState, boolean hasError, EventUserRankingData data, Map rankings, String bannerLabel, Function0 bannerAction, Function1 tierSelectAction, Function0 retryAction, TieredRankingSwitches switches, Function1 itemAction) {
        this.bannerAction = bannerAction;
        this.uiState = uiState;
        this.hasError = hasError;
        this.switches = switches;
        this.retryAction = retryAction;
        this.rankings = rankings;
        this.data = data;
        this.tierSelectAction = tierSelectAction;
        this.itemAction = itemAction;
        this.bannerLabel = bannerLabel;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListBuilder scope = (LazyListBuilder) obj;
        // Dereferences the receiver, so a null scope fails here before any item is added.
        scope.getClass();
        LazyListBuilder.addItemWithKey(scope, "banner", ComposableLambdaKt.composableLambdaInstance(-1767897849, true, new ComposeContentLambda7(this.bannerLabel, this.bannerAction, 7)), 2);
        TieredRankingSwitchesUiState state = this.uiState;
        // With one tier or none, neither the divider nor the switcher header is added.
        if (state.tiers.size() > 1) {
            LazyListBuilder.addItemWithKey(scope, "tier_switcher_divider", RankingListContents.tierSwitcherDivider, 2);
            LazyListBuilder.addHeaderWithKey(scope, "tier_switcher", ComposableLambdaKt.composableLambdaInstance(-1701224640, true, new TierSwitcherLambda(state, this.tierSelectAction, 0)));
        }
        // An error takes precedence over any data, and the retry action goes to the error row.
        if (this.hasError) {
            LazyListBuilder.addItemWithKey(scope, "error", ComposableLambdaKt.composableLambdaInstance(-610708977, true, new ErrorContentLambda(7, this.retryAction)), 2);
        } else if (!(this.data instanceof EventUserRankingDataUndefined)) {
            Map map = this.rankings;
            // An empty map gets a single empty row built from the switches.
            if (map.isEmpty()) {
                LazyListBuilder.addItemWithKey(scope, "empty", ComposableLambdaKt.composableLambdaInstance(-834757369, true, new EmptyContentLambda(this.switches, 0)), 2);
            } else {
                int index = 0;
                // Groups appear in the map's iteration order.
                for (Object entry : map.entrySet()) {
                    int next = index + 1;
                    // Guards the int group counter; past Integer.MAX_VALUE groups the index would
                    // wrap negative.
                    if (index < 0) {
                        ComposeUiUtils2.throwIndexOverflow();
                        throw null;
                    }
                    StreamerRank rank = (StreamerRank) ((Map.Entry) entry).getKey();
                    List list = (List) ((Map.Entry) entry).getValue();
                    // Spacers go only between groups: with three groups, indices 1 and 2 get a
                    // spacer and index 0 does not.
                    if (index > 0) {
                        LazyListBuilder.addItemWithKey(scope, FragmentEffectUtils.concatStringAndInt(index, "mid_spacer_"), RankingListContents.midSpacer, 2);
                    }
                    LazyListBuilder.addItemWithKey(scope, FragmentEffectUtils.concatStringAndInt(index, "header_"), ComposableLambdaKt.composableLambdaInstance(-2040005087, true, new HeaderLambda(rank, 0)), 2);
                    int size = list.size();
                    // Item keys and per-index values come from the group's list; the item count
                    // equals the list size, so an empty list adds no rows between header and
                    // footer.
                    DeferredAction3 keyFactory = new DeferredAction3(new ValueTransformer(18), list, 9);
                    ListIndexFunction listIndexFunction = new ListIndexFunction(list, 6);
                    scope.addIndexedItem(size, keyFactory, listIndexFunction, ComposableLambdaKt.composableLambdaInstance(802480018, true, new GroupchatTopicsContentLambda(0, this.itemAction, list)));
                    LazyListBuilder.addItemWithKey(scope, FragmentEffectUtils.concatStringAndInt(index, "footer_"), RankingListContents.footer, 2);
                    index = next;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
