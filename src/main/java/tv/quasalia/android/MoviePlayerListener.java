/*
 * Listens to a media3 player for a MoviePlayerFragment and mirrors playback into the fragment's
 * PlayerViewModel. onEvents maps playback-state changes to buffering, playing or paused and writes
 * the duration into seekState. onIsPlayingChanged records the playing flag and schedules a
 * view-mark event. onPlayerError reports and shows failures only for the resumed fragment.
 * Completion is tracked with Repro at most once per listener, whether it arrives as the ended
 * state or as a repeat transition.
 */
package tv.quasalia.android;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.repro.android.Repro;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.movie.MovieMarkViewEvent;
import tv.quasalia.service.log.PlayMovieLog;
import tv.quasalia.util.NumberUtilsKt;

import unnamed.BundleUtils;
import unnamed.ContextActionCallback;
import unnamed.DelayedLifecycleObserver;
import androidx.media3.common.Player;
import unnamed.PlayerViewModel;
import unnamed.LiveState;
import unnamed.LivegameUiState;
import androidx.media3.common.MediaItem;
import unnamed.PlaybackState;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.common.Player;
import androidx.media3.common.Player;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MoviePlayerListener implements Player.Listener {
    /**
     * Set once completion is tracked and never reset here, so a looping movie reports completion
     * only the first time.
     */
    public boolean isCompletionLogged;
    public final MoviePlayerFragment fragment;

    public MoviePlayerListener(MoviePlayerFragment moviePlayerFragment) {
        this.fragment = moviePlayerFragment;
    }

    @Override
    public final void onEvents(Player player, Player.Events equalsWrapper) {
        // 4 and 5 are media3's playback-state-changed and play-when-ready-changed events. Batches
        // without either, such as position-only updates, are ignored.
        int[] stateEvents = {4, 5};
        if (equalsWrapper.containsAny(stateEvents)) {
            boolean playWhenReady = player.getPlayWhenReady();
            int playbackState = player.getPlaybackState();
            MoviePlayerFragment moviePlayerFragment = this.fragment;
            // State 2 is buffering. It returns before the ready handling, so the duration is not
            // read while buffering.
            if (playbackState == 2) {
                PlayerViewModel fragmentViewModel = moviePlayerFragment.fragmentViewModel;
                if (fragmentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                    throw null;
                }
                fragmentViewModel.updateState(PlaybackState.BUFFERING);
                return;
            }
            if (playbackState == 3) {
                ExoPlayer playerHolder = moviePlayerFragment.player;
                // Playback is logged only for a ready player at position 0 that is set to play,
                // meaning a start from the beginning. Resuming mid-movie does not log here.
                if (playerHolder != null && playerHolder.getCurrentPosition() == 0L && playWhenReady) {
                    MoviePlayerFragment.logPlayAndCheckPermission(moviePlayerFragment);
                }
                ExoPlayer playerHolder2 = moviePlayerFragment.player;
                // A missing player gives a duration of 0. Otherwise the long duration is narrowed
                // through safeToInt.
                int iSafeToInt = playerHolder2 != null ? NumberUtilsKt.safeToInt(playerHolder2.getDuration()) : 0;
                PlayerViewModel fragmentViewModel2 = moviePlayerFragment.fragmentViewModel;
                if (fragmentViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
                    throw null;
                }
                MutableStateFlow mutableStateFlow = fragmentViewModel2.seekState;
                Object value;
                // The CAS loop swaps in a copy that changes only the duration and keeps isActive,
                // seek position, bar width and the seeking flag. It retries if another writer
                // changed seekState in the meantime.
                while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), ((LivegameUiState) value).copy(((LivegameUiState) value).isActive, iSafeToInt, ((LivegameUiState) value).getSeekPosition(), ((LivegameUiState) value).getSeekBarWidth(), ((LivegameUiState) value).isSeeking()))) {}
                // Ready with playWhenReady false is reported as PAUSED, so buffering that finishes
                // while paused ends in PAUSED rather than PLAYING.
                fragmentViewModel2.updateState(playWhenReady ? PlaybackState.PLAYING : PlaybackState.PAUSED);
                return;
            }
            // State 4 is ended. The idle state falls through with no update at all.
            if (playbackState == 4 && !this.isCompletionLogged) {
                this.isCompletionLogged = true;
                // The current user id is sent as the only attribute of the tracked event.
                Map map = Collections.singletonMap("secret", moviePlayerFragment.currentUserId);
                Repro.track("【完了】ムービー視聴の完了", map);
            }
        }
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        MoviePlayerFragment moviePlayerFragment = this.fragment;
        PlayerViewModel fragmentViewModel = moviePlayerFragment.fragmentViewModel;
        if (fragmentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
            throw null;
        }
        fragmentViewModel.isPlaying.setValue(isPlaying);
        Bundle arguments = moviePlayerFragment.getArguments();
        // movieKind is null when the fragment has no arguments or no such key, and it is passed on
        // as it is.
        String string = arguments != null ? arguments.getString("movieKind") : null;
        LiveState liveState = moviePlayerFragment.binding;
        if (liveState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Movie movie = liveState.movie;
        // A missing movie contributes 0 as its point value.
        long j = movie != null ? movie.point : 0L;
        // currentTimeValue must hold a Number. A null value would throw when intValue is called.
        int iIntValue = ((Number) moviePlayerFragment.currentTimeValue.getValue()).intValue();
        PlayMovieLog.Context logContext = null;
        Bundle arguments2 = moviePlayerFragment.getArguments();
        if (arguments2 != null) {
            Serializable serializable = null;
            // On API 34 and above, the lookup goes through BundleUtils. Older versions read the
            // raw Serializable and keep it only if it is a PlayMovieLog.Context, so an unexpected
            // type yields a null context instead of a cast failure.
            if (Build.VERSION.SDK_INT >= 34) {
                serializable = BundleUtils.getLogContext(arguments2);
            } else {
                Serializable storedContext = arguments2.getSerializable("logContext");
                if (PlayMovieLog.Context.class.isInstance(storedContext)) {
                    serializable = storedContext;
                }
            }
            logContext = (PlayMovieLog.Context) serializable;
        }
        MovieMarkViewEvent event = new MovieMarkViewEvent(isPlaying, j, string, iIntValue, logContext);
        // Each change in playing state creates a new DelayedLifecycleObserver tied to the
        // fragment. Its callback gets the event, the fragment and the runner itself.
        DelayedLifecycleObserver runner = new DelayedLifecycleObserver(moviePlayerFragment, 14);
        // requireContext throws if the fragment is detached when the player reports the change.
        Context context = moviePlayerFragment.requireContext();
        runner.init(context, new ContextActionCallback(9, event, moviePlayerFragment, runner));
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem3, int reason) {
        // Reason 0 is media3's repeat transition, where the same item loops after finishing. It
        // counts as completion when the ended state was not reported first.
        if (reason != 0 || this.isCompletionLogged) {
            return;
        }
        this.isCompletionLogged = true;
        Map map = Collections.singletonMap("secret", this.fragment.currentUserId);
        Repro.track("【完了】ムービー視聴の完了", map);
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        MoviePlayerFragment moviePlayerFragment = this.fragment;
        PlayerViewModel fragmentViewModel = moviePlayerFragment.fragmentViewModel;
        if (fragmentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
            throw null;
        }
        if (!moviePlayerFragment.isResumed()) { // the pager's current page is the resumed one
            return;
        }
        // Crash reporting, the error message and the ERROR state all come after the resumed check.
        // An error on a page that is not resumed is dropped entirely.
        FirebaseCrashlytics.getInstance().recordException(playbackException);
        PlayerViewModel fragmentViewModel2 = moviePlayerFragment.fragmentViewModel;
        if (fragmentViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
            throw null;
        }
        fragmentViewModel2.errorMessage.setValue(moviePlayerFragment.getResources().getString(2131953134));
        PlayerViewModel fragmentViewModel3 = moviePlayerFragment.fragmentViewModel;
        if (fragmentViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentViewModel");
            throw null;
        }
        fragmentViewModel3.updateState(PlaybackState.ERROR);
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        // Reason 0 is media3's automatic transition to the next item, which logs playback for the
        // new item.
        if (reason == 0) {
            MoviePlayerFragment.logPlayAndCheckPermission(this.fragment);
        }
    }
}
