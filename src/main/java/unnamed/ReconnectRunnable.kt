/*
 * Runs deferred reconnect handling for the live broadcast screen. Kind 0 asks whether to
 * reconnect, and any other kind only shows message as a toast. For kind 0, a paused activity just
 * records that the dialog is pending. Otherwise karaoke playback is stopped and its playing state,
 * progress and music state are reset before the confirm dialog opens.
 */
package unnamed

import tv.quasalia.media.KaraokeSession
import tv.quasalia.util.CrashlyticsLogger
import tv.quasalia.util.showNormalToast

class ReconnectRunnable(private val presenter: LiveBroadcastActivity2, private val message: String, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                if (presenter.isFinishingOrDestroyed())
                    return
                // While paused, nothing is shown. The flags only record that the dialog is still
                // owed and has not been displayed.
                if (presenter.isPaused) {
                    presenter.pendingReconnectDialog = true
                    presenter.reconnectDialogShown = false
                } else {
                    presenter.pendingReconnectDialog = false
                    if (KaraokeSession.isPlaying) {
                        KaraokeSession.isPlaying = false
                        presenter.mediaController().musicPlayPause(false)
                        CrashlyticsLogger.log("showReconnectConfirmDialog mediaController.playPause false")
                        presenter.karaokeViewModel().playingState.update(false)
                        presenter.karaokeViewModel().progress.reset()
                        presenter.updateMusicState(null, false)
                    }
                    presenter.showConfirmDialog(message, ReconnectCallback(presenter, 3), ReconnectCallback(presenter, 4), Callback(presenter, 1))
                }
            }
            else -> presenter.showNormalToast(message, 1)
        }
    }
}
