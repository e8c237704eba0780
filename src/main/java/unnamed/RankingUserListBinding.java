package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import tv.quasalia.widget.FadeDotSpinner;
import tv.quasalia.util.ErrorRetryListener;
import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.user.RankingUserListView;

/**
 * Binding for layout fragment_live_event (RankingUserListFragment3, a live's ranking page): the
 * pull-to-refresh root, the ranking list, and the two variables the page sets: the retry listener
 * and whether a refresh is running (shown by the root's spinner).
 */
public final class RankingUserListBinding extends DataBindingBase2 {
    public final NetworkRefreshLayout refreshLayout;
    public final RankingUserListView rankingList;
    protected ErrorRetryListener retryListener;
    protected boolean isRefreshing;
    public long dirtyFlags;
    // RankingUserListFragment's page (layout fragment_ranking_user_list_page): its list is the ranking list, and
    // the error view is the page's action button.
    public final RankingUserListView userList;
    public final View actionButton;
    public final FadeDotSpinner progressView;

    public RankingUserListBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root (the refresh layout); the list carries the tag binding_1.
        Object[] bindings = DataBindingBase2.mapBindings(root, 2, null, null);
        this.refreshLayout = (NetworkRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.rankingList = (RankingUserListView) bindings[1];
        this.rankingList.setTag(null);
        this.userList = this.rankingList;
        this.actionButton = root.findViewById(tv.quasalia.R.id.errorView_05bc);
        this.progressView = root.findViewById(tv.quasalia.R.id.progressBar_04a3);
        setRootTag(root);
        invalidateAll();
    }

    /** RankingUserListFragment's page, inflated as a view binding. */
    public static RankingUserListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(tv.quasalia.R.layout.fragment_ranking_user_list_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RankingUserListBinding(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public ErrorRetryListener getRetryListener() {
        return retryListener;
    }

    public void setRetryListener(ErrorRetryListener retryListener) {
        this.retryListener = retryListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public boolean getIsRefreshing() {
        return isRefreshing;
    }

    public void setIsRefreshing(boolean isRefreshing) {
        this.isRefreshing = isRefreshing;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // The spinner follows isRefreshing.
        if ((flags & 0x6L) != 0L) {
            refreshLayout.setRefreshing(isRefreshing);
        }
    }
}
