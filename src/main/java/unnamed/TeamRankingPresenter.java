/*
 * Presenter behind a team ranking view. It keeps row, event and tier in three
 * OneShotPropertyDelegate instances, which start at -1, an empty LiveEvent and
 * TieredRankingSwitches.All. propertyDelegates holds their KProperty objects at index 0 for row, 1
 * for event and 2 for tier. Every accessor passes the matching entry to its delegate. onShown logs
 * a view event for the current event's id. openTeamMembers starts TeamMemberListActivity with the
 * team, event and tier as extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.LiveTeam;
import tv.quasalia.service.data.TieredRankingSwitches;
import tv.quasalia.service.log.ViewEventTeamRankingLog;
import tv.quasalia.util.OneShotPropertyDelegate;
import kotlin.reflect.KProperty;
import tv.quasalia.android.TeamMemberListActivity;

public final class TeamRankingPresenter implements RankingView {

    public final EventDetailsItems host;
    public final OneShotPropertyDelegate rowDelegate;
    public final OneShotPropertyDelegate eventDelegate;
    public final OneShotPropertyDelegate tierDelegate;

    // Implementation of RankingView
    @Override
    public final void onShown() { // logTeamRankingView: RankingView's onShown in this version
        // Reads the event through getEvent, so it logs the id of the default empty LiveEvent if
        // setEvent was never called.
        AnalyticsLogger.log(new ViewEventTeamRankingLog(getEvent().getId()));
    }

    public final void release() {
    }

    @Override
    public final LiveEvent getEvent() {
        // The index has to match the order in the static block, or the delegate is given another
        // property's metadata.
        KProperty property = propertyDelegates[1];
        return (LiveEvent) this.eventDelegate.getValue(this, property);
    }

    @Override
    public final void setEvent(LiveEvent event) {
        KProperty property = propertyDelegates[1];
        this.eventDelegate.setValue(this, property, event);
    }

    public final void openTeamMembers(LiveTeam team) {
        Context context = this.host.activity;
        // If the host has no activity, no screen is opened.
        if (context != null) {
            LiveEvent event = getEvent();
            KProperty property = propertyDelegates[2];
            TieredRankingSwitches tier = (TieredRankingSwitches) this.tierDelegate.getValue(this, property);
            Intent intent = new Intent(context, TeamMemberListActivity.class);
            intent.putExtra("team", team);
            intent.putExtra("event", event);
            intent.putExtra("initial_tier", tier);
            context.startActivity(intent);
        }
    }

    @Override
    public final void setSwitches(TieredRankingSwitches tierSwitches) {
        KProperty property = propertyDelegates[2];
        this.tierDelegate.setValue(this, property, tierSwitches);
    }

    @Override
    public final int getRow() {
        KProperty property = propertyDelegates[0];
        // The delegate holds a boxed int, from the -1 start value or the autoboxed argument of
        // setRow, so it is read back through Number.
        return ((Number) this.rowDelegate.getValue(this, property)).intValue();
    }

    @Override
    public final void setRow(int row) {
        KProperty property = propertyDelegates[0];
        this.rowDelegate.setValue(this, property, row);
    }

    // Static fields
    public static final KProperty[] propertyDelegates;

    static {
        // The array order here sets the indexes the accessors use: 0 for row, 1 for event, 2 for
        // tier.
        EventPropertyRef rowProperty = new EventPropertyRef(TeamRankingPresenter.class, "row", "getRow()I", 0);
        PropertyReferenceFactory factory = Reflection.a;
        propertyDelegates = new KProperty[]{
            factory.wrapBound(rowProperty),
            FragmentEffectUtils.createInjectionBinding(TeamRankingPresenter.class, "event", "getEvent()Ltv/quasalia/service/data/LiveEvent;", 0, factory),
            FragmentEffectUtils.createInjectionBinding(TeamRankingPresenter.class, "tier", "getTier()Ltv/quasalia/service/data/TieredRankingSwitches;", 0, factory)
        };
    }

    public TeamRankingPresenter(EventDetailsItems host) {
        this.host = host;
        this.rowDelegate = new OneShotPropertyDelegate(-1);
        this.eventDelegate = new OneShotPropertyDelegate(
            new LiveEvent());
        this.tierDelegate = new OneShotPropertyDelegate(TieredRankingSwitches.All);
    }
}
