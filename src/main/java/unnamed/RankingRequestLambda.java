/*
 * Two-mode callback. In mode 0 it takes an activity and registers a mode-1 copy of itself with the
 * owner through init. In mode 1 it takes an API client, requests the ranking for the target's
 * current movie and sends the response to the owner's callback. Constructor argument order alone
 * picks the mode.
 */
package unnamed;

import java.util.Locale;

import tv.quasalia.service.data.Movie;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RankingRequestLambda implements Function1 {

    public final int mode;
    public final DelayedLifecycleObserver owner;
    public final MovieRankingViewModel target;

    public RankingRequestLambda(DelayedLifecycleObserver owner, MovieRankingViewModel target) {
        this.mode = 0;
        this.owner = owner;
        this.target = target;
    }

    public RankingRequestLambda(MovieRankingViewModel target, DelayedLifecycleObserver owner) {
        this.mode = 1;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int currentMode = this.mode;
        Unit unit = Unit.INSTANCE;
        DelayedLifecycleObserver owner = this.owner;
        MovieRankingViewModel target = this.target;
        switch (currentMode) {
            case 0:
                androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) obj;
                // getClass() on the argument throws NullPointerException when the argument is
                // null, before any other work is done.
                activity.getClass();
                owner.init(activity, new RankingRequestLambda(target, owner));
                return unit;
            default:
                ApiClient2 client = (ApiClient2) obj;
                client.getClass();
                String movieSecret = null;
                Movie movie = (Movie) target.movieDelegate.getValue(target, MovieRankingViewModel.PROPERTIES[0]);
                if (movie != null) {
                    movieSecret = movie.secret;
                }
                ApiResponseCallback callback = owner.responseCallback;
                Locale locale = Locale.US;
                // The path is /v5/movie/, then the movie secret, then /ranking. The callback is
                // read from the owner at call time rather than stored in this lambda.
                client.execute(ApiClient2.buildApiUrl("/v5/movie/" + movieSecret + "/ranking"), callback);
                return unit;
        }
    }
}
