/*
 * Abstract data-binding class for a ranking screen. It holds the bound views: a ComposeView, a
 * user list, header, content and empty containers, a refresh layout, a tab layout and three text
 * views. It leaves subclasses to implement the setters for state, following, empty and loading.
 * The constructor passes 2, the root view and the ViewScope on to DataBindingBase2.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.tab.QuasaliaTabLayout;
import tv.quasalia.widget.user.RankingUserListView;

public abstract class RankingBinding extends DataBindingBase2 {
    public static final int DEFAULT_FLAGS;

    public boolean empty;

    public Boolean loading;

    public RankingUserProfile viewModel;

    public boolean refreshing;

    public final ComposeView composeView;

    public final ConstraintLayout contentLayout;

    public final TextView countView;

    public final LinearLayout emptyLayout;

    public LiveTeamHolder state;

    public final LinearLayout headerLayout;

    public final NetworkRefreshLayout refreshLayout;

    public final TextView subtitleView;

    public final QuasaliaTabLayout tabLayout;

    public final TextView titleView;

    public final RankingUserListView userList;

    /** Whether the tier tabs show (the ranking page reads it; no layout variable sets it: false). */
    public boolean hasMore;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Parameter order differs from field order. The first LinearLayout becomes headerLayout and
     * the second emptyLayout, and the three TextViews fill titleView, subtitleView and countView
     * in that order, so swapping arguments at a call site binds the wrong views.
     */
    public RankingBinding(ViewScope viewScope, View view, ComposeView composeView, RankingUserListView rankingUserListView, LinearLayout linearLayout, ConstraintLayout constraintLayout, NetworkRefreshLayout networkRefreshLayout, LinearLayout linearLayout2, QuasaliaTabLayout quasaliaTabLayout, TextView textView, TextView textView2, TextView textView3) {
        super(2, view, viewScope);
        this.composeView = composeView;
        this.userList = rankingUserListView;
        this.headerLayout = linearLayout;
        this.contentLayout = constraintLayout;
        this.refreshLayout = networkRefreshLayout;
        this.emptyLayout = linearLayout2;
        this.tabLayout = quasaliaTabLayout;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.countView = textView3;
    }

    /**
     * Every concrete subclass must implement these four; unlike the show methods below, they have
     * no default body.
     */
    public abstract void bindState(LiveTeamHolder liveRoom);

    public abstract void setFollowing(Boolean following);

    public abstract void showEmpty(boolean empty);

    public abstract void showLoading(boolean loading);

    /** The three below: a ranking layout without that part (the event ranking) does nothing. */
    public void showCurrent(boolean show) {
    }

    public void showEvent(boolean show) {
    }

    public void showViewer(boolean show) {
    }
}
