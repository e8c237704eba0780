package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;

import androidx.core.app.NotificationCompat;

import kotlin.Pair;

import tv.quasalia.R;
import tv.quasalia.media.player.IIvsPlayerService;
import tv.quasalia.media.player.IvsPlayerService;

/**
 * The live viewer's side of the IVS player service: it keeps what is to be pushed onto the service
 * (message handler, surface, stream) until {@link PlayerServiceConnection} binds it, and builds the
 * launch info (the intent that reopens the viewer, and the notification builder) that the service
 * shows while it runs in the foreground.
 *
 * Written from PlayerServiceConnection's calls; the rest of the controller (TRTC/HLS listeners,
 * its delegated properties, close) comes with the live viewer.
 */
public final class LivePlayerController {

    /** The activity that shows the live; its intent reopens it from the notification. */
    private final Activity activity;

    /** The bound service, or null while it is not connected. */
    public IIvsPlayerService playerService;

    /** Receives the service's player events (an IvsPlayerService.IvsMessageHandler). */
    public final Handler messageHandler;

    /** The texture of the player view, once it is available. */
    public SurfaceTexture surfaceTexture;

    /** Set when a stream was asked for before the service was bound. */
    public boolean streamRequested;

    /** The stream to play once the service is bound. */
    public Uri streamUri;

    public LivePlayerController(Activity activity, Handler messageHandler) {
        super();
        this.activity = activity;
        this.messageHandler = messageHandler;
    }

    /**
     * The launch info for {@code service}: the intent that reopens this live, and a notification
     * builder on the default channel.
     */
    public final Pair<Intent, NotificationCompat.Builder> buildLaunchInfo(IvsPlayerService service) {
        // Tapping the notification reopens this same live.
        Intent intent = new Intent(this.activity.getIntent());
        NotificationCompat.Builder builder = NotificationChannelType.DefaultChannel.builder(service);
        builder.setContentTitle(this.activity.getTitle());
        builder.setContentText(service.getString(R.string.live_name));
        builder.setColor(this.activity.getResources().getColor(R.color.quasalia_red, null));
        return new Pair<>(intent, builder);
    }
}
