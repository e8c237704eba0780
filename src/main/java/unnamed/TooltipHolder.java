package unnamed;

import android.view.View;

import tv.quasalia.android.AppNavigationFragment;
import tv.quasalia.android.MainNavigator;

/**
 * FragmentAppNavigationBinding's click handler of the create button in the bar (data binding's
 * OnClickListenerImpl form): opens the create panel ("ライブ種類選択") of the navigator's fragment,
 * or closes it when it is open.
 */
public final class TooltipHolder implements View.OnClickListener {
    public AppNavigationFragment.NavigationViewModel navigation;

    @Override
    public void onClick(View view) {
        MainNavigator navigator = navigation != null ? navigation.navigator : null;
        if (navigator == null) {
            return;
        }
        if (navigator.fragment.isNavigationShown) {
            navigator.fragment.hide();
        } else {
            navigator.fragment.show();
        }
    }
}
