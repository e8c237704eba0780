package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The base of the app's ViewPager2 page adapters (EventDetailPagerAdapter, EventPagerAdapter,
 * RankingPagerAdapter): androidx's FragmentStateAdapter under the name they extend, with the three
 * hosts they pass (an activity, a fragment, or a fragment manager with its lifecycle).
 */
public abstract class FragmentStateAdapterBase extends FragmentStateAdapter {

    public FragmentStateAdapterBase(FragmentActivity activity) {
        super(activity);
    }

    public FragmentStateAdapterBase(Fragment fragment) {
        super(fragment);
    }

    public FragmentStateAdapterBase(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }
}
