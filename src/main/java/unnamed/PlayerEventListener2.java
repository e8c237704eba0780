package unnamed;

import android.text.TextUtils;
import android.util.Size;
import android.view.TextureView;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.Iterator;
import java.util.List;

import tv.quasalia.media.player.HlsExoPlayerService;
import androidx.lifecycle.LiveData;

public final class PlayerEventListener2 implements HlsExoPlayerService.MessageHandler.Listener {
    public final LivePlayerController viewModel;

    public PlayerEventListener2(LivePlayerController livePlayerController) {
        this.viewModel = livePlayerController;
    }

    /**
     * The cause type picks the message. qm5 is tested only after om5 has matched, and a cause of
     * any other type changes nothing.
     */
    @Override
    public final void onPlayerError(w24 error) {
        Throwable cause = error.getCause();
        LivePlayerController livePlayerController = this.viewModel;
        if (cause instanceof ag5) {
            Iterator<ItemHolder2> it = ((List<ItemHolder2>) livePlayerController.c0()).iterator();
            while (it.hasNext()) {
                ItemHolder2 next = it.next();
                // Only a holder that is already enabled gets the message. Every holder ends up
                // enabled, so the first occurrence only enables it.
                if (next.enabled) {
                    next.name = next.source.getString(2131952863);
                }
                next.enabled = true;
            }
            return;
        }
        // Any om5 that is not a qm5 sets the same message on every holder.
        if (cause instanceof om5) {
            if (!(cause instanceof qm5)) {
                Iterator<ItemHolder2> it2 = ((List<ItemHolder2>) livePlayerController.c0()).iterator();
                while (it2.hasNext()) {
                    ItemHolder2 next2 = it2.next();
                    next2.name = next2.source.getString(2131952842);
                }
                return;
            }
            // Only a c value of 403 is handled. A qm5 with any other value leaves every holder
            // unchanged.
            if (((qm5) cause).c == 403) {
                Iterator<ItemHolder2> it3 = ((List<ItemHolder2>) livePlayerController.c0()).iterator();
                while (it3.hasNext()) {
                    ItemHolder2 next3 = it3.next();
                    LivePlayerFragment page = next3.source;
                    // When page.L reports finished, the finish dialog is shown and the name is
                    // left alone.
                    if (page.L.isFinished()) {
                        page.showFinishDialog(true);
                    } else {
                        next3.name = page.getString(2131952841);
                    }
                }
                return;
            }
            return;
        }
        if (cause instanceof sn0) {
            Iterator<ItemHolder2> it4 = ((List<ItemHolder2>) livePlayerController.c0()).iterator();
            while (it4.hasNext()) {
                ItemHolder2 next4 = it4.next();
                next4.name = next4.source.getString(2131952789);
            }
        }
    }

    /**
     * z2 is true only while z is set and the state is 2 or 3. It is stored through s under E[2].
     */
    @Override
    public final void onPlayerStateChanged(boolean z, int i) {
        boolean z2;
        if (z && (i == 3 || i == 2)) {
            z2 = true;
        } else {
            z2 = false;
        }
        LivePlayerController livePlayerController = this.viewModel;
        livePlayerController.s.h(livePlayerController, LivePlayerController.E[2], z2);
        Iterator<ItemHolder2> it = ((List<ItemHolder2>) livePlayerController.c0()).iterator();
        while (it.hasNext()) {
            ItemHolder2 next = it.next();
            LivePlayerFragment page = next.source;
            // State 1 calls j0 only when K0 is set. State 2 passes the name to w0.f, or a fallback
            // string when the name is null or empty. State 3 clears the name and enabled, calls
            // w0.e and sets n to false on the overlay. Any other state does nothing.
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        next.name = null;
                        next.enabled = false;
                        page.binding.w0.e();
                        PlayerOverlayController playerOverlayController = page.binding.T0;
                        playerOverlayController.n = false;
                        playerOverlayController.b(139);
                    }
                } else {
                    String str = next.name;
                    if (TextUtils.isEmpty(str)) {
                        str = page.getString(2131952788);
                    }
                    page.binding.w0.f(str);
                }
            } else if (page.K0) {
                page.j0();
            }
        }
    }

    /**
     * Follows the same rule as the ag5 error: only holders already enabled get the message, then
     * all of them become enabled.
     */
    @Override
    public final void onPlaylistStuck() {
        Iterator<ItemHolder2> it = ((List<ItemHolder2>) this.viewModel.c0()).iterator();
        while (it.hasNext()) {
            ItemHolder2 next = it.next();
            if (next.enabled) {
                next.name = next.source.getString(2131952863);
            }
            next.enabled = true;
        }
    }

    @Override
    public final void onPrepared() {
        LivePlayerController livePlayerController = this.viewModel;
        LiveData serviceData = livePlayerController.i;
        // The service is read twice, and the second read is checked for null again before it is
        // used.
        HlsExoPlayerService service = (HlsExoPlayerService) serviceData.getValue();
        if (service != null) {
            ExoPlayer player = service.getPlayer();
            if (player != null) {
                HlsExoPlayerService currentService = (HlsExoPlayerService) serviceData.getValue();
                if (currentService != null) {
                    // The ActionRunner2 with kind 16 is started through ofb before any page gets
                    // the player.
                    ActionRunner2 action = new ActionRunner2(livePlayerController, currentService, 16);
                    new ofb(action).start();
                    // Attach the player to every page that has none yet
                    Iterator<ItemHolder2> it = ((List<ItemHolder2>) livePlayerController.c0()).iterator();
                    while (it.hasNext()) {
                        LivePlayerFragment page = it.next().source;
                        if (page.P == null) {
                            page.P = player;
                            TextureView textureView = page.binding.z0;
                            ((k34) player).v(textureView);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onRequestFinish() {
        this.viewModel.p = true;
        this.viewModel.setBuffering(false);
    }

    @Override
    public final void onVideoSizeChanged(int i, int i2) {
        // The size is stored in e before i0 is called with it.
        Size size = new Size(i, i2);
        this.viewModel.videoSize = size;
        this.viewModel.applyVideoSize(size);
    }
}
