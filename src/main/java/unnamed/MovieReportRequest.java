package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.FormBody;
import tv.quasalia.service.data.Movie;

/**
 * The movie's report (MovieActionLambda's default kind; the first commit's DispatchingLambda kind 14,
 * which stays out): POST /v2/movie/{secret}/report with an empty "comment" form field, the answer to
 * the observer's callback.
 */
public final class MovieReportRequest implements Function1<ApiClient2, Unit> {
    private final Movie movie;
    private final DelayedLifecycleObserver observer;

    public MovieReportRequest(Movie movie, DelayedLifecycleObserver observer) {
        this.movie = movie;
        this.observer = observer;
    }

    @Override
    public Unit invoke(ApiClient2 client) {
        client.post(ApiClient2.newApiUrlBuilder("/v2/movie/" + movie.secret + "/report").build(),
                new FormBody.Builder().add("comment", "").build(), observer.updateRunnable);
        return Unit.INSTANCE;
    }
}
