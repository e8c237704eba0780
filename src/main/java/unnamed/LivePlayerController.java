package unnamed;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.util.Size;

import androidx.core.app.NotificationCompat;

import kotlin.Pair;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import tv.quasalia.R;
import tv.quasalia.android.BaseActivity;
import tv.quasalia.media.player.IIvsPlayerService;
import tv.quasalia.media.player.IvsPlayerService;

/**
 * The live viewer's player side, the base of BaseLiveActivity: it keeps what is to be pushed onto
 * the IVS player service (message handler, surface, stream) until {@link PlayerServiceConnection}
 * binds it, builds the launch info (the intent that reopens the viewer, and the notification
 * builder) that the service shows while it runs in the foreground, and gets the service's player
 * events through {@link IvsPlayerListener}.
 *
 * Written from its callers (PlayerServiceConnection, IvsPlayerListener); the rest of the
 * controller (TRTC/HLS listeners, its other delegated properties, close) is not in the build.
 */
public abstract class LivePlayerController extends BaseActivity {

    /** The player's delegated properties as IvsPlayerListener sets them (index 3: started; GUESS: the other names). */
    public static final KProperty[] PROPERTIES = {
            property("buffering"), property("enhanced"), property("playing"), property("started"), property("paused")};

    private static KProperty property(String name) {
        return Reflection.mutableProperty1(new MutablePropertyReference1Impl(LivePlayerController.class, name, "get" + Character.toUpperCase(name.charAt(0)) + name.substring(1) + "()Z", 0));
    }

    /** The bound service, or null while it is not connected. */
    /** The streamer whose live is shown: the "user" extra, or the saved state's after a recreation; null before. */
    public tv.quasalia.service.data.User hostUser;

    /** The signed-in viewer with its coins (the gift list's answer); null until the gift list loaded. */
    public tv.quasalia.service.data.User currentUser;

    public IIvsPlayerService playerService;

    /** The entered live's gift sender (the socket handler shares each arrived L1 gift with it); null before the entry. */
    public GiftSender sharedStreamHelper;

    /** The gift box's level queue (the socket handler's box levels; the live entry makes it again and hands it to the box). */
    public ThrottledEventQueue clickHandler = new ThrottledEventQueue();

    /** Receives the service's player events (an IvsPlayerService.IvsMessageHandler). */
    public final Handler messageHandler = new IvsPlayerService.IvsMessageHandler(new IvsPlayerListener(this));

    /** The texture of the player view, once it is available. */
    public SurfaceTexture surfaceTexture;

    /** Set when a stream was asked for before the service was bound. */
    public boolean streamRequested;

    /** The stream to play once the service is bound. */
    public Uri streamUri;

    /** The video's last known size, applied again once the player started. */
    public Size videoSize;

    /** Whether the player waits for its stream (a finished request ends it). */
    public boolean buffering;

    /** Whether the player has started playing (PROPERTIES[3]). */
    public final ObservableProperty<Boolean> startedDelegate = new ObservableProperty<Boolean>(Boolean.FALSE) {
    };

    /** The started flag's delegate as LiveActivityTask names it (with DelegatedProperties.PROPERTIES[3]). */
    public final ObservableProperty<Boolean> playerStateDelegate = startedDelegate;

    public void setBuffering(boolean buffering) {
        this.buffering = buffering;
    }

    /** What reaches the live screen (a ProviderHolder of the viewer). */
    public abstract LiveActivityProvider getHolder();

    /** Lays the video out for {@code size} (null: not known yet). */
    public abstract void applyVideoSize(Size size);

    /**
     * The launch info for {@code service} (the IVS, HLS or TRTC player service): the intent that
     * reopens this live, and a notification builder on the default channel.
     */
    public final Pair<Intent, NotificationCompat.Builder> buildLaunchInfo(android.app.Service service) {
        // Tapping the notification reopens this same live.
        Intent intent = new Intent(getIntent());
        NotificationCompat.Builder builder = NotificationChannelType.DefaultChannel.builder(service);
        builder.setContentTitle(getTitle());
        builder.setContentText(service.getString(R.string.live_name));
        builder.setColor(getResources().getColor(R.color.quasalia_red, null));
        builder.setContentIntent(PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return new Pair<>(intent, builder);
    }
}
