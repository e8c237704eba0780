/*
 * Handles event summary callbacks for an event result screen. setEvent stores the event in a
 * delegated property, and sendSummaryLog reads that event's id into a summary view log. The
 * failure and success callbacks act on the adapter's activity only when it is non-null. The static
 * block builds the one KProperty that both accessors pass to the delegate.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import tv.quasalia.android.EventResultActivity;
import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.log.ViewEventResultSummaryLog;
import tv.quasalia.util.OneShotPropertyDelegate;
import tv.quasalia.util.ViewUtilsKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class EventResultSummaryPresenter implements EventSummaryCallback {
    public static final KProperty[] $$delegatedProperties;
    public final EventResultAdapter activity;
    public final OneShotPropertyDelegate event$delegate;

    static {
        MutablePropertyReference1Impl property = new MutablePropertyReference1Impl(EventResultSummaryPresenter.class, "event", "getEvent()Ltv/quasalia/service/data/LiveEvent;", 0);
        $$delegatedProperties = new KProperty[]{ReflectionSupport.factory.mutableProperty(property)};
    }

    public EventResultSummaryPresenter(EventResultAdapter activity) {
        this.activity = activity;
        event$delegate = new OneShotPropertyDelegate<>(new LiveEvent());
    }

    @Override // unnamed.EventSummaryCallback
    public final void sendSummaryLog() {
        KProperty property = $$delegatedProperties[0];
        long id = ((LiveEvent) this.event$delegate.getValue(this, property)).getId();
        AnalyticsLogger.send(new ViewEventResultSummaryLog(id));
    }

    @Override // unnamed.EventSummaryCallback
    public final void setEvent(LiveEvent liveEvent) {
        KProperty property = $$delegatedProperties[0];
        this.event$delegate.setValue(this, property, liveEvent);
    }

    @Override // unnamed.EventSummaryCallback
    public final void onFailure(Exception e) {
        EventResultActivity activity = this.activity.activity;
        // When the adapter has no activity, no toast is shown and the failure is dropped.
        if (activity != null) {
            ViewUtilsKt.showErrorToast(activity, 2131953556);
        }
    }

    @Override // unnamed.EventSummaryCallback
    public final void onSuccess(androidx.fragment.app.FragmentActivity pVar, Class cls, Intent intent) {
        // Starts the given intent from the adapter's activity, or does nothing if that activity is
        // null.
        DebugLog.log("tks, from event summary");
        Context activity = this.activity.activity;
        if (activity != null) {
            activity.startActivity(intent);
        }
    }
}
