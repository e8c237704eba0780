/*
 * Fills a lazy column for a tiered ranking screen when invoked with the list builder. Items are
 * added in a fixed order: the title banner, the tier switcher or a spacer, and an optional result
 * header. After that comes exactly one of an error item, nothing, an empty state, or one section
 * per rank in rankMap. Every item gets a string key, so keys must stay unique within the list.
 */
package unnamed;
import androidx.compose.ui.Modifier;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import tv.quasalia.service.data.TieredRankingSwitches;
import tv.quasalia.service.data.event.EventUserRankingData;
import tv.quasalia.service.data.event.EventUserRankingDataUndefined;
import tv.quasalia.service.data.streamerrank.StreamerRank;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TieredRankingContent implements Function1 {
    public final boolean hasError;
    public final boolean showDivider;
    public final boolean showHeader;
    public final /* synthetic */ Function1 tierSelector;
    public final String title;
    public final Function1 itemContent;
    public final TieredRankingSwitchesUiState tiers;
    public final TieredRankingSwitches switches;
    public final EventUserRankingData rankingData;
    public final Map rankMap;
    public final Function0 onRetry;

    public TieredRankingContent(TieredRankingSwitchesUiState tiers, boolean showHeader, boolean hasError, EventUserRankingData rankingData, Map rankMap, String title, Function1 tierSelector, Function0 onRetry, TieredRankingSwitches switches, boolean showDivider, Function1 itemContent) {
        this.tiers = tiers;
        this.showHeader = showHeader;
        this.hasError = hasError;
        this.rankingData = rankingData;
        this.rankMap = rankMap;
        this.title = title;
        this.tierSelector = tierSelector;
        this.onRetry = onRetry;
        this.switches = switches;
        this.showDivider = showDivider;
        this.itemContent = itemContent;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListBuilder LazyColumn = (LazyListBuilder) obj;
        LazyColumn.getClass();
        StringComposable bannerContent = new StringComposable(this.title, 1);
        LazyListBuilder.addItemWithKey$default(LazyColumn, "banner", new ComposableBlock(bannerContent, 1481247755, true), 2);
        // The switcher appears only with two or more tiers. With zero or one, a spacer replaces it
        // and the result header is skipped even when showHeader is true.
        if (this.tiers.switches.size() > 1) {
            TierSwitcherComposable tierSwitcher = new TierSwitcherComposable(this.tiers, this.tierSelector, 1);
            LazyListBuilder.addHeaderWithKey(LazyColumn, "tier_switcher", new ComposableBlock(tierSwitcher, 1073595652, true));
            if (this.showHeader) {
                LazyListBuilder.addItemWithKey$default(LazyColumn, "result_header", Constants2.RESULT_HEADER, 2);
            }
        } else {
            LazyListBuilder.addItemWithKey$default(LazyColumn, "tier_switcher_spacer", Constants2.TIER_SWITCHER_SPACER, 2);
        }
        // An error wins over any data: after the error item with its retry action, rankingData and
        // rankMap are not read.
        if (this.hasError) {
            ActionComposable errorContent = new ActionComposable(8, this.onRetry);
            LazyListBuilder.addItemWithKey$default(LazyColumn, "error", new ComposableBlock(errorContent, -245121261, true), 2);
            return Unit.INSTANCE;
        }
        // Undefined ranking data leaves only the banner and switcher area, without an empty state.
        if (this.rankingData instanceof EventUserRankingDataUndefined) {
            return Unit.INSTANCE;
        }
        Map map = this.rankMap;
        if (map.isEmpty()) {
            SwitchesComposable emptyContent = new SwitchesComposable(this.switches, 1);
            LazyListBuilder.addItemWithKey$default(LazyColumn, "empty", new ComposableBlock(emptyContent, -256203765, true), 2);
            return Unit.INSTANCE;
        }
        // One padding modifier is shared by every section item.
        Modifier modifierWithDefaultPadding = UiBuilders.withDefaultPadding(Modifier.Companion, 10.0F, 0.0F, 2);
        int index = 0;
        // Sections follow the map's iteration order, so the caller's Map type decides the rank
        // order on screen.
        for (Object entryObj : map.entrySet()) {
            int nextIndex = index + 1;
            // index only goes negative after wrapping past Integer.MAX_VALUE entries, which is
            // reported as an index overflow.
            if (index < 0) {
                ComposeUiUtils2.throwIndexOverflow();
                throw null;
            }
            Map.Entry entry = (Map.Entry) entryObj;
            StreamerRank streamerRank = (StreamerRank) entry.getKey();
            List list = (List) entry.getValue();
            // Spacers go between sections, not before the first. With three ranks the order is
            // header, items, footer for index 0, then mid spacer, header, items, footer for
            // indexes 1 and 2.
            if (index > 0) {
                // Keys join a prefix with the section index, keeping each section's spacer, header
                // and footer keys distinct.
                String strConcatStringAndInt = FragmentEffectUtils.concatStringAndInt(index, "mid_spacer_");
                SectionSpacerComposable midSpacer = new SectionSpacerComposable(modifierWithDefaultPadding, 0);
                LazyListBuilder.addItemWithKey$default(LazyColumn, strConcatStringAndInt, new ComposableBlock(midSpacer, 356597226, true), 2);
            }
            String strConcatStringAndInt2 = FragmentEffectUtils.concatStringAndInt(index, "header_");
            ComposeContentLambda7 composeContentLambda7 = new ComposeContentLambda7(streamerRank, modifierWithDefaultPadding, 8);
            LazyListBuilder.addItemWithKey$default(LazyColumn, strConcatStringAndInt2, new ComposableBlock(composeContentLambda7, -681484123, true), 2);
            // Each rank's list becomes list.size() rows whose keys and content are derived per
            // element; showDivider and itemContent apply to every row.
            LazyColumn.items(list.size(), new ItemKeyFunction(new SwitchFunction2(3), list, 11), new ListIndexFunction(list, 7), new ComposableBlock(new ListItemContent(list, this.showDivider, list, this.itemContent, modifierWithDefaultPadding), 2039820996, true));
            String strConcatStringAndInt3 = FragmentEffectUtils.concatStringAndInt(index, "footer_");
            SectionSpacerComposable footerSpacer = new SectionSpacerComposable(modifierWithDefaultPadding, 1);
            LazyListBuilder.addItemWithKey$default(LazyColumn, strConcatStringAndInt3, new ComposableBlock(footerSpacer, -588692338, true), 2);
            index = nextIndex;
        }
        return Unit.INSTANCE;
    }
}
