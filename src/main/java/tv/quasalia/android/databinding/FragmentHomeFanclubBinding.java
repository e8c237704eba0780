package tv.quasalia.android.databinding;


import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tv.quasalia.android.common.MikkumaErrorView;
import tv.quasalia.widget.NetworkRefreshLayout;

/**
 * Written from its caller (in no file of the tree): view binding of fragment_home_fanclub, made by
 * unnamed.FanclubBindingInflater: the refresh layout (the root), the fanclub list and the error
 * view. The list is a tv.quasalia.widget.FanclubListView (a RecyclerView), which is not compiled
 * yet, so it is held as its RecyclerView base.
 */
public final class FragmentHomeFanclubBinding implements ViewBinding {
    public final NetworkRefreshLayout rootView;
    public final RecyclerView content;
    public final MikkumaErrorView errorView;
    public final NetworkRefreshLayout refreshLayout;

    public FragmentHomeFanclubBinding(NetworkRefreshLayout rootView, RecyclerView content, MikkumaErrorView errorView, NetworkRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.content = content;
        this.errorView = errorView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public NetworkRefreshLayout getRoot() {
        return rootView;
    }
}
