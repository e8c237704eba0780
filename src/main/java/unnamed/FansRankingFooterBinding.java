package unnamed;

import android.view.View;

/** Binding for layout view_fans_ranking_footer (included by FanRankingBinding): the footer's loading state and whether the rank category is being fetched. */
public final class FansRankingFooterBinding extends FanRankingFooterBinding {
    protected boolean gettingRankCategory;
    protected long loadingState;
    public long dirtyFlags;

    public FansRankingFooterBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root.
        Object[] bindings = DataBindingBase2.mapBindings(root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public boolean getGettingRankCategory() {
        return gettingRankCategory;
    }

    @Override
    public void setGettingRankCategory(boolean gettingRankCategory) {
        this.gettingRankCategory = gettingRankCategory;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public long getLoadingState() {
        return loadingState;
    }

    @Override
    public void setLoadingState(long loadingState) {
        this.loadingState = loadingState;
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
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
