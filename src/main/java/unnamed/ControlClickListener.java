/*
 * Handles clicks for three player controls, and actionId picks the branch at construction. Each
 * branch first checks state.C0. When C0 is set, branches 1 and default only hide the controls, and
 * branch 0 may still call R depending on the line count. Otherwise branch 0 calls R with whether
 * the player is playing. Branch 1 opens a LiveProfileDialog for the movie's user, and the default
 * branch logs the event click and adds a FragmentHost2 that carries the movie.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import tv.quasalia.android.MoviePlayerFragment;
import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.log.ClickMovieEventRelatedLog;
import tv.quasalia.util.DialogUtils;

public final class ControlClickListener implements View.OnClickListener {
    /**
     * A value of 0 or 1 picks its own case, and any other value runs the default branch.
     */
    public final int actionId;
    public final LiveState binding;
    public final MoviePlayerFragment fragment;

    public ControlClickListener(LiveState binding, MoviePlayerFragment fragment, int actionId) {
        this.actionId = actionId;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        int id = this.actionId;
        // z starts true and is cleared when there is no player or it is not playing, so R gets
        // true only for a player that exists and is playing.
        boolean z = true;
        MoviePlayerFragment playerFragment = this.fragment;
        LiveState state = this.binding;
        switch (id) {
            case 0:
                if (!state.C0) {
                    androidx.media3.exoplayer.ExoPlayer player = playerFragment.player;
                    if (player == null || !player.isPlaying()) {
                        z = false;
                    }
                    playerFragment.R(z);
                } else if (state.C0) {
                    LiveState liveState = playerFragment.binding;
                    if (liveState == null) {
                        // Intrinsics.throwUninitializedPropertyAccessException always throws, so
                        // the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // R is called only when the text in M takes no more lines than the integer
                    // resource allows. With a limit of 4, three lines call R and five lines do
                    // not.
                    int lineCount = liveState.M.getLayout().getLineCount();
                    int integer = playerFragment.getResources().getInteger(2131427392);
                    if (lineCount <= integer) {
                        androidx.media3.exoplayer.ExoPlayer player2 = playerFragment.player;
                        if (player2 == null || !player2.isPlaying()) {
                            z = false;
                        }
                        playerFragment.R(z);
                    }
                }
                // Controls are hidden after either path of case 0, whether or not R ran.
                playerFragment.hideMovieControls();
                return;
            case 1:
                if (!state.C0) {
                    // The dialog is shown only while the fragment has a host activity.
                    if (playerFragment.getActivity() != null) {
                        ActionLauncher onDestroyCallback = playerFragment.createSeekPlaybackCallback();
                        DialogUtils.Companion companion = DialogUtils.Companion;
                        LiveProfileDialog.Companion dialogCompanion = LiveProfileDialog.Companion;
                        long movieUserId = playerFragment.movieUserId;
                        long currentUserId = playerFragment.currentUserId;
                        // This getClass call only checks the companion for null.
                        dialogCompanion.getClass();
                        LiveProfileDialog dialog = new LiveProfileDialog();
                        dialog.setLiveHostUserId(movieUserId);
                        // The sheet shows its target: the movie's user goes there (not the viewer's currentUserId).
                        dialog.requireArguments().putLong("targetUserId", movieUserId);
                        // actionLauncher is a static field, so it is shared by every
                        // LiveProfileDialog and replaces any callback set earlier.
                        LiveProfileDialog.actionLauncher = () -> { onDestroyCallback.invoke(); return kotlin.Unit.INSTANCE; };
                        // The profile sheet is opened in the normal viewer pattern and shows every
                        // role section.
                        dialog.requireArguments().putSerializable("pattern", ViewerRole.Normal);
                        dialog.roleMode = ProfileRole.SHOW_ALL;
                        companion.show(playerFragment, dialog, "LiveProfileDialog");
                    }
                } else {
                    playerFragment.hideMovieControls();
                }
                return;
            default:
                if (!state.C0) {
                    LiveState liveState2 = playerFragment.binding;
                    if (liveState2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // r0 is cast to Movie. Without a movie or an event nothing happens, not even
                    // hiding the controls.
                    Movie movie = (Movie) liveState2.r0;
                    if (movie != null) {
                        LiveEvent event = movie.getEvent();
                        if (event != null) {
                            // The click is logged with the movie's userId, its secret and the
                            // event id before the new fragment is added.
                            ClickMovieEventRelatedLog clickMovieEventRelatedLog = new ClickMovieEventRelatedLog(movie.userId, movie.secret, Long.valueOf(event.getId()));
                            AnalyticsLogger.log(clickMovieEventRelatedLog);
                            LiveState liveState3 = playerFragment.binding;
                            if (liveState3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // isPagerPlayer is true only when w0 is MovieStatus.PAGER_LIST. The
                            // new fragment receives it under "keyIsPagerListPlayer".
                            boolean isPagerPlayer = liveState3.w0 == MovieStatus.PAGER_LIST;
                            androidx.fragment.app.FragmentManager childFragmentManager = playerFragment.getChildFragmentManager();
                            androidx.fragment.app.FragmentTransaction beginFragmentTransaction = AppUtils.beginFragmentTransaction(childFragmentManager, childFragmentManager);
                            Fragment f = new FragmentHost2();
                            Bundle arguments = new Bundle();
                            arguments.putParcelable("keyMovie", movie);
                            arguments.putBoolean("keyIsPagerListPlayer", isPagerPlayer);
                            f.setArguments(arguments);
                            // The fragment is added without a tag into container 2131363503 of the
                            // child fragment manager, so each click that reaches this line adds
                            // one more instance.
                            beginFragmentTransaction.add(2131363503, f, null);
                            beginFragmentTransaction.commit();
                        }
                    }
                } else {
                    playerFragment.hideMovieControls();
                }
                return;
        }
    }
}
