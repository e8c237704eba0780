package unnamed;

import android.view.View;

import tv.quasalia.android.R;

/**
 * Binding for layout fragment_team_ranking (TieredRankingFragment): the ranking list in its refresh layout. The
 * layout's views are in no file of the tree (GUESS, the plainest the page binds): updateLoading shows the
 * refresh spinner while the ranking is asked for.
 */
public final class TeamRankingPresenter2Impl extends TeamRankingPresenter2 {
    public long dirtyFlags;

    public TeamRankingPresenter2Impl(View root) {
        super(null, root, root.findViewById(R.id.team_ranking_list), root.findViewById(R.id.team_ranking_refresh));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void updateLoading(Boolean state) {
        this.pendingState = state;
        refreshLayout.setRefreshing(Boolean.TRUE.equals(state));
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
