package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import tv.quasalia.android.common.ActionHeaderView;
import tv.quasalia.widget.FullScreenMovieGridView;
import tv.quasalia.widget.tag.LimitedTagListView;
import tv.quasalia.widget.user.LimitedUserListView;

/**
 * View binding of activity_cross_search_result, in the order CrossSearchResultActivity looks the views
 * up (the scroll view and the two section titles are checked there but not kept).
 */
public final class CrossSearchResultBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ActionHeaderView header;
    public final TextView emptyView;
    public final FullScreenMovieGridView movieGrid;
    public final TextView movieTitle;
    public final LinearLayout tagContainer;
    public final LimitedTagListView tagList;
    public final TextView tagMoreButton;
    public final LinearLayout userContainer;
    public final LimitedUserListView userList;
    public final TextView userMoreButton;

    public CrossSearchResultBinding(LinearLayout rootView, ActionHeaderView header, TextView emptyView,
            FullScreenMovieGridView movieGrid, TextView movieTitle, LinearLayout tagContainer, LimitedTagListView tagList,
            TextView tagMoreButton, LinearLayout userContainer, LimitedUserListView userList, TextView userMoreButton) {
        this.rootView = rootView;
        this.header = header;
        this.emptyView = emptyView;
        this.movieGrid = movieGrid;
        this.movieTitle = movieTitle;
        this.tagContainer = tagContainer;
        this.tagList = tagList;
        this.tagMoreButton = tagMoreButton;
        this.userContainer = userContainer;
        this.userList = userList;
        this.userMoreButton = userMoreButton;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
