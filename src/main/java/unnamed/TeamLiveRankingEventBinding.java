package unnamed;

import android.view.View;

/** Binding for layout fragment_team_live_ranking_event: the root view, which the layout tags layout/fragment_team_live_ranking_event_0. */
public final class TeamLiveRankingEventBinding extends DataBindingBase2 {
    public long dirtyFlags;

    public TeamLiveRankingEventBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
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
