/*
 * Abstract data-binding class that holds a ranking list view and a refresh layout. Subclasses
 * implement updateLoading to apply a nullable Boolean loading state.
 */
package unnamed;

import android.view.View;

import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.TeamRankingListView;

public abstract class TeamRankingPresenter2 extends DataBindingBase2 {
    public static final int DEFAULT_FLAG = 0;
    public final TeamRankingListView rankingList;
    public final NetworkRefreshLayout refreshLayout;
    public Boolean pendingState;

    public TeamRankingPresenter2(BindingComponent component, View view2, TeamRankingListView teamRankingListView3, NetworkRefreshLayout networkRefreshLayout4) {
        super(0, view2, component);
        this.rankingList = teamRankingListView3;
        this.refreshLayout = networkRefreshLayout4;
    }

    /**
     * The state is a boxed Boolean, so implementations may receive null.
     */
    public abstract void updateLoading(Boolean state);
}
