package unnamed;

import android.view.View;

import tv.quasalia.android.AppNavigationFragment;
import tv.quasalia.android.MainNavigator;

/**
 * FragmentAppNavigationBinding's click handler of the optional button (data binding's
 * OnClickListenerImpl form: executeBindings points it at the current view model): opens the
 * follow screen through the navigator, as the included follow button does.
 */
public final class FollowHolder implements View.OnClickListener {
    public AppNavigationFragment.NavigationViewModel navigation;

    @Override
    public void onClick(View view) {
        MainNavigator navigator = navigation != null ? navigation.navigator : null;
        if (navigator != null) {
            navigator.onNavigate(NavigationTarget.FOLLOW);
        }
    }
}
