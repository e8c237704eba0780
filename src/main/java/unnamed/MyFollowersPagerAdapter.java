/*
 * ViewPager2 adapter that turns a list of MyFollowersTab values into one fragment per page for a
 * given user. Page positions map to item ids by adding baseItemId, and containsItem reverses that
 * mapping so FragmentStateAdapter can match saved fragments to pages. Each created fragment
 * receives the user id, with sort and manager-edit settings read from the activity.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;

import tv.quasalia.android.MyFollowersActivity;
import tv.quasalia.service.data.User;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import kotlin.ranges.RangesKt;

public final class MyFollowersPagerAdapter extends FragmentStateAdapter {

    public final MyFollowersActivity activity;

    public final List tabs;

    public final User user;

    public final long baseItemId;

    public MyFollowersPagerAdapter(MyFollowersActivity activity, List tabs, User user, long baseItemId) {
        super(activity);
        this.activity = activity;
        this.tabs = tabs;
        this.user = user;
        this.baseItemId = baseItemId;
    }

    @Override
    public final boolean containsItem(long itemId) {
        // Example: with baseItemId 100 and three tabs, ids 100 to 102 are contained; 103 gives
        // offset 3, outside 0 until 3, and 99 gives -1, so both return false.
        return RangesKt.intRangeContains((kotlin.ranges.ClosedRange) RangesKt.until(0, this.tabs.size()), itemId - this.baseItemId);
    }

    @Override
    public final Fragment createFragment(int i) {
        kotlin.Lazy lazyValue = this.activity.managerViewModelLazy;
        int ordinal = ((MyFollowersTab) this.tabs.get(i)).ordinal();
        User user = this.user;
        MyFollowersActivity myFollowersActivity = this.activity;
        // The branch is chosen by the tab's ordinal, so reordering the MyFollowersTab constants
        // changes which fragment each tab produces.
        if (ordinal != 0) {
            if (ordinal == 1) {
                RankingUserFragment.Companion fanclubLogger = RankingUserFragment.Companion;
                boolean isManagerEditing = myFollowersActivity.isManagerEditing;
                fanclubLogger.getClass();
                RankingUserFragment rankingUserFragment = new RankingUserFragment();
                // The user id goes through the fragment's delegated userId property, and the whole
                // User object is also assigned directly.
                rankingUserFragment.userIdArgument.setValue(rankingUserFragment, RankingUserFragment.delegatedProperties[0], Long.valueOf(user.id));
                rankingUserFragment.setManager(isManagerEditing);
                rankingUserFragment.user = user;
                return rankingUserFragment;
            }
            if (ordinal != 2) {
                // Ordinals above 2 are routed to ConfigurableDispatcher.throwUnsupportedOperation
                // instead of producing a fragment.
                ConfigurableDispatcher.throwUnsupportedOperation();
                return null;
            }
            long userId = user.id;
            boolean isManagerEditing = myFollowersActivity.isManagerEditing;
            MyFollowersParams myFollowersParams = (MyFollowersParams) lazyValue.getValue();
            // The initial sort is taken only when the lazily held params are SuperfanParams; any
            // other params type puts a null initial_sort in the bundle.
            SuperfanParams superfanParams = myFollowersParams instanceof SuperfanParams ? (SuperfanParams) myFollowersParams : null;
            String initialSort = superfanParams != null ? superfanParams.initialSort : null;
            TabbedPagerFragment tabbedPagerFragment = new TabbedPagerFragment();
            // For this tab the activity's manager-editing flag is copied into initialTabLoaded.
            tabbedPagerFragment.initialTabLoaded = isManagerEditing;
            Bundle bundle = new Bundle();
            bundle.putLong("id", userId);
            bundle.putString("initial_sort", initialSort);
            tabbedPagerFragment.setArguments(bundle);
            return tabbedPagerFragment;
        }
        long userId = user.id;
        int initialValue = MyFollowersActivity.initialValue;
        MyFollowersParams myFollowersParams2 = (MyFollowersParams) lazyValue.getValue();
        // Same lookup for the first tab, but it only accepts FollowerParams.
        FollowerParams followerParams = myFollowersParams2 instanceof FollowerParams ? (FollowerParams) myFollowersParams2 : null;
        String initialSort = followerParams != null ? followerParams.initialSort : null;
        MonthRankingFragment monthRankingFragment = new MonthRankingFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("id", userId);
        bundle.putString("initial_sort", initialSort);
        monthRankingFragment.setArguments(bundle);
        return monthRankingFragment;
    }

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }

    @Override
    public final long getItemId(int i) {
        // Adds the same offset that containsItem subtracts.
        return this.baseItemId + i;
    }
}
