package tv.quasalia.android.databinding;


import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tv.quasalia.android.common.MikkumaErrorView;
import tv.quasalia.widget.NestedCoordinatorLayout;

/**
 * Written from its caller (in no file of the tree): view binding of fragment_home_event, made by
 * unnamed.FragmentHomeEventBindingInflater, which checks the list, the error view, the spinner and
 * the refresh layout and keeps the list and the error view.
 */
public final class FragmentHomeEventBinding implements ViewBinding {
    public final NestedCoordinatorLayout rootView;
    public final RecyclerView content;
    public final MikkumaErrorView errorView;

    public FragmentHomeEventBinding(NestedCoordinatorLayout rootView, RecyclerView content, MikkumaErrorView errorView) {
        this.rootView = rootView;
        this.content = content;
        this.errorView = errorView;
    }

    @Override
    public NestedCoordinatorLayout getRoot() {
        return rootView;
    }
}
