/*
 * Builds the Intent that opens MoviePlayerActivity, putting the movie and its display options into
 * extras. createIntent$default takes a bit mask of defaults, and createIntent and create forward
 * to it with every argument unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import tv.quasalia.android.MoviePlayerActivity;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.log.PlayMovieLog;

public final class MoviePlayerIntents {

    public static Intent createIntent$default(MoviePlayerIntents moviePlayerIntents, Context context, Movie movie, MovieStatus movieStatus, boolean z, SinglePageMovieListType movieListType, PlayMovieLog.Context context2, int i, boolean z2, int i2) {
        // Each set bit in i2 replaces one argument with its default: with i2 = 8 | 32,
        // isOwnPublished becomes false and logContext null whatever was passed, while the other
        // three keep the given values.
        boolean isOwnPublished = (i2 & 8) != 0 ? false : z;
        SinglePageMovieListType movieListType2 = (i2 & 16) != 0 ? SinglePageMovieListType.ONE_MOVIE : movieListType;
        PlayMovieLog.Context logContext = (i2 & 32) != 0 ? null : context2;
        int selectHashTagId = (i2 & 64) != 0 ? 0 : i;
        boolean openComments = (i2 & 128) != 0 ? false : z2;
        moviePlayerIntents.getClass();
        // These getClass calls throw NullPointerException for a null context or movie; a null
        // movieStatus fails at ordinal() below.
        context.getClass();
        movie.getClass();
        Intent intent = new Intent(context, (Class<?>) MoviePlayerActivity.class);
        intent.putExtra("movie", movie);
        // Only the ordinal is stored, so the reader must map it back with the same MovieStatus
        // order; reordering that enum changes what the number means.
        intent.putExtra("playerKind", movieStatus.ordinal());
        intent.putExtra("isOwnPublished", isOwnPublished);
        intent.putExtra("singlePageMovieListType", movieListType2);
        intent.putExtra("logContext", logContext);
        intent.putExtra("selectHashTagId", selectHashTagId);
        intent.putExtra("openComments", openComments);
        return intent;
    }

    /** createIntent$default under the names its Java and Kotlin callers use. */
    public static Intent createIntent(MoviePlayerIntents moviePlayerIntents, Context context, Movie movie, MovieStatus movieStatus, boolean isOwnPublished, SinglePageMovieListType movieListType, PlayMovieLog.Context logContext, int selectHashTagId, boolean openComments, int defaults) {
        return createIntent$default(moviePlayerIntents, context, movie, movieStatus, isOwnPublished, movieListType, logContext, selectHashTagId, openComments, defaults);
    }

    public static Intent create(MoviePlayerIntents moviePlayerIntents, Context context, Movie movie, MovieStatus movieStatus, boolean isOwnPublished, SinglePageMovieListType movieListType, PlayMovieLog.Context logContext, int selectHashTagId, boolean openComments, int defaults) {
        return createIntent$default(moviePlayerIntents, context, movie, movieStatus, isOwnPublished, movieListType, logContext, selectHashTagId, openComments, defaults);
    }
}
