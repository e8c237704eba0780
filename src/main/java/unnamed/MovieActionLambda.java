/*
 * Function0 callback that runs one of two movie actions for a MoviePlayerFragment and always
 * returns Unit.INSTANCE. The kind given at construction picks the action. Kind 0 posts a
 * favourite-removal request for the movie. Any other value builds a DelayedLifecycleObserver,
 * binds two handlers to its LiveData and initialises it. Both actions need the fragment's Context
 * and do nothing when it is null.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

import tv.quasalia.android.MoviePlayerFragment;
import tv.quasalia.service.data.Movie;
import tv.quasalia.util.LiveDataUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MovieActionLambda implements Function0 {
    public final MoviePlayerFragment fragment;
    public final Movie movie;
    public final int kind;

    public MovieActionLambda(MoviePlayerFragment fragment, Movie movie, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.movie = movie;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Movie movie = this.movie;
        MoviePlayerFragment fragment = this.fragment;
        // Only kind 0 is special; every other value, not just 1, takes the default branch.
        switch(this.kind) {
            case 0: {
                Context context = fragment.getContext();
                if(context != null) {
                    ApiClient2 apiClient = new ApiClient2(context);
                    FavoriteCallback callback = new FavoriteCallback(fragment, movie, 1);
                    Locale locale = Locale.US;
                    // movie.secret is embedded as-is, so a secret of abc gives
                    // /v2/movie/abc/fav_remove; the response goes to a FavoriteCallback built with
                    // argument 1.
                    String path = "/v2/movie/" + movie.secret + "/fav_remove";
                    apiClient.post(ApiClient2.buildApiUrl(path), null, callback);
                }
                return unit;
            }
            default: {
                Context context = fragment.getContext();
                if(context != null) {
                    // A new view-model object is built on each invocation, and its visibleData and
                    // statusData observers are bound to the fragment. Only then does init run with
                    // a DispatchingLambda that carries the movie and the view model.
                    DelayedLifecycleObserver movieViewModel = new DelayedLifecycleObserver(fragment, 6);
                    MovieActionHandler visibleHandler = new MovieActionHandler(context, fragment);
                    LiveDataUtilsKt.observeNonNullOn(movieViewModel.visibleData, fragment, visibleHandler);
                    MovieActionHandler statusHandler = new MovieActionHandler(fragment, context, 5);
                    LiveDataUtilsKt.observeNonNullOn(movieViewModel.statusData, fragment, statusHandler);
                    movieViewModel.init(context, new DispatchingLambda(movie, movieViewModel, 14));
                }
                return unit;
            }
        }
    }
}
