/*
 * Coroutine body that adds a MoviePagerFragment to the player activity's fragment container. It
 * passes the fragment the movie, list type, player kind, log context and display options as
 * arguments. create copies the captured values onto a new instance bound to the given
 * continuation. invoke builds that copy and runs its body at once, and the body finishes without
 * suspending.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.coroutines.Continuation;

import tv.quasalia.android.MoviePagerFragment;
import tv.quasalia.android.MoviePlayerActivity;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.log.PlayMovieLog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MovieFragmentLaunch extends z0c implements Function2<Object, Object, Object> {
    public final MoviePlayerActivity activity;
    public final Movie movie;
    public final SinglePageMovieListType listType;
    public final MovieStatus playerKind;
    public final boolean isOwnKind;
    public final PlayMovieLog.Context logContext;
    public final int selectHashTagId;
    public final boolean openComments;

    public MovieFragmentLaunch(
            MoviePlayerActivity activity,
            Movie movie,
            SinglePageMovieListType listType,
            MovieStatus playerKind,
            boolean isOwnKind,
            PlayMovieLog.Context logContext,
            int selectHashTagId,
            boolean openComments,
            Continuation continuation) {
        // Arity 2 matches invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.activity = activity;
        this.movie = movie;
        this.listType = listType;
        this.playerKind = playerKind;
        this.isOwnKind = isOwnKind;
        this.logContext = logContext;
        this.selectHashTagId = selectHashTagId;
        this.openComments = openComments;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MovieFragmentLaunch(
                activity,
                movie,
                listType,
                playerKind,
                isOwnKind,
                logContext,
                selectHashTagId,
                openComments,
                completion
        );
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        MovieFragmentLaunch f = (MovieFragmentLaunch) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The body returns Unit without suspending, so invoke returns Unit directly instead of the
        // body's result.
        f.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        pt7.h0(value);
        androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = AppUtils.beginFragmentTransaction(fragmentManager, fragmentManager);
        MoviePlayerIntents companion = MoviePlayerActivity.companion;
        int viewId = activity.getBinding().fragmentContainer.getId();
        Fragment fragment = new MoviePagerFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("movie", movie);
        bundle.putSerializable("singlePageMovieListType", listType);
        // The player kind is stored as its ordinal, so reordering the MovieStatus constants would
        // change which kind a stored number maps back to.
        bundle.putInt("playerKind", playerKind.ordinal());
        bundle.putBoolean("isOwnKind", isOwnKind);
        bundle.putSerializable("logContext", logContext);
        bundle.putInt("selectHashTagId", selectHashTagId);
        bundle.putBoolean("openComments", openComments);
        fragment.setArguments(bundle);
        // The fragment is added with no tag under the container's view id.
        // FragmentTransaction.commit schedules the change rather than running it at once, so the
        // fragment is not yet attached when this returns.
        transaction.add(viewId, fragment, null);
        transaction.commit();
        return Unit.INSTANCE;
    }
}
