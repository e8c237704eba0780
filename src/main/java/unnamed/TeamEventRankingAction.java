/*
 * A one-argument callback whose kind picks one of two roles. Kind 0 takes a FragmentActivity and
 * initialises the navigator with it and with a kind-1 action for the same host and navigator. Kind
 * 1 takes an ApiClient2 and builds a request from the host's id argument, the paths
 * "/v3/live/event/team/" and "/fans/ranking", and an event_id parameter taken from the host's
 * event. It then executes the request with the navigator's updateRunnable as the callback. Both
 * kinds return Unit.
 */
package unnamed;

import java.util.Locale;

import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.util.FragmentArgumentDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public final class TeamEventRankingAction implements Function1 {
    public final int kind;
    public final DelayedLifecycleObserver navigator;
    public final LiveEventFragment2 host;

    /**
     * Argument order selects the role: (host, navigator) makes a kind-1 action.
     */
    public TeamEventRankingAction(LiveEventFragment2 host, DelayedLifecycleObserver navigator) {
        this.kind = 1;
        this.host = host;
        this.navigator = navigator;
    }

    /**
     * (navigator, host) makes a kind-0 action.
     */
    public TeamEventRankingAction(DelayedLifecycleObserver navigator, LiveEventFragment2 host) {
        this.kind = 0;
        this.navigator = navigator;
        this.host = host;
    }

    @Override
    public final Object invoke(Object object) {
        int n2 = this.kind;
        Unit unit = Unit.INSTANCE;
        DelayedLifecycleObserver delayedLifecycleObserver = this.navigator;
        LiveEventFragment2 liveEventFragment2 = this.host;
        switch (n2) {
            default: {
                androidx.fragment.app.FragmentActivity p2 = (androidx.fragment.app.FragmentActivity) object;
                LiveCodec liveCodec = LiveEventFragment2.sharedCounter;
                // getClass() here only forces a NullPointerException when the argument is null.
                p2.getClass();
                // The nested action uses the (host, navigator) constructor, which makes it kind 1.
                delayedLifecycleObserver.init(p2, new TeamEventRankingAction(liveEventFragment2, delayedLifecycleObserver));
                return unit;
            }
            case 1: {
                ApiClient2 apiClient2 = (ApiClient2) object;
                LiveCodec liveCodec = LiveEventFragment2.sharedCounter;
                apiClient2.getClass();
                FragmentArgumentDelegate fragmentArgumentDelegate = liveEventFragment2.idArg;
                KProperty[] kPropertyArray = LiveEventFragment2.delegatedProperties;
                // Index 1 of delegatedProperties goes with idArg and index 0 with eventArg; each
                // delegate is read with its own KProperty.
                long l2 = ((Number) fragmentArgumentDelegate.getValue(liveEventFragment2, kPropertyArray[1])).longValue();
                long l3 = ((LiveEvent) liveEventFragment2.eventArg.getValue(liveEventFragment2, kPropertyArray[0])).getId();
                ApiResponseCallback apiResponseCallback = delayedLifecycleObserver.updateRunnable;
                Locale locale = Locale.US;
                ApiRequestBuilder builder = ApiUrlBuilder.fromPath(l2, "/v3/live/event/team/", "/fans/ranking");
                builder.addParameter("event_id", String.valueOf(l3));
                apiClient2.execute(builder.build(), apiResponseCallback);
                return unit;
            }
        }
    }
}
