/*
 * Bridges TRTC player events to the live viewer. Each handler reaches the LiveViewerFragment
 * through the host's player callback, and the video handlers also update the host's playing flag
 * and video size. Errors show or hide the loading view and either schedule a retry or show a
 * toast, depending on the broadcast server. SEI messages from the viewed user raise a shared
 * latest-timestamp value. The playing event and warning 2105 reset the loading UI and reapply the
 * current configuration.
 */
package unnamed;

import android.util.Size;

import com.tencent.live2.V2TXLivePlayer;

import tv.quasalia.media.player.trtc.TRTCPlayerService;
import tv.quasalia.service.data.LiveMetaInfo;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.trtc.TRTCSeiMessage;
import tv.quasalia.util.ViewUtilsKt;
import kotlin.reflect.KProperty;

public final class TrtcPlayerListener implements TRTCPlayerService.TRTCMessageHandler.Listener {
    public final LivePlayerController host;

    public TrtcPlayerListener(LivePlayerController livePlayerController) {
        this.host = livePlayerController;
    }

    @Override // tv.quasalia.media.player.trtc.TRTCPlayerService.TRTCMessageHandler.Listener
    public final void onError(int code, String message) {
        LiveViewerFragment fragment = ((LiveViewerPlayerCallback) this.host.getPlayerCallback()).fragment;
        // For code -8 the loading view is shown first, but on a non-TRTC server the next branch
        // hides it again.
        if (code == -8) {
            fragment.binding.loadingView.show(fragment.getString(2131952788));
        }
        // Only TRTC broadcasts retry, by posting retryRunnable after 2000 ms; other servers end
        // with a hidden loader and an error toast.
        if (LiveMetaInfo.BroadcastServerType.TRTC == fragment.liveMetaInfo.broadcastServer) {
            fragment.retryHandler.postDelayed(fragment.retryRunnable, 2000L);
        } else {
            fragment.binding.loadingView.hide();
            ViewUtilsKt.showErrorToast(fragment, fragment.getString(2131952259));
        }
        TRTCPlayerService.TRTCMessageHandler.Listener.super.onError(code, message);
    }

    @Override // tv.quasalia.media.player.trtc.TRTCPlayerService.TRTCMessageHandler.Listener
    public final void onReceiveSeiMessage(V2TXLivePlayer v2TXLivePlayer, TRTCSeiMessage tRTCSeiMessage) {
        LiveViewerFragment fragment = ((LiveViewerPlayerCallback) this.host.getPlayerCallback()).fragment;
        User user = fragment.user;
        // Only messages whose userId matches the fragment's user count; with no user set, every
        // message is ignored.
        if (user != null && tRTCSeiMessage.userId == user.id) {
            LiveSyncState syncState = fragment.liveSyncState;
            long timestamp = tRTCSeiMessage.timestamp;
            AtomicStateFlow flow = syncState.latestSeiTimestamp;
            Object current;
            long latest;
            // keep the newest timestamp, retrying until the swap succeeds
            do {
                current = flow.getValue();
                // Example: stored 1000 and message 900 keep 1000 and write it back; message 1200
                // writes 1200, so the value never decreases.
                latest = ((Number) current).longValue();
                if (timestamp > latest) {
                    latest = timestamp;
                }
            } while (!flow.compareAndSet(current, latest));
        }
    }

    @Override // tv.quasalia.media.player.trtc.TRTCPlayerService.TRTCMessageHandler.Listener
    public final void onRequestFinish() {
        // Marks the host's request as no longer active once the player reports the request
        // finished.
        this.host.setRequestActive(false);
    }

    @Override // tv.quasalia.media.player.trtc.TRTCPlayerService.TRTCMessageHandler.Listener
    public final void onVideoLoading(V2TXLivePlayer v2TXLivePlayer) {
        LivePlayerController livePlayerController = this.host;
        BooleanPropertyDelegate playingDelegate = livePlayerController.isPlayingDelegate;
        KProperty<?>[] properties = LivePlayerController.delegatedProperties;
        boolean playing = true;
        // playing is true only for a non-null player whose isPlaying() returns 1.
        if (v2TXLivePlayer == null || v2TXLivePlayer.isPlaying() != 1) {
            playing = false;
        }
        playingDelegate.setValue(livePlayerController, properties[4], playing);
        LiveViewerFragment fragment = ((LiveViewerPlayerCallback) livePlayerController.getPlayerCallback()).fragment;
        // The loading view is shown only while the live state is not finished.
        if (!fragment.liveState.isFinished()) {
            fragment.binding.loadingView.show(fragment.getString(2131952788));
        }
        TRTCPlayerService.TRTCMessageHandler.Listener.super.onVideoLoading(v2TXLivePlayer);
    }

    @Override // tv.quasalia.media.player.trtc.TRTCPlayerService.TRTCMessageHandler.Listener
    public final void onVideoPlaying(V2TXLivePlayer v2TXLivePlayer) {
        LivePlayerController livePlayerController = this.host;
        BooleanPropertyDelegate playingDelegate = livePlayerController.isPlayingDelegate;
        KProperty<?>[] properties = LivePlayerController.delegatedProperties;
        // The playing flag uses the same rule as onVideoLoading and is stored in delegated
        // property 4.
        playingDelegate.setValue(livePlayerController, properties[4], v2TXLivePlayer != null && v2TXLivePlayer.isPlaying() == 1);
        LiveViewerFragment fragment = ((LiveViewerPlayerCallback) livePlayerController.getPlayerCallback()).fragment;
        fragment.binding.loadingView.hide();
        PlayerOverlayState overlayState = fragment.binding.overlayState;
        // Clears the overlay's loading flag and notifies property 139 so that bound views refresh,
        // then reapplies the current configuration.
        overlayState.loading = false;
        overlayState.notifyPropertyChanged(139);
        fragment.applyConfiguration(fragment.getResources().getConfiguration());
        TRTCPlayerService.TRTCMessageHandler.Listener.super.onVideoPlaying(v2TXLivePlayer);
    }

    @Override // tv.quasalia.media.player.trtc.TRTCPlayerService.TRTCMessageHandler.Listener
    public final void onVideoResolutionChanged(V2TXLivePlayer v2TXLivePlayer, int width, int height) {
        LivePlayerController livePlayerController = this.host;
        Size size = new Size(width, height);
        // videoSize is stored before onVideoSizeChanged is called, so anything that reads it
        // during that callback sees the new size.
        livePlayerController.videoSize = size;
        livePlayerController.onVideoSizeChanged(size);
    }

    @Override // tv.quasalia.media.player.trtc.TRTCPlayerService.TRTCMessageHandler.Listener
    public final void onWarning(int code, String message) {
        // Here the interface default runs before the code check, whereas onError calls it last.
        TRTCPlayerService.TRTCMessageHandler.Listener.super.onWarning(code, message);
        // Warning 2105 gets the same UI reset as onVideoPlaying but leaves the playing flag
        // untouched.
        if (code == 2105) {
            LiveViewerFragment fragment = ((LiveViewerPlayerCallback) this.host.getPlayerCallback()).fragment;
            fragment.binding.loadingView.hide();
            PlayerOverlayState overlayState = fragment.binding.overlayState;
            overlayState.loading = false;
            overlayState.notifyPropertyChanged(139);
            fragment.applyConfiguration(fragment.getResources().getConfiguration());
        }
    }
}
