/*
 * Runs one MoviePlayer callback, picked by variant. Variants 0, 2 and 3 report the current
 * position as started, paused or resumed. Variant 1 refreshes the session tracker and forwards
 * position and ratio through the remote dispatcher's main handler. Any other variant acts as a
 * stall watchdog that reschedules itself.
 */
package unnamed;

import android.os.SystemClock;
import androidx.media3.common.Player;

public final class PlaybackTask implements Runnable {
    public final int variant;
    public final MoviePlayer player;

    public PlaybackTask(MoviePlayer moviePlayer, int i) {
        this.variant = i;
        this.player = moviePlayer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.variant;
        MoviePlayer moviePlayer = this.player;
        switch (i) {
            case 0:
                moviePlayer.listener.onPlaybackStarted(moviePlayer.getPosition());
                return;
            case 1:
                int position = moviePlayer.getPosition();
                PlayerSession session = moviePlayer.listener.session;
                session.tracker.update();
                RemoteEventDispatcher remoteEventDispatcher = session.dispatcher;
                // DispatchTask is posted instead of called, so the dispatch runs on the main
                // handler's thread.
                remoteEventDispatcher.mainHandler.post(new DispatchTask(remoteEventDispatcher, position, session.ratio, 6));
                return;
            case 2:
                moviePlayer.listener.onPlaybackPaused(moviePlayer.getPosition());
                return;
            case 3:
                moviePlayer.listener.onPlaybackResumed(moviePlayer.getPosition());
                return;
            default:
                // Clearing stallToken stops the watchdog; passing it as the postAtTime token lets
                // the handler remove all pending checks together by that token.
                if (moviePlayer.stallToken != null) {
                    if (SystemClock.uptimeMillis() <= moviePlayer.stallDeadline) {
                        // keep polling every 500 ms until the stall deadline passes
                        moviePlayer.handler.postAtTime(new PlaybackTask(moviePlayer, 4), moviePlayer.stallToken, SystemClock.uptimeMillis() + 500);
                        return;
                    } else {
                        // Once uptime passes stallDeadline, a single stall-timeout error is
                        // reported and no further check is posted.
                        moviePlayer.reportError(new PlayerError(ErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_ERROR_STALL_TIMEOUT, null, null, null));
                        return;
                    }
                }
                return;
        }
    }
}
