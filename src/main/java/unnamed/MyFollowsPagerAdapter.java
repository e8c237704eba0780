/*
 * Supplies the pages and titles of the follows screen's view pager, one per FollowsTab constant,
 * reading the user from the owning activity. A position is turned into a tab by indexing
 * FollowsTab.values(), and only the FOLLOWING tab yields a page and title.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import tv.quasalia.android.MyFollowsActivity;
import tv.quasalia.service.data.User;

public final class MyFollowsPagerAdapter extends PagerAdapterBase {
    public final MyFollowsActivity activity;
    @Override
    public final Fragment getItem(int i) {
        // Position i indexes the FollowsTab constants in declaration order; a position past the
        // last constant throws ArrayIndexOutOfBoundsException.
        switch (FollowsTab.values()[i]) {
            case FOLLOWING:
                User user = this.activity.user;
                // The activity's user must already be set when the pager asks for this page; each
                // call builds a new UserListFragment2.
                if (user != null) {
                    UserListFragment2 fragment = new UserListFragment2();
                    fragment.setUser(user);
                    return fragment;
                }
                RuntimeChecks.throwUninitialized("user");
                throw null;
            // Any tab other than FOLLOWING goes to throwUnsupportedOperation.
            default:
                ConfigurableDispatcher.throwUnsupportedOperation();
                return null;
        }
    }

    @Override
    public final int getCount() {
        // The count equals the number of FollowsTab constants, which keeps the indexes in getItem
        // and getPageTitle in range.
        return FollowsTab.values().length;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        String str;
        switch (FollowsTab.values()[position]) {
            case FOLLOWING:
                // The title comes from the activity's string resources, so it follows the current
                // locale.
                str = this.activity.getString(R.string.FollowsUserActivity_Following);
                return str;
            default:
                ConfigurableDispatcher.throwUnsupportedOperation();
                return null;
        }
    }

    public MyFollowsPagerAdapter(MyFollowsActivity activity, androidx.fragment.app.FragmentManager manager) {
        super(manager);
        this.activity = activity;
    }
}
