/*
 * Keeps the row, event and ranking tier for one ranking view, and opens a team's member list for
 * that event. Each value lives in a OneShotPropertyDelegate seeded with a default, and the static
 * KProperty array supplies the property object that each delegate call is keyed by. openTeamList
 * reads the current event and tier, then starts TeamMemberListActivity with them and the chosen
 * team as extras, using the host adapter's activity as the context.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import tv.quasalia.android.TeamMemberListActivity;
import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.LiveTeam;
import tv.quasalia.service.data.TieredRankingSwitches;
import tv.quasalia.util.OneShotPropertyDelegate;
import kotlin.reflect.KProperty;

public final class TeamEventState implements RankingView {
    /**
     * Entries 0, 1 and 2 match the row, event and tier delegates; every getter and setter passes
     * the matching entry.
     */
    public static final KProperty[] $$delegatedProperties;
    public final EventResultAdapter host;
    public final OneShotPropertyDelegate row$delegate;
    public final OneShotPropertyDelegate event$delegate;
    public final OneShotPropertyDelegate tier$delegate;

    static {
        // The strings give each property's name and its JVM getter signature.
        EventPropertyRef rowProperty = new EventPropertyRef(TeamEventState.class, "row", "getRow()I", 0);
        PropertyReferenceFactory factory = ReflectionSupport.factory;
        $$delegatedProperties = new KProperty[]{factory.mutableProperty(rowProperty),
                PropertyReferences.createInjectionBinding(TeamEventState.class, "event", "getEvent()Ltv/quasalia/service/data/LiveEvent;", 0, factory),
                PropertyReferences.createInjectionBinding(TeamEventState.class, "tier", "getTier()Ltv/quasalia/service/data/TieredRankingSwitches;", 0, factory)};
    }

    public TeamEventState(EventResultAdapter host) {
        this.host = host;
        // Seed values handed to the delegates: row -1, a new LiveEvent, and the All tier.
        this.row$delegate = new OneShotPropertyDelegate<>(-1);
        this.event$delegate = new OneShotPropertyDelegate<>(new LiveEvent());
        this.tier$delegate = new OneShotPropertyDelegate<>(TieredRankingSwitches.All);
    }

    @Override
    public void onShown() {}

    public void onHidden() {}

    @Override
    public int getRow() {
        // The delegate hands back a boxed value, hence the Number cast.
        return ((Number) this.row$delegate.getValue(this, $$delegatedProperties[0])).intValue();
    }

    @Override
    public void setRow(int i) {
        this.row$delegate.setValue(this, $$delegatedProperties[0], i);
    }

    @Override
    public LiveEvent getEvent() {
        return (LiveEvent) this.event$delegate.getValue(this, $$delegatedProperties[1]);
    }

    @Override
    public void setEvent(LiveEvent event) {
        this.event$delegate.setValue(this, $$delegatedProperties[1], event);
    }

    @Override
    public void setSwitches(TieredRankingSwitches tieredRankingSwitches) {
        this.tier$delegate.setValue(this, $$delegatedProperties[2], tieredRankingSwitches);
    }

    public void openTeamList(LiveTeam liveTeam) {
        Context context = this.host.activity;
        // Without an activity on the host, nothing is started and the call returns quietly.
        if (context != null) {
            LiveEvent event = getEvent();
            TieredRankingSwitches rankingType = (TieredRankingSwitches) this.tier$delegate.getValue(this, $$delegatedProperties[2]);
            Intent intent = new Intent(context, TeamMemberListActivity.class);
            intent.putExtra("team", liveTeam);
            intent.putExtra("event", event);
            // Extras go under the keys team, event and initial_tier, and the launched activity
            // must read them by the same names.
            intent.putExtra("initial_tier", rankingType);
            context.startActivity(intent);
        }
    }
}
