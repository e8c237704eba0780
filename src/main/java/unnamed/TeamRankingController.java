/*
 * Connects a ranking listener to a view, the shared fragment state, and a presenter that owns a
 * refresh layout. applySwitches stores the switches in the fragment state and stops the refresh
 * indicator. showTeam then pushes the stored event, those switches and the team into the view. The
 * row value lives in a delegate built on the view.
 */
package unnamed;

import tv.quasalia.service.data.LiveTeam;
import tv.quasalia.service.data.TieredRankingSwitches;
import tv.quasalia.util.RowPropertyDelegate;
import kotlin.reflect.KProperty;

public final class TeamRankingController implements TeamRankingListener {
    public final RankingView view;
    public final TieredRankingFragment state;
    public final TeamRankingPresenter2 navigator;

    /**
     * Reflected reference to the row property, passed as the property key on every get and set
     * through the delegate.
     */
    public static final KProperty[] delegatedProperties =
            new KProperty[]{
                    PropertyReflection.factory.mutableProperty(new EventPropertyRef(TeamRankingController.class,
                            "row", "getRow()I", 0))
            };
    public final RowPropertyDelegate rowDelegate;

    public TeamRankingController(RankingView view,
                          TieredRankingFragment state,
                          TeamRankingPresenter2 navigator) {
        this.view = view;
        this.state = state;
        this.navigator = navigator;
        rowDelegate = new RowPropertyDelegate(view);
    }

    @Override
    public void applySwitches(TieredRankingSwitches uiSwitches) {
        state.rankingSwitches = uiSwitches;
        navigator.refreshLayout.setRefreshing(false);
    }

    @Override
    public void showTeam(LiveTeam team) {
        view.setEvent(state.getEvent());
        view.setSwitches(state.rankingSwitches);
        view.setTeam(team);
    }

    @Override
    public void setRow(int row) {
        rowDelegate.setValue(this, delegatedProperties[0], row);
    }

    @Override
    public int getRow() {
        return rowDelegate.getValue(this, delegatedProperties[0]);
    }
}
