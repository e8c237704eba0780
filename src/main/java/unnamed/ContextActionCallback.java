package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.FormBody;

import tv.quasalia.android.MoviePlayerFragment;
import tv.quasalia.service.data.movie.MovieMarkViewEvent;

/**
 * A movie page's request run by its DelayedLifecycleObserver (the observer's client comes in as the
 * argument), by kind. Written from its caller: the merged class whose kinds these are (ActionDispatcher3,
 * left out) can't come in.
 * - 9: the page's view mark (MoviePlayerListener, when playing starts or stops): POST
 *   /v5/movie/{secret}/mark_view_event with the event, its category, the movie's point as value, the
 *   page's list position, the event's time stamp and where the movie was opened from; the answer goes to
 *   the observer's own callback.
 */
public final class ContextActionCallback implements Function1<ApiClient2, Unit> {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ContextActionCallback(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Unit invoke(ApiClient2 client) {
        MovieMarkViewEvent event = (MovieMarkViewEvent) this.first;
        MoviePlayerFragment fragment = (MoviePlayerFragment) this.second;
        DelayedLifecycleObserver observer = (DelayedLifecycleObserver) this.third;
        FormBody.Builder params = new FormBody.Builder();
        params.add("event", event.getEvent().getType());
        params.add("cat", event.getCategory());
        params.add("value", String.valueOf(event.getPoint()));
        params.add("position", String.valueOf(event.getMovieIndex()));
        params.add("timestamp", event.getMicroTimeStampString());
        params.add("referrer", event.getReferrer().getValue());
        client.post(ApiClient2.buildApiUrl("/v5/movie/" + fragment.currentTitle + "/mark_view_event"), params.build(), observer.updateRunnable);
        return Unit.INSTANCE;
    }
}
