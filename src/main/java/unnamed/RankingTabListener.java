package unnamed;

import java.util.List;

import com.google.android.material.tabs.TabLayout;
import kotlin.jvm.functions.Function0;

import tv.quasalia.android.event.EventUserRankingFactory;
import tv.quasalia.android.event.EventUserRankingFragment;
import tv.quasalia.service.data.TieredRankingSwitches;

/**
 * Pushes a ranking switch to the view model on each tab selection. Only the Movies tab sends its
 * own item. Every other tab sends currentSwitch, which starts as All and is never Movies.
 */
public final class RankingTabListener implements TabLayout.OnTabSelectedListener {
    public final List items;
    public final EventUserRankingFragment fragment;
    public TieredRankingSwitches currentSwitch;
    public final Function0 selector;

    public RankingTabListener(List items, Function0 selector, EventUserRankingFragment fragment) {
        this.items = items;
        this.selector = selector;
        this.fragment = fragment;
        this.currentSwitch = TieredRankingSwitches.All;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            int position = tab.getPosition();
            // A null tab or an out-of-range position is ignored.
            Integer index = position >= 0 && position < this.items.size() ? Integer.valueOf(position) : null;
            if (index != null) {
                TieredRankingSwitches tieredRankingSwitches = (TieredRankingSwitches) this.items.get(index.intValue());
                if (tieredRankingSwitches == TieredRankingSwitches.Movies) {
                    // The selector is read each time Movies is selected. Any later non-Movies tab
                    // applies this value instead of its own item, so Movies itself (shown already
                    // when the page opens on this tab) is not kept.
                    TieredRankingSwitches shown = (TieredRankingSwitches) this.selector.invoke();
                    if (shown != TieredRankingSwitches.Movies) {
                        this.currentSwitch = shown;
                    }
                    EventUserRankingFactory companion = EventUserRankingFragment.Companion;
                    this.fragment.getViewModel().updateSwitch(tieredRankingSwitches);
                } else {
                    EventUserRankingFactory companion = EventUserRankingFragment.Companion;
                    this.fragment.getViewModel().updateSwitch(this.currentSwitch);
                }
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
