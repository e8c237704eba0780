/*
 * Tab callbacks whose behaviour depends on kind, and on target having the matching type. Kind 0
 * expects a HomeFragment and acts only on reselection. Kind 1 expects a ViewPager, and any other
 * kind a ViewPager2; both move to the selected tab's position.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import tv.quasalia.android.HomeFragment;

public final class TabSelectedListener
implements TabCallbacks {
    public final int kind;
    public final Object target;

    public TabSelectedListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void onTabChangedD(TabItem2 tabItem2) {}

    private final void onTabChangedE(TabItem2 tabItem2) {}

    private final void onTabChangedF(TabItem2 tabItem2) {}

    private final void onTabChangedG(TabItem2 tabItem2) {}

    @Override
    public final void onTabReselected(TabItem2 tabItem2) {
        // Only kind 0 reacts, and a null tab or the tab at position 0 does nothing.
        if (this.kind != 0) return;
        if (tabItem2 == null) return;
        int position = tabItem2.position;
        if (position <= 0) return;
        // Finds this tab's page in the fragment's pager adapter and resets it with its own page
        // state when that state is present.
        RankingMeta rankingMeta = (RankingMeta) ((HomePagesHolder) ((HomeFragment) this.target).pagerAdapter.getValue()).getPage(position);
        PageState pageState = rankingMeta.pageState;
        if (pageState != null) {
            rankingMeta.reset(pageState);
        }
    }

    @Override
    public final void onTabUnselected(TabItem2 tabItem2) {
    }

    @Override
    public final void onTabSelected(TabItem2 tabItem2) {
        switch (this.kind) {
            case 0: {
                return;
            }
            // Moves the pager to the tab's position; the tab must be non-null.
            case 1: {
                ((ViewPager) this.target).setCurrentItem(tabItem2.position);
                return;
            }
            // Any kind other than 0 and 1 casts target to ViewPager2 and scrolls smoothly to the
            // tab.
            default: {
                ((ViewPager2) this.target).setCurrentItem(tabItem2.position, true);
                return;
            }
        }
    }
}
