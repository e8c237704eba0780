package tv.quasalia.android.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import tv.quasalia.widget.MovieGridView2;
import tv.quasalia.widget.user.RecommendUserGridView;

import unnamed.DataBindingBase2;

/**
 * Written from its caller (in no file of the tree): binding of fragment_home_follow (HomeFollowFragment, its
 * setLayoutRes): the scroll view, the followed lives list, the movie grid and the recommended users grid;
 * variables retryClickListener, liveVisible, movieVisible, userVisible. The lives list is a
 * tv.quasalia.widget.LiveHorizontalCircleListView (a RecyclerView), not compiled yet: held as its RecyclerView base.
 */
public final class HomeFollowBinding extends DataBindingBase2 {
    public final View scroll;
    public final RecyclerView liveList;
    public final MovieGridView2 movieGrid;
    public final RecommendUserGridView userGrid;
    protected View.OnClickListener retryClickListener;
    protected Boolean liveVisible;
    protected Boolean movieVisible;
    protected Boolean userVisible;
    public long dirtyFlags;

    public HomeFollowBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root (tag layout/fragment_home_follow_0); the bound views carry the tags binding_1 to binding_4.
        Object[] bindings = DataBindingBase2.mapBindings(root, 5, null, null);
        ((View) bindings[0]).setTag(null);
        this.scroll = (View) bindings[1];
        this.scroll.setTag(null);
        this.liveList = (RecyclerView) bindings[2];
        this.liveList.setTag(null);
        this.movieGrid = (MovieGridView2) bindings[3];
        this.movieGrid.setTag(null);
        this.userGrid = (RecommendUserGridView) bindings[4];
        this.userGrid.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public View.OnClickListener getRetryClickListener() {
        return retryClickListener;
    }

    public void setRetryClickListener(View.OnClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public Boolean getLiveVisible() {
        return liveVisible;
    }

    public void setLiveVisible(Boolean liveVisible) {
        this.liveVisible = liveVisible;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    public Boolean getMovieVisible() {
        return movieVisible;
    }

    public void setMovieVisible(Boolean movieVisible) {
        this.movieVisible = movieVisible;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    public Boolean getUserVisible() {
        return userVisible;
    }

    public void setUserVisible(Boolean userVisible) {
        this.userVisible = userVisible;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
