/*
 * Retry handler shared by several screens, where kind selects how the retry button reacts for
 * target. Ranking screens restart their refresh layout or reload the first page. Follow screens
 * first check network availability, then either reset and reload their data or show an error
 * toast. Any kind above 6 refreshes a FollowerController. target must be the type its kind
 * expects, or the cast throws ClassCastException.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import tv.quasalia.android.HomeFollowActivity;
import tv.quasalia.android.UserFollowersActivity;
import tv.quasalia.util.ErrorRetryListener;
import tv.quasalia.util.NetworkUtils;
import tv.quasalia.util.ViewUtilsKt;

public final class RetryListener implements ErrorRetryListener {
    public final int kind;
    public final Object target;

    public RetryListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClickRetryButton() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Kinds 0 and 1 restart the refresh layout of their fragment's binding; an unset
            // binding fails with the uninitialized-property error.
            case 0:
                RankingUserListBinding rankingBinding = (RankingUserListBinding) ((RankingUserListFragment) obj).binding;
                if (rankingBinding != null) {
                    // A null binding is passed to Intrinsics.throwUninitializedPropertyAccessException and then a NullPointerException is
                    // thrown.
                    rankingBinding.refreshLayout.startRefresh(false);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                MonthRankingFragmentBinding monthRankingFragmentBinding = ((MonthRankingFragment2) obj).binding;
                if (monthRankingFragmentBinding != null) {
                    monthRankingFragmentBinding.refreshLayout.startRefresh(false);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                HomeFollowActivity homeFollowActivity = (HomeFollowActivity) obj;
                // Network availability is checked on the activity itself here, but on its
                // application context in kind 6.
                if (NetworkUtils.isNetworkAvailable(homeFollowActivity)) {
                    HomeFollowActivity.Companion companion = HomeFollowActivity.Companion;
                    // GUESS: the shrunk members (viewModel i, n; binding u) read as showFollow, followUsers and scrollView.
                    homeFollowActivity.getViewModel().getShowFollow().setValue(Boolean.FALSE);
                    // The cached follow list is cleared and the scroll view shown before
                    // loadInitialData, so the reload starts from an empty list.
                    homeFollowActivity.getViewModel().followUsers = EmptyList.INSTANCE;
                    homeFollowActivity.getBinding().scrollView.setVisibility(0);
                    homeFollowActivity.loadInitialData();
                    break;
                } else {
                    // When offline, only an error toast with string 2131953286 appears and nothing
                    // is reset.
                    String string = homeFollowActivity.getString(2131953286);
                    string.getClass();
                    ViewUtilsKt.showErrorToast(homeFollowActivity, string);
                    break;
                }
            // Kinds 3 and 4 restart the holder's refresh layout directly, with no network check.
            case 3:
                ((RankingUserViewHolder) obj).refreshLayout.startRefresh(false);
                break;
            case 4:
                ((RankingListHolder) obj).refreshLayout.startRefresh(false);
                break;
            // Kind 5 reloads from the first page instead of refreshing the layout.
            case 5:
                ((MonthRankingFragment) obj).loadFirstPage();
                break;
            case 6:
                UserFollowersActivity userFollowersActivity = (UserFollowersActivity) obj;
                if (NetworkUtils.isNetworkAvailable(userFollowersActivity.getApplicationContext())) {
                    MovieRankingBinding movieRankingBinding = userFollowersActivity.binding;
                    if (movieRankingBinding != null) {
                        // Exist is set to false before setupViewModel runs.
                        movieRankingBinding.setExist(Boolean.FALSE);
                        userFollowersActivity.setupViewModel();
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    String string2 = userFollowersActivity.getString(2131953286);
                    string2.getClass();
                    ViewUtilsKt.showErrorToast(userFollowersActivity, string2);
                    break;
                }
            // Any kind other than 0 to 6 lands here.
            default:
                ((FollowerController) obj).refresh();
                break;
        }
    }
}
