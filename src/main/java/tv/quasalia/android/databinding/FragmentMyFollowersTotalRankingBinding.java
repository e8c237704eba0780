package tv.quasalia.android.databinding;

import androidx.viewbinding.ViewBinding;

import tv.quasalia.android.common.MikkumaErrorView;
import tv.quasalia.widget.FadeDotSpinner;
import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.user.RankingUserListView;

import unnamed.ObservableFlagHolder;

/**
 * Written from its caller (in no file of the tree): view binding of
 * fragment_my_followers_total_ranking, made by unnamed.BindingInflater: the refresh layout (the
 * root), the ranking list, the included empty view's binding (view_my_followers_ranking_empty),
 * the spinner and the error view (RankingUsersFragment's names: rankingList, progressView, infoButton).
 */
public final class FragmentMyFollowersTotalRankingBinding implements ViewBinding {
    public final NetworkRefreshLayout rootView;
    public final RankingUserListView rankingList;
    public final ObservableFlagHolder headerLayout;
    public final FadeDotSpinner progressView;
    /** The error view: a tap loads the ranking again. */
    public final MikkumaErrorView infoButton;
    public final NetworkRefreshLayout refreshLayout;

    public FragmentMyFollowersTotalRankingBinding(NetworkRefreshLayout rootView, RankingUserListView content, ObservableFlagHolder headerLayout, FadeDotSpinner progressBar, MikkumaErrorView errorView, NetworkRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.rankingList = content;
        this.headerLayout = headerLayout;
        this.progressView = progressBar;
        this.infoButton = errorView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public NetworkRefreshLayout getRoot() {
        return rootView;
    }
}
