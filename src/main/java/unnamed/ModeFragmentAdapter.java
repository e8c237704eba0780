/*
 * ViewPager2 adapter with two pages whose fragments depend on the mode's ordinal, all given the
 * same id. Under ordinal 0, page 0 is a RankingUsersFragment; under ordinal 1 it is a
 * RankingUserListFragment; every other page under those two ordinals is a UserListFragment
 * carrying the id under "userId". Other ordinals go to
 * ConfigurableDispatcher.throwUnsupportedOperation().
 */
package unnamed;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import kotlin.TuplesKt;
import kotlin.reflect.KProperty;

public final class ModeFragmentAdapter extends FragmentStateAdapter {
    /**
     * Fixed at 2 in the constructor, so createFragment is asked only for positions 0 and 1.
     */
    public final int count;
    public final MovieOwnerType mode;
    /**
     * Given to every page as its id: boxed to Long for the delegated properties and put under
     * "userId" in the bundles.
     */
    public final long nonce;

    public ModeFragmentAdapter(androidx.fragment.app.FragmentManager manager, Lifecycle ormUtils, MovieOwnerType movieOwnerType, long j) {
        super(manager, ormUtils);
        this.mode = movieOwnerType;
        this.nonce = j;
        this.count = 2;
    }

    @Override
    public final int getItemCount() {
        return this.count;
    }

    @Override
    public final Fragment createFragment(int i) {
        // Branches on declaration order, not names: reordering MovieOwnerType constants swaps
        // which pages appear.
        int l5 = this.mode.ordinal();
        long values = this.nonce;
        if (l5 != 0) {
            if (l5 == 1) {
                if (i == 0) {
                    RankingUserListFragment rankingUserListFragment = new RankingUserListFragment();
                    // The id is written through the delegated property at index 0 of delegates,
                    // and N() runs only after the value is set.
                    KProperty[] valuesX = RankingUserListFragment.delegates;
                    KProperty propertyDescriptor = valuesX[0];
                    Long metricId = values;
                    rankingUserListFragment.userIdArgument.setValue(rankingUserListFragment, propertyDescriptor, metricId);
                    rankingUserListFragment.N();
                    return rankingUserListFragment;
                }
                // The user list page of this version is UserListFragment (its "userId" argument).
                UserListFragment userListFragment3 = new UserListFragment();
                userListFragment3.setArguments(BundleKt.bundleOf(TuplesKt.to("userId", values)));
                return userListFragment3;
            }
            // Reached for any ordinal other than 0 or 1; if this call returns, control falls to
            // the final return null.
            ConfigurableDispatcher.throwUnsupportedOperation();
        } else if (i == 0) {
            RankingUsersFragment rankingUsersFragment = new RankingUsersFragment();
            // Same pattern as the ordinal 1 branch, using index 0 of delegatedProperties before
            // calling N().
            KProperty[] values2 = RankingUsersFragment.delegatedProperties;
            KProperty propertyDescriptor3 = values2[0];
            Long userIdXd = values;
            rankingUsersFragment.userIdArgument.setValue(rankingUsersFragment, propertyDescriptor3, userIdXd);
            rankingUsersFragment.N();
            return rankingUsersFragment;
        } else {
            UserListFragment userListFragment = new UserListFragment();
            userListFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("userId", values)));
            return userListFragment;
        }
        return null;
    }
}
