package tv.quasalia.android.databinding;

import androidx.viewbinding.ViewBinding;

import tv.quasalia.android.common.MikkumaErrorView;
import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.user.RankingUserListView;

import unnamed.ToggleHolder;

/**
 * Written from its caller (in no file of the tree): view binding of
 * fragment_user_followers_total_ranking, made by unnamed.FollowersRankingInflater: the refresh
 * layout (the root), the ranking list, the included empty view's binding
 * (view_user_followers_total_ranking_empty) and the error view.
 */
public final class FragmentUserFollowersTotalRankingBinding implements ViewBinding {
    public final NetworkRefreshLayout rootView;
    public final RankingUserListView content;
    public final ToggleHolder headerLayout;
    public final MikkumaErrorView errorView;
    public final NetworkRefreshLayout refreshLayout;

    public FragmentUserFollowersTotalRankingBinding(NetworkRefreshLayout rootView, RankingUserListView content, ToggleHolder headerLayout, MikkumaErrorView errorView, NetworkRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.content = content;
        this.headerLayout = headerLayout;
        this.errorView = errorView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public NetworkRefreshLayout getRoot() {
        return rootView;
    }
}
