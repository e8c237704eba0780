/*
 * Movie click handler for HomeFollowActivity. It saves the view model's current movie list to
 * preferences as JSON, then opens the movie player on the clicked movie with the HOME_FOLLOW
 * context.
 */
package unnamed;

import android.view.View;

import java.util.List;

import tv.quasalia.android.HomeFollowActivity;
import tv.quasalia.android.MoviePlayerActivity;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.log.PlayMovieLog;

public final class HomeFollowMovieClickListener
        implements MovieSelectListener {

    public final HomeFollowActivity activity;

    public HomeFollowMovieClickListener(HomeFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReset() {

    }

    @Override
    public final void onMovieClick(View clickedView, Movie movie) {
        // getClass() serves only as a null check, so a null view throws before anything else runs.
        clickedView.getClass();
        HomeFollowActivity.Companion intents = HomeFollowActivity.Companion;
        List movies = activity.getViewModel()
            .movies;
        // An empty list is treated as absent, and the click then does nothing.
        if (movies.isEmpty()) {
            movies = null;
        }
        if (movies != null) {
            // The list is written before the player starts, so it is already stored when the
            // intent is sent.
            AppPreferences.companion.getInstance(activity)
                .setOtherMovieList(Movie.Companion.movieListToJson(movies));
            MoviePlayerIntents intent = MoviePlayerActivity.companion;
            PlayMovieLog.Context context = PlayMovieLog.Context.HOME_FOLLOW;
            activity.startActivity(MoviePlayerIntents.createIntent(
                intent,
                activity,
                movie,
                MovieStatus.OTHER_LIST,
                false,
                SinglePageMovieListType.OTHER_MOVIE_LIST,
                context,
                0,
                false,
                192
            ));
        }
    }
}
