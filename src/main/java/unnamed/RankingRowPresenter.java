/*
 * Backs one ranking row: the row index and event live in OneShotPropertyDelegate instances, each
 * read and written with its Kotlin property reference from PROPERTIES. Showing the row logs a
 * ViewEventResultUserRankingLog with the event id, and openUserProfile starts a profile screen
 * from the adapter's activity.
 */
package unnamed;

import android.content.Context;

import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.log.ViewEventResultUserRankingLog;
import tv.quasalia.util.OneShotPropertyDelegate;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class RankingRowPresenter implements EventUserRankingCallback {
    public static final KProperty[] PROPERTIES;

    static {
        MutablePropertyReference1Impl rowReference =
                new MutablePropertyReference1Impl(RankingRowPresenter.class, "row", "getRow()I", 0);
        // Order matters: index 0 must stay the row property and index 1 the event, because the
        // accessors pick references by position.
        PROPERTIES = new KProperty[]{
                Reflection.mutableProperty1(rowReference),
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(RankingRowPresenter.class, "event",
                        "getEvent()Ltv/quasalia/service/data/LiveEvent;", 0))
        };
    }

    public final EventResultAdapter view;

    public final OneShotPropertyDelegate row;
    public final OneShotPropertyDelegate event;

    public RankingRowPresenter(EventResultAdapter view) {
        this.view = view;
        // Until set, the row reads as -1 and the event as a new empty LiveEvent.
        this.row = new OneShotPropertyDelegate<>(-1);
        this.event = new OneShotPropertyDelegate<>(new LiveEvent());
    }


    @Override
    public final void setRow(int value){
        KProperty prop = PROPERTIES[0];
        Integer p = value;
        row.setValue(this, prop, p);
    }

    @Override
    public final int getRow() {
        KProperty prop = PROPERTIES[0];
        Number v = (Number)row.getValue(this, prop);
        return v.intValue();
    }


    @Override
    public final void onHidden() {}

    @Override
    public final void onShown() {
        KProperty prop = PROPERTIES[1];
        // If no event was set, the id logged is that of the default LiveEvent.
        LiveEvent obj = (LiveEvent)event.getValue(this, prop);

        long id = obj.getId();
        AnalyticsLogger.log(new ViewEventResultUserRankingLog(id));
    }

    @Override
    public final void setEvent(LiveEvent value) {
        KProperty prop = PROPERTIES[1];
        event.setValue(this, prop, value);
    }

    @Override
    public final void openUserProfile(long userId) {
        Context context = this.view.activity;
        // Without an activity nothing is started.
        if (context != null) {
            context.startActivity(UserProfileIntents.createIntent(context, userId));
        }
    }

}
