/*
 * Receives player events from the IVS message handler and turns them into UI changes on the owning
 * LivePlayerController and on the BaseLiveActivity reached through its holder. A finished request
 * clears buffering, and size changes are stored and applied. State changes show or hide overlays
 * and may restart playback from the HLS address. Errors pick either a toast or an HLS fallback.
 * Every error is reported to Crashlytics and ErrorReporter, whether or not the UI reacted.
 */
package unnamed;

import android.net.Uri;
import android.util.Size;

import com.amazonaws.ivs.player.ErrorType;
import com.amazonaws.ivs.player.Player;
import com.amazonaws.ivs.player.PlayerException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import tv.quasalia.android.R;
import tv.quasalia.media.player.IvsPlayerService;
import tv.quasalia.service.data.LiveMetaInfo;
import tv.quasalia.util.NetworkUtils;
import tv.quasalia.util.ViewUtilsKt;
import androidx.lifecycle.Lifecycle;

public final class IvsPlayerListener implements IvsPlayerService.IvsMessageHandler.Listener {
    public final LivePlayerController owner;

    public IvsPlayerListener(LivePlayerController livePlayerController) {
        this.owner = livePlayerController;
    }

    @Override // tv.quasalia.media.player.IvsPlayerService.IvsMessageHandler.Listener
    public final void onRequestFinish() {
        this.owner.setBuffering(false);
    }

    @Override // tv.quasalia.media.player.IvsPlayerService.IvsMessageHandler.Listener
    public final void onVideoSizeChanged(int i, int i2) {
        LivePlayerController livePlayerController = this.owner;
        Size size = new Size(i, i2);
        // The size is stored before it is applied, so the started-state branch can apply it again
        // later.
        livePlayerController.videoSize = size;
        livePlayerController.applyVideoSize(size);
    }

    @Override // tv.quasalia.media.player.IvsPlayerService.IvsMessageHandler.Listener
    public final void onStateChanged(Player.State newState) {
        // Branches on the state's ordinal. Ordinal 0 shows a connection-failure message, 1 marks
        // playback as started, 3 shows a no-connection message only when the network is down, 4
        // runs the end-of-stream handling, and any other ordinal is ignored.
        int ordinal = newState.ordinal();
        LivePlayerController livePlayerController = this.owner;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        return;
                    }
                    ProviderHolder holder = (ProviderHolder) livePlayerController.getHolder();
                    BaseLiveActivity baseLiveActivity = holder.provider;
                    baseLiveActivity.binding.overlay.hide();
                    // If the live info reports the broadcast finished, only the finish dialog is
                    // shown. Otherwise a failure message appears, an IVS-served stream is replayed
                    // from its HLS address, and an error toast follows.
                    if (baseLiveActivity.liveInfo.isFinished()) {
                        baseLiveActivity.showFinishDialog(true);
                        return;
                    }
                    baseLiveActivity.binding.overlay.showMessage(baseLiveActivity.getString(R.string.failed_connect_to_server));
                    if (LiveMetaInfo.BroadcastServerType.IVS == baseLiveActivity.metaInfo.broadcastServer) {
                        BaseLiveActivity.playStream(baseLiveActivity, Uri.parse(baseLiveActivity.metaInfo.hls));
                    }
                    ViewUtilsKt.showErrorToast(baseLiveActivity, baseLiveActivity.getString(R.string.error_servercheck_msg));
                    return;
                }
                if (NetworkUtils.isNetworkAvailable(livePlayerController)) {
                    return;
                }
                ProviderHolder holder = (ProviderHolder) livePlayerController.getHolder();
                BaseLiveActivity baseLiveActivity = holder.provider;
                baseLiveActivity.binding.overlay.showMessage(baseLiveActivity.getString(R.string.no_connection));
                return;
            }
            ProviderHolder holder = (ProviderHolder) livePlayerController.getHolder();
            BaseLiveActivity baseLiveActivity = holder.provider;
            baseLiveActivity.binding.overlay.hide();
            PlayerOverlayController playerOverlayController = baseLiveActivity.binding.playerOverlay;
            // The player overlay is marked not visible and sent event 139 before the started flag
            // is set through its property delegate.
            playerOverlayController.visible = false;
            playerOverlayController.onEvent(139);
            livePlayerController.startedDelegate.setValue(livePlayerController, LivePlayerController.PROPERTIES[3], Boolean.TRUE);
            // Applies the last size reported by onVideoSizeChanged, so the display matches the
            // dimensions already received.
            livePlayerController.applyVideoSize(livePlayerController.videoSize);
            return;
        }
        ProviderHolder holder = (ProviderHolder) livePlayerController.getHolder();
        BaseLiveActivity baseLiveActivity = holder.provider;
        baseLiveActivity.binding.overlay.showMessage(baseLiveActivity.getString(R.string.failed_connect_to_server));
    }

    @Override // tv.quasalia.media.player.IvsPlayerService.IvsMessageHandler.Listener
    public final void onError(PlayerException exception) {
        LivePlayerController livePlayerController = this.owner;
        // UI feedback happens only while the lifecycle is at least STARTED; the reporting at the
        // end runs in every case.
        if (livePlayerController.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            ProviderHolder holder = (ProviderHolder) livePlayerController.getHolder();
            holder.getClass();
            BaseLiveActivity baseLiveActivity = holder.provider;
            boolean notSupported = exception.getErrorType() == ErrorType.ERROR_NOT_SUPPORTED;
            // A network I/O error with code -1, or a not-available error with code 404, counts as
            // the stream being unavailable.
            boolean streamUnavailable = (exception.getErrorType() == ErrorType.ERROR_NETWORK_IO && exception.getCode() == -1) || (exception.getErrorType() == ErrorType.ERROR_NOT_AVAILABLE && exception.getCode() == 404);
            // Only that case on an IVS broadcast server falls back to the HLS address. Any other
            // error hides the overlay and shows a toast: the unsupported-media message for
            // ERROR_NOT_SUPPORTED, or the server-check message otherwise.
            if (LiveMetaInfo.BroadcastServerType.IVS == baseLiveActivity.metaInfo.broadcastServer && streamUnavailable) {
                BaseLiveActivity.playStream(baseLiveActivity, Uri.parse(baseLiveActivity.metaInfo.hls));
            } else {
                baseLiveActivity.binding.overlay.hide();
                if (notSupported) {
                    ViewUtilsKt.showErrorToast(baseLiveActivity, baseLiveActivity.getString(R.string.failed_to_play_media_error_msg));
                } else {
                    ViewUtilsKt.showErrorToast(baseLiveActivity, baseLiveActivity.getString(R.string.error_servercheck_msg));
                }
            }
        }
        FirebaseCrashlytics.getInstance().recordException(exception);
        ErrorReporter.log(exception, null);
    }
}
