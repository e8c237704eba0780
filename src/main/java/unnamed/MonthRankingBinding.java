package unnamed;

import android.view.View;

import tv.quasalia.widget.NetworkRefreshLayout;

import tv.quasalia.widget.user.MonthRankingUserListView;

/**
 * Written from its caller (in no file of the tree): binding of month_ranking (MonthRankingFragment):
 * the pull-to-refresh layout and the paging ranking list; variables viewModel (the sort model, BR 217:
 * (the activity's ClickViewModel) and rankingViewModel (SuperfanRankViewModel2, not compiled yet: held as Object).
 */
public final class MonthRankingBinding extends DataBindingBase2 {
    public final NetworkRefreshLayout refreshLayout;
    public final MonthRankingUserListView pagingView;
    protected ClickViewModel viewModel;
    protected Object rankingViewModel;
    public long dirtyFlags;

    public MonthRankingBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root (tag layout/month_ranking_0); the bound views carry the tags binding_1 to binding_2.
        Object[] bindings = DataBindingBase2.mapBindings(root, 3, null, null);
        ((View) bindings[0]).setTag(null);
        this.refreshLayout = (NetworkRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.pagingView = (MonthRankingUserListView) bindings[2];
        this.pagingView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (217 == variableId) {
            setViewModel((ClickViewModel) value);
            return true;
        }
        return false;
    }

    public ClickViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(ClickViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(217);
        requestRebind();
    }

    public Object getRankingViewModel() {
        return rankingViewModel;
    }

    public void setRankingViewModel(Object rankingViewModel) {
        this.rankingViewModel = rankingViewModel;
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
