/*
 * On a movie click, saves the fragment's current movie list as JSON in the other-movie thumbnail
 * list preference. It then has the fragment start the player for the clicked movie as a single
 * related item. The list is written before the activity starts, and the intent's list type names
 * that same stored list.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import tv.quasalia.android.MoviePlayerActivity;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.MovieThumbnail;
import tv.quasalia.service.log.PlayMovieLog;

public final class RelatedMovieClickListener implements MovieClickHandler {

    public final Context context;
    public final FragmentHost2 fragment;

    public RelatedMovieClickListener(final Context context, final FragmentHost2 fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public final void onMovieClick(final View view, final Movie movie) {
        AppPreferences.Companion.getInstance(this.context).setOtherMovieThumbnailList(MovieThumbnail.CREATOR.movieListToJson(this.fragment.movies));
        this.fragment.startActivity(MoviePlayerIntents.createIntent$default(MoviePlayerActivity.Factory, this.context, movie, MovieStatus.RELATED_SINGLE, false, SinglePageMovieListType.OTHER_MOVIE_THUMBNAIL_LIST, PlayMovieLog.Context.EVENT_RELATED_LIST, 0, false, 192));
    }
}
