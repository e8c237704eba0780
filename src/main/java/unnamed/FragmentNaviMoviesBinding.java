package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Binding for layout fragment_navi_movies (the hub's MOVIE tab, NaviMoviesFragment): the movie
 * pages, the spinner shown while loading, and the coach mark, which takes the page-change bgModel
 * as its background and the coach-mark click listener. autoScrollEnabled is held for the pages;
 * nothing in the layout scrolls by itself. Bits of dirtyFlags: 0x1 bgModel, 0x2 loading, 0x4 coach
 * mark listener, 0x8 full rebind. NaviMoviesBinding is the same binding for the HOME tab's RECOMMEND
 * page (layout navi_movies, the same views).
 */
public class FragmentNaviMoviesBinding extends DataBindingBase2 {
    public final ViewPager2 pager;
    public final ProgressBar loadingView;
    public final TextView coachMarkView;
    protected BgModel pageChangeListener;
    protected boolean loading;
    protected boolean autoScrollEnabled;
    protected View.OnClickListener coachMarkClickListener;
    public long dirtyFlags;

    public FragmentNaviMoviesBinding(View root) {
        this(root, DataBindingBase2.mapBindings(root, 4, null, null));
    }

    private FragmentNaviMoviesBinding(View root, Object[] bindings) {
        super(0, root, null);
        ((View) bindings[0]).setTag(null);
        this.pager = (ViewPager2) bindings[1];
        this.pager.setTag(null);
        this.loadingView = (ProgressBar) bindings[2];
        this.loadingView.setTag(null);
        this.coachMarkView = (TextView) bindings[3];
        this.coachMarkView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public void setPageChangeListener(BgModel pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
        markChanged(0x1L);
    }

    public void setLoading(Boolean loading) {
        this.loading = Boolean.TRUE.equals(loading);
        markChanged(0x2L);
    }

    public void setAutoScrollEnabled(boolean autoScrollEnabled) {
        this.autoScrollEnabled = autoScrollEnabled;
    }

    public void setCoachMarkClickListener(View.OnClickListener coachMarkClickListener) {
        this.coachMarkClickListener = coachMarkClickListener;
        markChanged(0x4L);
    }

    private void markChanged(long bit) {
        synchronized (this) {
            dirtyFlags |= bit;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((dirty & 0x9L) != 0L && pageChangeListener != null) {
            pageChangeListener.applyTo(coachMarkView);
        }
        if ((dirty & 0xAL) != 0L) {
            loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if ((dirty & 0xCL) != 0L) {
            coachMarkView.setOnClickListener(coachMarkClickListener);
        }
    }
}
