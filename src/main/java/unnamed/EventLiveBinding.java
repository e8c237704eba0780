package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.tab.QuasaliaTabLayout;

/**
 * A merged view binding: one class for several layouts, each built as
 * new EventLiveBinding(root, b, c, d, e, kind) from the views its owner found by id. Each owner
 * reads the four parts under its own names; a name reads its part only where the part is of the
 * name's type (toolbar, empty and headerBinding are bindings, not views).
 */
public final class EventLiveBinding {
    public final View root;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final int kind;

    // kind 1, the follow-user selection (SignupFollowUserSelectActivity)
    public final View rootView;
    public final RecyclerView recyclerView;
    public final ComposeView headerComposeView;
    public final ComposeView extraComposeView;
    public final TextView nextButton;

    // kind 4, the song selection (KaraokeSongSelectFragment)
    public final ViewPager pager;
    public final View tabView;  // TabViewEx once that class compiles
    public final Object toolbar;  // kind 4: ToolbarBinding, kind 5: LayoutBinding3
    public final View bannerContainer;

    // kind 5, the song list dialog (KaraokeSimpleListDialog)
    public final View songList;
    public final ProgressBar progressBar;
    public final View contentView;

    // kinds 6 and 7, the event lists (EventLiveFragment, LiveEventFragment)
    public final View content;
    public final Object empty;
    public final Object headerBinding;
    public final View error;
    public final View errorView;
    public final NetworkRefreshLayout layout;
    public final NetworkRefreshLayout refreshLayout;

    // kind 9, the search bar (AnimatedEditText)
    public final TextView cancelButton;
    public final ImageView clearButton;
    public final FrameLayout frame;
    public final EditText searchBar;

    // kind 2, the web page (WebActivity)
    public final View header;  // ActionHeaderView
    public final View spinner;  // FadeDotSpinner
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final WebView webView;  // QuasaliaWebView

    // kind 0, the event details (EventDetailsActivity: header, errorView, viewPager, tabLayout;
    // DispatchingCallback kind 9 names the tabs from it)
    public final ViewPager2 viewPager;
    public final QuasaliaTabLayout tabLayout;

    // kind 10, the followed users page (UserListFragment2: follow = the UserListView, error, refresh = the root)
    public final View follow;
    public final View refresh;

    // kind 11, a row of the about screen (AboutActivity.bindRow: rowLayout = the root)
    public final View rowLayout;
    public final View arrowImage;
    public final View divider;
    public final View titleText;
    public final View valueText;

    public EventLiveBinding(View root, Object b, Object c, Object d, Object e, int kind) {
        this.root = root;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.kind = kind;
        this.rootView = root;
        this.recyclerView = b instanceof RecyclerView ? (RecyclerView) b : null;
        this.headerComposeView = c instanceof ComposeView ? (ComposeView) c : null;
        this.extraComposeView = d instanceof ComposeView ? (ComposeView) d : null;
        this.nextButton = e instanceof TextView ? (TextView) e : null;
        this.pager = b instanceof ViewPager ? (ViewPager) b : null;
        this.tabView = c instanceof View ? (View) c : null;
        this.toolbar = d;
        this.bannerContainer = e instanceof View ? (View) e : null;
        this.songList = b instanceof View ? (View) b : null;
        this.progressBar = c instanceof ProgressBar ? (ProgressBar) c : null;
        this.contentView = e instanceof View ? (View) e : null;
        this.content = b instanceof View ? (View) b : null;
        this.empty = c;
        this.headerBinding = c;
        this.error = d instanceof View ? (View) d : null;
        this.errorView = kind == 0 ? (View) c : this.error;
        this.layout = e instanceof NetworkRefreshLayout ? (NetworkRefreshLayout) e : null;
        this.refreshLayout = this.layout;
        this.cancelButton = b instanceof TextView ? (TextView) b : null;
        this.clearButton = c instanceof ImageView ? (ImageView) c : null;
        this.frame = d instanceof FrameLayout ? (FrameLayout) d : null;
        this.searchBar = e instanceof EditText ? (EditText) e : null;
        this.header = kind == 2 || kind == 0 ? (View) b : null;
        this.spinner = kind == 2 ? (View) c : null;
        this.swipeRefreshLayout = d instanceof SwipeRefreshLayout ? (SwipeRefreshLayout) d : null;
        this.webView = e instanceof WebView ? (WebView) e : null;
        this.viewPager = d instanceof ViewPager2 ? (ViewPager2) d : null;
        this.tabLayout = e instanceof QuasaliaTabLayout ? (QuasaliaTabLayout) e : null;
        this.follow = kind == 10 ? (View) b : null;
        this.refresh = kind == 10 ? (View) e : null;
        this.rowLayout = kind == 11 ? root : null;
        this.arrowImage = kind == 11 ? (View) b : null;
        this.divider = kind == 11 ? (View) c : null;
        this.titleText = kind == 11 ? (View) d : null;
        this.valueText = kind == 11 ? (View) e : null;
    }

    /** Kind 10: the followed users page (fragment_user_follow_list), not attached to parent. */
    public static EventLiveBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(tv.quasalia.R.layout.fragment_user_follow_list, parent, false);
        return new EventLiveBinding(view, view.findViewById(tv.quasalia.R.id.follow_list), null,
                view.findViewById(tv.quasalia.R.id.follow_list_error), view, 10);
    }

    /** Kind 11: an about row (view_about_row) included under the row's id. */
    public static EventLiveBinding bind(View view) {
        return new EventLiveBinding(view, view.findViewById(tv.quasalia.R.id.about_row_arrow),
                view.findViewById(tv.quasalia.R.id.about_row_divider), view.findViewById(tv.quasalia.R.id.about_row_title),
                view.findViewById(tv.quasalia.R.id.about_row_value), 11);
    }

    public View getRoot() {
        return root;
    }
}
