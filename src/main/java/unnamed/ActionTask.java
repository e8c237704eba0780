/*
 * Bundles an action, picked by kind, with an owner object, a data object and an int, and runs it
 * when invoked as a Kotlin Function0. Kinds 0 and 1 hand a new body built from data and number to
 * pt7.P with the owner's scope. Kind 2 builds one object descriptor per enum element. Kind 3
 * starts a mirroring broadcast from the activity, and any other kind forwards a team to the
 * ranking view's listener. The first constructor always sets kind 2, the others take kind from
 * their last argument, and all fields are fixed at construction.
 */
package unnamed;

import android.app.Notification;
import android.content.Intent;
import android.os.Parcelable;
import android.view.KeyEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import tv.quasalia.android.MirroringBroadcastActivity;
import tv.quasalia.service.MirroringBroadcastService;
import tv.quasalia.service.data.GameTitle;
import tv.quasalia.service.data.LivePrepareData;
import tv.quasalia.service.data.LiveTeam;
import tv.quasalia.widget.TeamRankingListView;
import kotlinx.coroutines.CoroutineScope;
import androidx.core.app.NotificationCompat;
import androidx.compose.foundation.gestures.ScrollableState;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;

public final class ActionTask implements Function0 {
    /**
     * Receiver of the action: a coroutine scope, a name prefix, an activity or a ranking view,
     * cast in invoke according to kind.
     */
    public final Object owner;
    public final Object data;
    /**
     * Descriptor count for kind 2, a value stored in the broadcast settings for kind 3, and the
     * row for the ranking kind; kinds 0 and 1 pass it to their coroutine bodies.
     */
    public final int number;
    /**
     * Chooses the branch in invoke; it must match the runtime types of owner and data, or the
     * casts there throw ClassCastException.
     */
    public final int kind;

    /**
     * Fixes kind 2, so number is the descriptor count and data is the enum whose element names are
     * read.
     */
    public ActionTask(int i, String str, EnumDescriptor uq3Var) {
        this.kind = 2;
        this.owner = str;
        this.data = uq3Var;
        this.number = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Stays null unless kind 3 finds a bound service; the null checks below then skip the
        // foreground and live steps.
        MirroringBroadcastService service = null;
        Unit unit = Unit.INSTANCE;
        int i2 = this.number;
        Object obj = this.data;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                // The result of pt7.P is discarded and Unit is returned.
                pt7.P((CoroutineScope) obj2, null, null, new DelayedActionLambda(0, (Processor) obj, i2), 3);
                return unit;
            case 1:
                CoroutineScope coroutineScope = (CoroutineScope) obj2;
                ProductRepository productRepository = (ProductRepository) obj;
                pt7.P(coroutineScope, null, null, new ProductAction(i2, productRepository, null), 3);
                return unit;
            case 2:
                String str = (String) obj2;
                EnumDescriptor descriptor = (EnumDescriptor) obj;
                // A count of zero returns an empty array; a negative count throws
                // NegativeArraySizeException.
                SerialDescriptor[] descriptors = new SerialDescriptor[i2];
                for (int i3 = 0; i3 < i2; i3++) {
                    // Each name is prefix, dot, element name, so "Foo" and "bar" give "Foo.bar".
                    // descriptor needs at least number elements.
                    descriptors[i3] = SerialDescriptorsKt.buildSerialDescriptor(str + '.' + descriptor.getElementName(i3), StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> unit);
                }
                // Unlike the other kinds, this one returns the built array, not Unit.
                return descriptors;
            case 3:
                MirroringBroadcastActivity mirroringBroadcastActivity = (MirroringBroadcastActivity) obj2;
                Intent intent = (Intent) obj;
                // -1 is the platform's unspecified orientation, so any locked orientation is
                // released before the broadcast settings are built.
                mirroringBroadcastActivity.setRequestedOrientation(-1);
                LiveRoomViewModel2 liveRoomViewModel = mirroringBroadcastActivity.getViewModel();
                // GUESS: the status slot is the view model's isPortrait, the only Boolean slot the activity names.
                liveRoomViewModel.get_orientation().postValue(Boolean.FALSE);
                // A null mirroring name becomes the empty string, so the settings never hold null
                // for it.
                String str2 = (String) liveRoomViewModel.get_mirroringName().getValue();
                if (str2 == null) {
                    str2 = "";
                }
                // Settings carry number, the intent, the name, and the room and game-title ids
                // read from the view model.
                LivePrepareData mirrorSettings = new LivePrepareData(i2, intent, str2, liveRoomViewModel.getRoomId(), liveRoomViewModel.getGameTitle().getGameTitleId());
                MirroringBinder serviceHolder = liveRoomViewModel.getMirroringConnection();
                if (serviceHolder != null) {
                    service = serviceHolder.service;
                }
                // Without a connection or a bound service, only the orientation and status changes
                // above take effect.
                if (service != null) {
                    GameTitle currentGameTitle = liveRoomViewModel.getGameTitle();
                    service.setGameTitle(currentGameTitle);
                }
                if (service != null) {
                    String str3 = service.getNotificationChannelId();
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(service, str3);
                    builder.setSmallIcon(tv.quasalia.R.drawable.ic_notification);
                    builder.setOngoing(true);
                    builder.setContentTitle("");
                    builder.setContentText("");
                    Notification build = builder.build();
                    // Foreground status is requested before startLive, so the service already
                    // shows its ongoing notification when the broadcaster begins;
                    // Integer.MAX_VALUE serves as the notification id.
                    service.startForeground(Integer.MAX_VALUE, build);
                    service.getBroadcaster().startLive(mirrorSettings);
                }
                return unit;
            default:
                // Any kind other than 0 to 3 lands here and casts owner to the ranking view and
                // data to a team.
                TeamRankingListView teamRankingListView = (TeamRankingListView) obj2;
                LiveTeam team = (LiveTeam) obj;
                TeamRankingListener rankingListener = teamRankingListView.getListener();
                // With no listener the ranking update is dropped. Otherwise the row is set
                // before the team is passed on.
                if (rankingListener != null) {
                    rankingListener.setRow(i2);
                    rankingListener.showTeam(team);
                }
                return unit;
        }
    }

    /**
     * Takes kind as given; fits the kinds whose owner is a coroutine scope.
     */
    public ActionTask(CoroutineScope coroutineScope, ScrollableState playbackControl, int i, int i2) {
        this.kind = i2;
        this.owner = coroutineScope;
        this.data = playbackControl;
        this.number = i;
    }

    /**
     * Takes kind as given; fits owners that implement KeyEvent.Callback, as an activity or a view
     * does, with Parcelable data.
     */
    public ActionTask(KeyEvent.Callback callback, int i, Parcelable parcelable, int i2) {
        this.kind = i2;
        this.owner = callback;
        this.number = i;
        this.data = parcelable;
    }
}
