/*
 * Turns a NavigationTarget chosen in AppNavigationFragment into view model updates. onNavigate
 * first records whether HOME was chosen, in both the navigation state and the entrance bonus
 * state. A first switch maps tab targets to a Page, posts a reselect event when that tab is
 * already current, and posts the new page and selected tab. A second switch maps action targets to
 * a HomeAction posted to the entrance view model. activityViewModel must be initialized before any
 * call, or each access throws.
 */
package tv.quasalia.android;

import tv.quasalia.android.EntranceActivity.HomeAction;
import tv.quasalia.android.EntranceActivity.Page;
import androidx.lifecycle.MutableLiveData;
import unnamed.NavigationTarget;
import unnamed.NaviNoticeViewHolder;
import unnamed.NavigationStateViewModel;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MainNavigator {
    public final AppNavigationFragment fragment;

    public MainNavigator(AppNavigationFragment appNavigationFragment) {
        this.fragment = appNavigationFragment;
    }

    public final void onNavigate(NavigationTarget navDestination) {
        boolean isHome = navDestination == NavigationTarget.HOME;
        AppNavigationFragment appNavigationFragment = this.fragment;
        NavigationStateViewModel.updateState(appNavigationFragment.getNavigationStateViewModel(), isHome, false, 5);
        EntranceActivity.EntranceViewModel entranceViewModel2 = appNavigationFragment.activityViewModel;
        // activityViewModel is a late-initialized property. Reading it unset throws an
        // uninitialized-property exception, so the following throw null is never reached.
        if (entranceViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
            throw null;
        }
        EntranceActivity.EntranceViewModel.BonusState bonusState = entranceViewModel2.getBonusState();
        // Every current bonus value is sent back unchanged except the last, which becomes isHome.
        bonusState.update(bonusState.isNeedShowCreateMenu(), bonusState.isReviewNavigationVisible(), bonusState.getLoginDayEventBonusList(),
                bonusState.getLoginRankEventBonusList(), bonusState.getScheduledBonusData(), bonusState.isScheduledBonusVisible(), isHome);
        Page mainTab;
        // Cases are the ordinals of NavDestination.
        switch (navDestination.ordinal()) {
            // Ordinal 0 selects Page.HOME. When HOME is already the current page, a reselect event
            // is posted as well, and the page is still posted again below.
            case 0:
                EntranceActivity.EntranceViewModel entranceViewModel3 = appNavigationFragment.activityViewModel;
                if (entranceViewModel3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
                    throw null;
                }
                Object homeSelected = entranceViewModel3.getCurrentPage().getValue();
                mainTab = Page.HOME;
                if (homeSelected == mainTab) {
                    EntranceActivity.EntranceViewModel entranceViewModel4 = appNavigationFragment.activityViewModel;
                    if (entranceViewModel4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
                        throw null;
                    }
                    entranceViewModel4.getReselectEvent().postValue(Unit.INSTANCE);
                }
                break;
            case 1:
                mainTab = Page.MOVIE;
                break;
            // Ordinal 7 works like ordinal 0, but for Page.GROUPCHAT.
            case 7:
                EntranceActivity.EntranceViewModel entranceViewModel5 = appNavigationFragment.activityViewModel;
                if (entranceViewModel5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
                    throw null;
                }
                Object noticeSelected = entranceViewModel5.getCurrentPage().getValue();
                mainTab = Page.GROUPCHAT;
                if (noticeSelected == mainTab) {
                    EntranceActivity.EntranceViewModel entranceViewModel6 = appNavigationFragment.activityViewModel;
                    if (entranceViewModel6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
                        throw null;
                    }
                    entranceViewModel6.getReselectEvent().postValue(Unit.INSTANCE);
                }
                break;
            case 8:
                mainTab = Page.MY_PAGE;
                break;
            // Other ordinals leave mainTab null, so neither selectedTab nor currentPage changes
            // for them.
            default:
                mainTab = null;
                break;
        }
        if (mainTab != null) {
            // selectedTab is posted only when binding, its listener and the LiveData are all
            // present. A missing link skips only this step, not the currentPage update.
            NaviNoticeViewHolder naviNoticeViewHolder = appNavigationFragment.binding;
            if (naviNoticeViewHolder != null) {
                AppNavigationFragment.NavigationViewModel navigationViewModel = naviNoticeViewHolder.navigationListener;
                if (navigationViewModel != null) {
                    MutableLiveData mutableLiveData = navigationViewModel.selectedTab;
                    if (mutableLiveData != null) {
                        // The raw navDestination, not the Page, is posted as the selected tab.
                        mutableLiveData.postValue(navDestination);
                    }
                }
            }
            EntranceActivity.EntranceViewModel entranceViewModel7 = appNavigationFragment.activityViewModel;
            if (entranceViewModel7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
                throw null;
            }
            // postValue hands the value to the main thread later, so observers see the new page
            // only after this method returns.
            entranceViewModel7.getCurrentPage().postValue(mainTab);
        }
        HomeAction entranceMenu;
        // The second switch uses ordinals 2 to 6 and 9, none of which the first switch uses. A
        // target therefore yields a Page or a HomeAction, never both, and ordinals 0, 1, 7 and 8
        // post no action.
        switch (navDestination.ordinal()) {
            case 2:
                entranceMenu = HomeAction.AVATAR;
                break;
            case 3:
                entranceMenu = HomeAction.LIVE;
                break;
            case 4:
                entranceMenu = HomeAction.RADIO;
                break;
            case 5:
                entranceMenu = HomeAction.MOVIE_CREATE;
                break;
            case 6:
                entranceMenu = HomeAction.MIRRORING;
                break;
            case 9:
                entranceMenu = HomeAction.FOLLOW;
                break;
            default:
                entranceMenu = null;
                break;
        }
        if (entranceMenu != null) {
            EntranceActivity.EntranceViewModel entranceViewModel8 = appNavigationFragment.activityViewModel;
            if (entranceViewModel8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
                throw null;
            }
            entranceViewModel8.getHomeAction().postValue(entranceMenu);
        }
    }
}
