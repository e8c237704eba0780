package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewpager2.widget.ViewPager2;

import tv.quasalia.widget.ChildContentNotClickableView;

/**
 * Binding for layout home (the hub's HOME tab, tv.quasalia.android.HomeFragment): the movie pages in
 * a frame whose child clicks can be turned off, the status bar guideline, and a header with the menu
 * button, the two page labels (RECOMMEND, FOLLOW) and the search button, plus a spinner.
 * Variables: isWide (the header gets a solid background: on a screen wider than 9:16 the movie does
 * not run under it), clickListener (the page labels), playerMode (the label of the page shown is
 * selected), busy (the spinner), overlayShown / popupShown (the header hides while either shows).
 * Other classes of the tree use the name HomeBinding for other layouts (karaoke home, profile edit,
 * coin list): they are not this one. Bits of dirtyFlags: 0x1 isWide, 0x2 clickListener, 0x4
 * playerMode, 0x8 busy, 0x10 overlay/popup, 0x20 full rebind.
 */
public final class HomeBinding extends DataBindingBase2 {
    public final ChildContentNotClickableView contentView;
    public final ViewPager2 pager;
    public final Guideline statusBarGuideline;
    public final LinearLayout headerView;
    public final TextView menuButton;
    public final TextView recommendTab;
    public final TextView followTab;
    public final TextView searchButton;
    public final ProgressBar busyView;
    protected boolean isWide;
    protected View.OnClickListener clickListener;
    protected HomeTab playerMode;
    protected boolean busy;
    protected boolean overlayShown;
    protected boolean popupShown;
    public long dirtyFlags;

    public HomeBinding(View root) {
        this(root, DataBindingBase2.mapBindings(root, 10, null, null));
    }

    private HomeBinding(View root, Object[] bindings) {
        super(0, root, null);
        ((View) bindings[0]).setTag(null);
        this.contentView = (ChildContentNotClickableView) bindings[1];
        this.contentView.setTag(null);
        this.pager = (ViewPager2) bindings[2];
        this.pager.setTag(null);
        this.statusBarGuideline = (Guideline) bindings[3];
        this.statusBarGuideline.setTag(null);
        this.headerView = (LinearLayout) bindings[4];
        this.headerView.setTag(null);
        this.menuButton = (TextView) bindings[5];
        this.menuButton.setTag(null);
        this.recommendTab = (TextView) bindings[6];
        this.recommendTab.setTag(null);
        this.followTab = (TextView) bindings[7];
        this.followTab.setTag(null);
        this.searchButton = (TextView) bindings[8];
        this.searchButton.setTag(null);
        this.busyView = (ProgressBar) bindings[9];
        this.busyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public boolean getIsWide() {
        return isWide;
    }

    public void setIsWide(boolean isWide) {
        this.isWide = isWide;
        markChanged(0x1L);
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        markChanged(0x2L);
    }

    public void setPlayerMode(HomeTab playerMode) {
        this.playerMode = playerMode;
        markChanged(0x4L);
    }

    public void setBusy(Boolean busy) {
        this.busy = Boolean.TRUE.equals(busy);
        markChanged(0x8L);
    }

    public void setOverlayShown(Boolean overlayShown) {
        this.overlayShown = Boolean.TRUE.equals(overlayShown);
        markChanged(0x10L);
    }

    public void setPopupShown(Boolean popupShown) {
        this.popupShown = Boolean.TRUE.equals(popupShown);
        markChanged(0x10L);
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
            dirtyFlags = 0x20L;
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
        if ((dirty & 0x21L) != 0L) {
            headerView.setBackgroundColor(isWide ? 0xFF000000 : 0);
        }
        if ((dirty & 0x22L) != 0L) {
            recommendTab.setOnClickListener(clickListener);
            followTab.setOnClickListener(clickListener);
        }
        if ((dirty & 0x24L) != 0L) {
            HomeTab shown = playerMode == null ? HomeTab.RECOMMEND : playerMode;
            recommendTab.setSelected(shown == HomeTab.RECOMMEND);
            recommendTab.setAlpha(shown == HomeTab.RECOMMEND ? 1f : 0.6f);
            followTab.setSelected(shown == HomeTab.FOLLOW);
            followTab.setAlpha(shown == HomeTab.FOLLOW ? 1f : 0.6f);
        }
        if ((dirty & 0x28L) != 0L) {
            busyView.setVisibility(busy ? View.VISIBLE : View.GONE);
        }
        if ((dirty & 0x30L) != 0L) {
            headerView.setVisibility(overlayShown || popupShown ? View.GONE : View.VISIBLE);
        }
    }
}
