/*
 * Receives room events from the real-time audio and video SDK and mirrors them into a shared
 * EglRendererState: the inRoom and peerConnected flags, the last reported network quality, and,
 * through its handlers, the broadcast activity's view model. When present, the connection handler
 * holds one reconnect job started on connection loss and cancelled on recovery, and drives the
 * poor-network flag. The video handler starts remote playback when a user's video becomes
 * available and launches a wait task when it is lost. Without handlers, callbacks only log and
 * update the state fields.
 */
package unnamed;
import androidx.lifecycle.ViewModelKt;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.Job;

public final class TrtcRoomListener extends TRTCCloudListener {
    public final EglRendererState roomState;

    public TrtcRoomListener(EglRendererState eglRendererState) {
        super();
        this.roomState = eglRendererState;
    }

    @Override
    public final void onConnectOtherRoom(String str, int i, String str2) {
        // Linking to another room counts as a peer connection, as does a remote user entering;
        // leaving, unlinking and exiting the room clear it.
        this.roomState.peerConnected = true;
    }

    @Override
    public final void onConnectionLost() {
        super.onConnectionLost();
        LogHub.get().info("onConnectionLost");
        EglRendererState eglRendererState = this.roomState;
        TrtcCallbackHandler delegatingHolder = eglRendererState.connectionHandler;
        if (delegatingHolder != null) {
            LiveBroadcastActivity2 liveBroadcastActivity2 = (LiveBroadcastActivity2) delegatingHolder.owner;
            Job launchedTask = (Job) delegatingHolder.value;
            // An earlier job is reused rather than replaced, so repeated loss events before
            // recovery do not launch further tasks.
            if (launchedTask == null) {
                launchedTask = ViewUtils2.launch$default(ComposeHelpers.lifecycleScope(liveBroadcastActivity2), null, null, new LiveTask(delegatingHolder, liveBroadcastActivity2, null, 19), 3);
            }
            delegatingHolder.value = launchedTask;
            FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
            // Each loss is reported to Crashlytics as a non-fatal exception, even when the job is
            // reused.
            instance.recordException(new Exception("TRTCLocalConnectionLost"));
        }
    }

    @Override
    public final void onConnectionRecovery() {
        super.onConnectionRecovery();
        LogHub.get().info("onConnectionRecovery");
        EglRendererState eglRendererState = this.roomState;
        TrtcCallbackHandler delegatingHolder = eglRendererState.connectionHandler;
        if (delegatingHolder != null) {
            Job launchedTask = (Job) delegatingHolder.value;
            if (launchedTask != null) {
                // Cancelling and clearing the job lets the next loss start a fresh task.
                launchedTask.cancel(null);
            }
            delegatingHolder.value = null;
            FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
            instance.recordException(new Exception("TRTCLocalConnectionRecovery"));
        }
    }

    @Override
    public final void onDisConnectOtherRoom(int i, String str) {
        this.roomState.peerConnected = false;
    }

    @Override
    public final void onEnterRoom(long j) {
        EglRendererState eglRendererState = this.roomState;
        eglRendererState.inRoom = true;
        LogHub.get().info("onEnterRoom result: " + j);
        // Only a positive result applies the mute image, and only when one has been set.
        if (j > 0) {
            Bitmap bitmap = eglRendererState.muteImage;
            if (bitmap != null) {
                eglRendererState.trtcCloud.setVideoMuteImage(bitmap, 5);
            }
        }
    }

    @Override
    public final void onError(int i, String str, Bundle bundle) {
        LogHub.get().error("onError errCode: " + i + ", errMsg: " + str + ", extraInfo: " + bundle);
    }

    @Override
    public final void onExitRoom(int i) {
        EglRendererState eglRendererState = this.roomState;
        eglRendererState.inRoom = false;
        LogHub.get().info("onExitRoom result: " + i);
        // Exiting clears peerConnected as well as inRoom.
        eglRendererState.peerConnected = false;
    }

    @Override
    public final void onNetworkQuality(TRTCCloudDef.TRTCQuality tRTCQuality, ArrayList arrayList) {
        super.onNetworkQuality(tRTCQuality, arrayList);
        LogHub.get().info("onNetworkQuality localQuality > " + (tRTCQuality != null ? Integer.valueOf(tRTCQuality.quality) : null));
        if (tRTCQuality != null) {
            int i = tRTCQuality.quality;
            EglRendererState eglRendererState = this.roomState;
            // Repeated reports of the same quality do nothing beyond the log line above.
            if (i != eglRendererState.lastQuality) {
                TrtcCallbackHandler delegatingHolder = eglRendererState.connectionHandler;
                if (delegatingHolder != null) {
                    // Quality 5 or above counts as poor; the compareAndSet loop retries until the
                    // flag is written over whatever value it read.
                    boolean z = i >= 5;
                    MutableStateFlow mutableStateFlow = ((LiveBroadcastActivity2) delegatingHolder.owner).getBroadcastViewModel().poorNetwork;
                    Object value;
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, Boolean.valueOf(z)));
                }
                // Only a crossing from below 5 to 5 or more is reported, so a run of poor readings
                // gives one report. For example, 3 then 5 reports once, 5 then 6 reports nothing,
                // and 6 then 2 sets the flag back to false.
                boolean z2 = i >= 5;
                boolean z3 = eglRendererState.lastQuality >= 5;
                if (z2 && !z3 && eglRendererState.connectionHandler != null) {
                    LogHub.get().info("quality > " + i);
                    FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
                    StringBuilder sb = new StringBuilder("TRTCLocalNetworkQuality：");
                    sb.append(i);
                    instance.recordException(new Exception(sb.toString()));
                }
                // Stored even without a connection handler, so later comparisons use the latest
                // reading.
                eglRendererState.lastQuality = i;
            }
        }
    }

    @Override
    public final void onRemoteUserEnterRoom(String str) {
        this.roomState.peerConnected = true;
    }

    @Override
    public final void onRemoteUserLeaveRoom(String str, int i) {
        this.roomState.peerConnected = false;
    }

    @Override
    public final void onUserVideoAvailable(String str, boolean z) {
        if (z) {
            // A null user id or a missing video handler makes the event a no-op.
            if (str != null) {
                EglRendererState eglRendererState = this.roomState;
                TrtcRoomCallback callbackPair = eglRendererState.videoHandler;
                if (callbackPair != null) {
                    // The pair's second element supplies the TRTCCloud instance used below, which
                    // need not be this listener's roomState.
                    EglRendererState eglRendererState2 = (EglRendererState) callbackPair.second;
                    LiveBroadcastActivity2 liveBroadcastActivity2 = (LiveBroadcastActivity2) callbackPair.first;
                    Job coroutineJob = liveBroadcastActivity2.getBroadcastViewModel().remoteVideoJob;
                    if (coroutineJob != null) {
                        // Cancels any wait task started when video was last lost.
                        coroutineJob.cancel(null);
                    }
                    TXCloudVideoView tXCloudVideoView = liveBroadcastActivity2.getBinding().cloudVideoView;
                    // Fails with a NullPointerException if the binding has no cloud video view.
                    tXCloudVideoView.getClass();
                    TRTCCloud trtcCloud = eglRendererState2.trtcCloud;
                    TRTCCloudDef.TRTCRenderParams tRTCRenderParams = new TRTCCloudDef.TRTCRenderParams();
                    tRTCRenderParams.rotation = 1;
                    tRTCRenderParams.fillMode = 0;
                    tRTCRenderParams.mirrorType = 0;
                    // Render parameters are set before the remote view starts.
                    trtcCloud.setRemoteRenderParams(str, 1, tRTCRenderParams);
                    trtcCloud.startRemoteView(str, 1, tXCloudVideoView);
                    trtcCloud.muteAllRemoteAudio(false);
                    // After the view starts, remote audio is unmuted and custom capture is
                    // enabled, then one rendering frame is requested at 48000 Hz.
                    trtcCloud.enableCustomAudioCapture(true);
                    TRTCCloudDef.TRTCAudioFrame tRTCAudioFrame = new TRTCCloudDef.TRTCAudioFrame();
                    tRTCAudioFrame.sampleRate = 48000;
                    trtcCloud.getCustomAudioRenderingFrame(tRTCAudioFrame);
                    return;
                }
                return;
            }
            return;
        }
        EglRendererState eglRendererState3 = this.roomState;
        TrtcRoomCallback callbackPair2 = eglRendererState3.videoHandler;
        if (callbackPair2 != null) {
            LiveBroadcastActivity2 liveBroadcastActivity22 = (LiveBroadcastActivity2) callbackPair2.first;
            // A wait task is launched only while remoteVideoState is false; its job is stored so a
            // later available event can cancel it.
            if (!((Boolean) liveBroadcastActivity22.getBroadcastViewModel().remoteVideoState.flow.getValue()).booleanValue()) {
                LiveBroadcastViewModel broadcastViewModel = liveBroadcastActivity22.getBroadcastViewModel();
                broadcastViewModel.remoteVideoJob = ViewUtils2.launch$default(ViewModelKt.getViewModelScope(broadcastViewModel), null, null, new RemoteVideoWaitTask(false, broadcastViewModel, true, null), 3);
            }
        }
    }
}
