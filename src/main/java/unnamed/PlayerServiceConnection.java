/*
 * Connects a LivePlayerController to its player service. On connect, the binder is stored in the
 * controller, the controller's message handler is set, and a Surface is built from any surface
 * texture the controller already holds. When a stream was requested and a URI is set, the stream
 * goes to the service, followed by launch info built from the service. On disconnect, the
 * reference is cleared.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.view.Surface;

import tv.quasalia.media.player.IIvsPlayerService;
import tv.quasalia.media.player.IvsPlayerService;
import kotlin.Pair;

public final class PlayerServiceConnection implements ServiceConnection {

    public final LivePlayerController player;

    public PlayerServiceConnection(LivePlayerController player) {
        super();
        this.player = player;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        componentName.getClass();
        iBinder.getClass();
        // The cast works only when the binder object itself implements IIvsPlayerService;
        // otherwise it throws ClassCastException.
        IIvsPlayerService boundService = (IIvsPlayerService) iBinder;

        LivePlayerController player = this.player;
        player.playerService = boundService;
        boundService.setMessageHandler(player.messageHandler);

        if (player.surfaceTexture != null) {
            IIvsPlayerService ivsPlayerService = player.playerService;
            if (ivsPlayerService != null) {
                ivsPlayerService.setSurface(new Surface(player.surfaceTexture));
            }
        }

        if (player.streamRequested) {
            Uri obj = player.streamUri;
            if (obj != null) {
                IIvsPlayerService s = player.playerService;
                if (s != null) {
                    s.setStream(obj);
                }
                IIvsPlayerService current = player.playerService;
                if (current != null) {
                    IvsPlayerService service = current.retrieveService();
                    if (service != null) {
                        try {
                            // A ClassCastException here is logged, and the method ends without
                            // setting launch info.
                            Pair launchInfo = player.buildLaunchInfo(service);
                            IIvsPlayerService target = player.playerService;
                            if (target != null) {
                                target.setLaunchInfo(launchInfo);
                                return;
                            }
                        } catch (ClassCastException e) {
                            AppLog.logException(e, e.getMessage());
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        componentName.getClass();
        AppLog.tree().log("onServiceDisconnected > componentName : " + componentName);
        // The next connect repeats the full setup in onServiceConnected.
        this.player.playerService = null;
    }

}
