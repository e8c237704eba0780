package unnamed;

import android.view.View;
import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.user.MonthRankingUserListView;

/** Binding for layout fragment_fans_ranking_superfan (MonthRankingFragment2): the pull-to-refresh layout, the ranking list and the view model. */
public final class MonthRankingFragmentBinding extends DataBindingBase2 {
    public final NetworkRefreshLayout refreshLayout;
    public final MonthRankingUserListView rankingList;
    protected Object viewModel;
    public long dirtyFlags;

    public MonthRankingFragmentBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the bound views carry the tags binding_1 to binding_2.
        Object[] bindings = DataBindingBase2.mapBindings(root, 3, null, null);
        ((View) bindings[0]).setTag(null);
        this.refreshLayout = (NetworkRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.rankingList = (MonthRankingUserListView) bindings[2];
        this.rankingList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (217 == variableId) {
            setViewModel(value);
            return true;
        }
        return false;
    }

    public Object getViewModel() {
        return viewModel;
    }

    public void setViewModel(Object viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(217);
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
