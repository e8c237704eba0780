/*
 * Click handler on a movie player that opens a ranking view for the movie, or only hides the
 * player controls when they are showing. The mode, fixed by which constructor is used, picks the
 * path. Mode 0 shows a fan ranking dialog. Mode 1 checks the event session status and either shows
 * a ranking dialog or starts the event details screen. Before a dialog is shown, the fragment's
 * seek-playback callback is stored in a static field of the dialog class, and a new dialog is only
 * created when no fragment with its tag exists.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import tv.quasalia.android.EventDetailsActivity;
import tv.quasalia.android.MoviePlayerFragment;
import tv.quasalia.service.data.EventSessionStatus;
import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.LiveTeam;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.User;

public final class RankingClickListener implements View.OnClickListener {
    public final int mode;
    public final LiveState liveState;
    public final MoviePlayerFragment fragment;
    public final Movie movie;

    /**
     * The two constructors take the same arguments and differ only in the order of movie and
     * fragment. This order gives mode 1, and the other order gives mode 0.
     */
    public RankingClickListener(final LiveState liveState, final Movie movie, final MoviePlayerFragment fragment) {
        this.mode = 1;
        this.liveState = liveState;
        this.movie = movie;
        this.fragment = fragment;
    }

    public RankingClickListener(final LiveState liveState, final MoviePlayerFragment fragment, final Movie movie) {
        this.mode = 0;
        this.liveState = liveState;
        this.fragment = fragment;
        this.movie = movie;
    }

    @Override
    public final void onClick(final View view) {
        final int mode = this.mode;
        final MoviePlayerFragment fragment = this.fragment;
        final Movie movie = this.movie;
        final LiveState liveState = this.liveState;
        switch (mode) {
            // Mode 1 (any mode other than 0) lands here, and every inner path returns, so control
            // never falls through into case 0.
            default: {
                // A tap while the controls are visible only hides them, so a tap on a visible
                // overlay never opens a ranking.
                if (liveState.controlsVisible) {
                    fragment.hideMovieControls();
                    return;
                }
                final EventSessionStatus status = movie.getEventSessionStatus();
                // Events that are TAKING_PLACE or FINISHED get the in-player ranking dialog, and
                // any other status opens the event details screen instead.
                switch (status) {
                    case TAKING_PLACE:
                    case FINISHED: {
                        // Without an attached activity there is nothing to host a dialog, so the
                        // tap is ignored.
                        if (fragment.getActivity() == null) {
                            return;
                        }
                        final ActionLauncher seekPlaybackCallback = fragment.createSeekPlaybackCallback();
                        final ActionLauncher dismissCallback = LiveProfileDialogFragment2.dismissCallback;
                        final FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                        final PlayerViewModel fragmentViewModel = fragment.fragmentViewModel;
                        // A null view model goes to KotlinChecks.throwUninitialized, and the throw
                        // null after it stops the code from continuing past that call.
                        if (fragmentViewModel == null) {
                            KotlinChecks.throwUninitialized("fragmentViewModel");
                            throw null;
                        }
                        final String playerId = fragmentViewModel.playerId;
                        if (childFragmentManager == null) {
                            return;
                        }
                        // The static callback is replaced on every tap that reaches here, even
                        // when a dialog with the tag already exists and no new one is made.
                        LiveProfileDialogFragment2.dismissCallback = seekPlaybackCallback;
                        // Looking up the tag first keeps repeated taps from stacking a second
                        // ranking dialog.
                        if (childFragmentManager.findFragmentByTag("live_ranking") == null) {
                            final User user = new User(movie.userId);
                            final LiveEvent event = movie.getEvent();
                            final LiveProfileDialogFragment2 liveRankingDialogFragment = new LiveProfileDialogFragment2();
                            final Bundle arguments = new Bundle();
                            arguments.putParcelable("host", user);
                            // The bundle carries the movie owner as host, -1 as the session id, a
                            // null target user and a broadcasting flag of false, alongside the
                            // event and player id.
                            arguments.putLong("live_session_id", -1L);
                            arguments.putParcelable("event", event);
                            arguments.putParcelable("target_user", null);
                            arguments.putString("playerId", playerId);
                            arguments.putBoolean("is_liver_broadcasting", false);
                            liveRankingDialogFragment.setArguments(arguments);
                            try {
                                liveRankingDialogFragment.show(childFragmentManager, "live_ranking");
                                return;
                            }
                            catch (IllegalStateException ex) {
                                ErrorReporter.report(ex, null);
                                return;
                            }
                        }
                        return;
                    }
                    default: {
                        final FragmentActivity activity = fragment.getActivity();
                        if (activity == null) {
                            return;
                        }
                        final int initialPage = EventDetailsActivity.initialPage;
                        // Opens the event details activity for the movie's event id, with
                        // EventDetailsPage.UserRanking as the starting page.
                        fragment.startActivity(EventIntentsKt.createEventIntent(activity, movie.getEvent().getId(), EventDetailsPage.UserRanking));
                        return;
                    }
                }
            }
            // Mode 0 shows the dialog tagged live_fan_ranking. It also receives the team, the
            // movie itself and is_movie_ranking set to true.
            case 0: {
                if (liveState.controlsVisible) {
                    fragment.hideMovieControls();
                    return;
                }
                if (fragment.getActivity() == null) {
                    return;
                }
                final ActionLauncher seekPlaybackCallback = fragment.createSeekPlaybackCallback();
                final ActionLauncher destroyAction = LiveProfileDialogFragment.destroyAction;
                final FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                movie.getClass();
                if (childFragmentManager == null) {
                    return;
                }
                // Same as in mode 1, except the seek callback goes into
                // LiveProfileDialogFragment.destroyAction.
                LiveProfileDialogFragment.destroyAction = seekPlaybackCallback;
                if (childFragmentManager.findFragmentByTag("live_fan_ranking") == null) {
                    final User user = new User(movie.userId);
                    final LiveEvent event = movie.getEvent();
                    final LiveTeam team = movie.getTeam();
                    final LiveProfileDialogFragment liveProfileDialogFragment = new LiveProfileDialogFragment();
                    final Bundle arguments = new Bundle();
                    arguments.putParcelable("host", user);
                    arguments.putLong("live_session_id", -1L);
                    arguments.putParcelable("event", event);
                    arguments.putParcelable("team", team);
                    arguments.putParcelable("target_user", null);
                    arguments.putBoolean("is_movie_ranking", true);
                    arguments.putParcelable("movie", movie);
                    arguments.putBoolean("is_liver_broadcasting", false);
                    liveProfileDialogFragment.setArguments(arguments);
                    try {
                        liveProfileDialogFragment.show(childFragmentManager, "live_fan_ranking");
                        return;
                    }
                    catch (IllegalStateException ex) {
                        ErrorReporter.report(ex, null);
                        return;
                    }
                }
                break;
            }
        }
    }
}
