/*
 * Turns live-state events from a MirroringBroadcaster into actions on a MirroringBroadcastService:
 * values posted to its LiveData fields, comments queued on it, runnables posted to its main
 * handler, and stopSelf calls. Connection failures become BroadcastError values on toastLiveData.
 * A successful connection registers the service's event receiver, queues system comments and
 * publishes the current mission. Either disconnection outcome posts to messageLiveData and stops
 * the service, and the rtmpFailureReported flag limits RTMP failure handling to once per callback
 * instance.
 */
package unnamed;

import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;

import tv.quasalia.R;
import tv.quasalia.media.broadcast.MirroringBroadcaster;
import tv.quasalia.media.exporter.MirroringBroadcastMuxer;
import tv.quasalia.service.MirroringBroadcastService;
import tv.quasalia.service.data.LiveComment;
import tv.quasalia.service.data.LiveEndResponse;
import tv.quasalia.service.data.mission.UserCurrentMissionBroadcaster;
import tv.quasalia.util.JsonUtils;

public final class MirroringStateCallback implements MirroringBroadcaster.LiveStateCallback {

    public final MirroringBroadcastService service;

    // Set once the first RTMP failure has been handled; later failures are ignored.
    public boolean rtmpFailureReported;

    public MirroringStateCallback(MirroringBroadcastService mirroringBroadcastService) {
        this.service = mirroringBroadcastService;
    }

    @Override // tv.quasalia.media.broadcast.MirroringBroadcaster.LiveStateCallback
    public void onConnectionFailed(MirroringBroadcaster broadcaster, RequestResult error) {
        String str;
        // These getClass calls throw NullPointerException for a null broadcaster or error before
        // any state changes.
        broadcaster.getClass();
        error.getClass();
        MirroringBroadcastService service = this.service;
        MutableLiveData observableField = service.toastLiveData;
        // Only a WrappedError whose cause has code 403 becomes SELECT_GAME_INVALIDATED, with text
        // from extractErrorMessageIfExist on the response body, given the invalidated-game title
        // as its second argument; every other error becomes a plain CONNECTION_FAILED.
        if ((error instanceof WrappedError) && ((WrappedError) error).cause.getCode() == 403) {
            str = JsonUtils.extractErrorMessageIfExist(((WrappedError) error).cause.getBody(), service.getApplication().getString(R.string.error_dialog_title_select_game_invalidated));
            str.getClass();
            BroadcastErrorType broadcastErrorType = BroadcastErrorType.SELECT_GAME_INVALIDATED;
            observableField.postValue(new BroadcastError(broadcastErrorType, str));
            return;
        }
        BroadcastErrorType broadcastErrorType2 = BroadcastErrorType.CONNECTION_FAILED;
        observableField.postValue(new BroadcastError(broadcastErrorType2));
    }

    @Override // tv.quasalia.media.broadcast.MirroringBroadcaster.LiveStateCallback
    public void onConnectionFailedRtmp(MirroringBroadcastMuxer mirroringBroadcastMuxer) {
        mirroringBroadcastMuxer.getClass();
        if (this.rtmpFailureReported) {
            return;
        }
        this.rtmpFailureReported = true;
        MirroringBroadcastService service = this.service;
        // A null lifecycle state maps to -1, so it never matches case 1 of the enum switch table.
        AppLifecycleState value = (AppLifecycleState) ((MutableLiveData) service.stateHolder.state).getValue();
        // When the current state matches case 1 the failure is shown as a DISCONNECT error; in any
        // other state MirroringServiceRunnable with selector 0 runs on the main thread instead.
        if ((value == null ? -1 : hf8.$SwitchMap$unnamed$AppLifecycleState[value.ordinal()]) == 1) {
            service.toastLiveData.postValue(new BroadcastError(BroadcastErrorType.DISCONNECT));
            return;
        }
        service.mainHandler.post(new MirroringServiceRunnable(service, 0));
    }

    @Override // tv.quasalia.media.broadcast.MirroringBroadcaster.LiveStateCallback
    public void onConnectionSuccess(MirroringBroadcaster broadcaster) {
        broadcaster.getClass();
        List list = MirroringBroadcastService.ENTRIES;
        MirroringBroadcastService service = this.service;
        LocalBroadcastManager eventManager2 = service.getEventManager();
        // The service's eventListener starts receiving the actionIsActive local broadcast only
        // once a connection has succeeded.
        eventManager2.registerReceiver(service.eventListener, new IntentFilter("tv.quasalia.service.MirroringBroadcastService.actionIsActive"));
        Object systemService = service.getApplicationContext().getSystemService("wifi");
        systemService.getClass();
        WifiManager wifiManager = (WifiManager) systemService;
        // With Wi-Fi switched off, an extra low-level alert about searching for a network is
        // queued ahead of the other comments.
        if (!wifiManager.isWifiEnabled()) {
            LiveComment.Companion companion = LiveComment.Companion;
            String string = service.getApplicationContext().getString(R.string.error_dialog_title_network_connection_searching);
            string.getClass();
            service.enqueueComment(companion.fromSystemAlertLowMessage(string));
        }
        LiveComment.Companion companion2 = LiveComment.Companion;
        String string2 = service.getApplication().getString(R.string.toast_live_terminate_start);
        string2.getClass();
        service.enqueueComment(companion2.fromSystemAlertLowMessage(string2));
        String systemMessage = service.getApplication().getString(R.string.toast_live_proceeding_of_function);
        systemMessage.getClass();
        // This comment is built from the resource id itself, after the terminate-start alert
        // queued above.
        service.enqueueComment(companion2.fromSystemMessage(R.string.toast_live_proceeding_of_function));
        UserCurrentMissionBroadcaster value = (UserCurrentMissionBroadcaster) broadcaster.getUserCurrentMissionBroadcaster().getValue();
        // With a current mission, it is posted to eventLiveData at once; 1000 ms later the service
        // receives the mission's comment, when it has one, and then the mission itself, both
        // runnables queued in that order on the main handler.
        if (value != null) {
            MutableLiveData observableField = service.eventLiveData;
            Handler handler = service.mainHandler;
            observableField.postValue(value);
            String comment = value.getComment();
            if (comment != null) {
                handler.postDelayed(new TargetStringRunnable(service, comment, 21), 1000L);
            }
            handler.postDelayed(new TargetValueRunnable(service, value, 24), 1000L);
        }
        // Posting null replaces any earlier BroadcastError on toastLiveData after a successful
        // connection.
        service.toastLiveData.postValue(null);
    }

    @Override // tv.quasalia.media.broadcast.MirroringBroadcaster.LiveStateCallback
    public void onDisconnectionFailed(MirroringBroadcaster broadcaster, RequestResult error) {
        broadcaster.getClass();
        error.getClass();
        MirroringBroadcastService service = this.service;
        // A failed disconnection posts null to messageLiveData, whereas a successful one posts the
        // LiveEndResponse; both then stop the service.
        service.messageLiveData.postValue(null);
        service.stopSelf();
    }

    @Override // tv.quasalia.media.broadcast.MirroringBroadcaster.LiveStateCallback
    public void onDisconnectionSuccess(MirroringBroadcaster broadcaster, LiveEndResponse liveEndResponse) {
        broadcaster.getClass();
        liveEndResponse.getClass();
        MirroringBroadcastService service = this.service;
        service.messageLiveData.postValue(liveEndResponse);
        service.stopSelf();
    }

    @Override // tv.quasalia.media.broadcast.MirroringBroadcaster.LiveStateCallback
    public void onStopMediaProjection(MirroringBroadcaster broadcaster) {
        broadcaster.getClass();
        MirroringBroadcastService service = this.service;
        // If the service has not started yet, MirroringServiceRunnable with selector 1 is posted
        // first; endLive runs in either case.
        if (!service.hasStarted) {
            service.mainHandler.post(new MirroringServiceRunnable(service, 1));
        }
        broadcaster.endLive();
    }
}
