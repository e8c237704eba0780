/*
 * Handles the reply to a request that starts a live broadcast. On success the JSON is parsed with
 * Moshi into a LiveTRTCStartResponse, the TRTC cloud held by the renderer state is configured for
 * the chosen mode and joins the room, and the broadcast activity and its view models are then
 * updated with the session, event, team, level, item-set, mission and chat data from the response.
 * A failed request, or a parse that yields null, dismisses the loading indicator and hands the
 * error to the activity. Any throwable raised while handling success is rethrown unchanged through
 * sneakyThrow.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import android.os.Bundle;

import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import io.repro.android.Repro;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tv.quasalia.media.broadcast.LiveBroadcaster;
import tv.quasalia.service.data.ItemSet;
import tv.quasalia.service.data.LiveComment;
import tv.quasalia.service.data.LiveKind;
import tv.quasalia.service.data.LiveTarget;
import tv.quasalia.service.data.MovieItemSendResult;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.eventbonus.BonusCalendar;
import tv.quasalia.service.data.eventbonus.RankEventBonusInfo;
import tv.quasalia.service.data.mission.UserCurrentMissionBroadcaster;
import tv.quasalia.service.data.moshi.adapter.IntBoolJsonAdapter;
import tv.quasalia.service.data.moshi.adapter.StreamerRankAdapter;
import tv.quasalia.service.data.trtc.LiveTRTCStartResponse;
import tv.quasalia.service.data.trtc.TRTCConfig;
import tv.quasalia.service.data.trtc.TRTCEventResponse;
import tv.quasalia.service.data.trtc.TRTCTeamResponse;
import tv.quasalia.service.log.LiveStartLog;
import tv.quasalia.util.DialogUtils;
import tv.quasalia.util.ServerClock;
import kotlin.Unit;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.collections.MapsKt;

public final class LiveStartCallback implements ResultCallback6 {

    /**
     * Holds the TRTCCloud that onSuccess configures, and receives the TRTC config from the
     * response.
     */
    public final EglRendererState broadcaster;
    public final LiveBroadcaster.MODE mode;
    /**
     * Gives both callbacks access to the broadcast activity whose view models and UI they update.
     */
    public final ActivityUpdateListener fragmentRef;

    public LiveStartCallback(EglRendererState broadcaster, LiveBroadcaster.MODE mode, ActivityUpdateListener fragmentRef) {
        this.broadcaster = broadcaster;
        this.mode = mode;
        this.fragmentRef = fragmentRef;
    }

    @Override
    public final void onError(ApiError error) {
        // Throws a NullPointerException at once if the error is null, before any UI is touched.
        error.getClass();
        LiveBroadcastActivity2 activity = this.fragmentRef.activity;
        activity.dismissLoading();
        activity.handleStartError(error);
    }

    @Override
    public final void onSuccess(Object object) {
        try {
            JSONObject json = (JSONObject) object;
            json.getClass();
            // A new Moshi instance is built on every success. Adapters registered with add are
            // consulted before the KotlinJsonAdapterFactory registered with addLast, so the two
            // custom adapters win for the types they handle.
            Moshi.Builder builder = new Moshi.Builder();
            builder.add(new IntBoolJsonAdapter());
            builder.add(new StreamerRankAdapter());
            builder.addLast(new KotlinJsonAdapterFactory());
            Moshi moshi = builder.build();
            Class type = LiveTRTCStartResponse.class;
            // A null parse result skips the whole block below and leaves unit null, which sends
            // control to the error path at the end.
            LiveTRTCStartResponse liveTRTCStart = (LiveTRTCStartResponse) moshi.adapter(type).fromJson(json.toString());
            // Becomes Unit.INSTANCE only once the start sequence has fully run, and so marks
            // success for the check after the block.
            Unit unit = null;
            if (liveTRTCStart != null) {
                EglRendererState state = broadcaster;
                LiveBroadcaster.MODE mode = this.mode;
                ActivityUpdateListener listener = fragmentRef;
                TRTCConfig trtcConfig = liveTRTCStart.getTrtcConfig();
                state.getClass();
                trtcConfig.getClass();
                TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
                params.sdkAppId = trtcConfig.getSdkAppId();
                params.userId = trtcConfig.getUserId();
                params.userSig = trtcConfig.getUserSig();
                // The numeric room id is zeroed, and the room is identified by the string id from
                // the config.
                params.roomId = 0;
                params.strRoomId = trtcConfig.getRoomId();
                params.streamId = trtcConfig.getStreamId();
                params.role = 20;
                state.trtcConfig = liveTRTCStart.getTrtcConfig();
                TRTCCloud trtcCloud = state.trtcCloud;
                // LIVE and AVATAR get a full encoder setup with minimum bitrate 100, target 1300
                // and 20 fps. RADIO turns off local video and sets only the resolution, and
                // MIRRORING keeps the current encoder settings. Any other mode calls os7.c() and
                // returns from onSuccess at once, so the room is never entered and the error
                // handling at the end does not run either.
                switch (mode) {
                    case LIVE:
                    case AVATAR:
                        TRTCCloudDef.TRTCVideoEncParam videoParam = new TRTCCloudDef.TRTCVideoEncParam();
                        videoParam.videoResolutionMode = 0;
                        videoParam.videoResolution = 110;
                        videoParam.minVideoBitrate = 100;
                        videoParam.videoBitrate = 1300;
                        videoParam.videoFps = 20;
                        trtcCloud.setVideoEncoderParam(videoParam);
                        break;
                    case RADIO:
                        trtcCloud.muteLocalVideo(0, true);
                        TRTCCloudDef.TRTCVideoEncParam radioParam = new TRTCCloudDef.TRTCVideoEncParam();
                        radioParam.videoResolutionMode = 0;
                        radioParam.videoResolution = 110;
                        trtcCloud.setVideoEncoderParam(radioParam);
                        break;
                    case MIRRORING:
                        break;
                    default:
                        os7.c();
                        return;
                }
                TRTCCloudDef.TRTCNetworkQosParam networkQos = new TRTCCloudDef.TRTCNetworkQosParam();
                networkQos.preference = 1;
                trtcCloud.setNetworkQosParam(networkQos);
                // Audio always comes from custom capture. Custom video capture is enabled only for
                // LIVE and AVATAR, the two modes with a full encoder setup above.
                trtcCloud.enableCustomAudioCapture(true);
                trtcCloud.enableCustomVideoCapture(0, mode == LiveBroadcaster.MODE.LIVE || mode == LiveBroadcaster.MODE.AVATAR);
                // The room is entered only after the encoder, network QoS and capture settings
                // above have been applied.
                trtcCloud.enterRoom(params, 1);
                listener.activity.dismissLoading();
                LiveBroadcastActivity2 activity = listener.activity;
                // One empty attribute map is shared by both Repro.track calls below.
                Map<String, Object> trackMap = MapsKt.emptyMap();
                // Aligns ServerClock with the server timestamp carried in the start response.
                ServerClock.setTime(liveTRTCStart.getTimestamp());
                CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // Launches a LiveStartCallback3 block on the IO dispatcher within the activity's
                // lifecycle scope, so it is cancelled when the activity is destroyed.
                LiveStartCallback3 block = new LiveStartCallback3(2, null, 1);
                pt7.P(scope, Dispatchers.getIO(), null, block, 2);
                MovieItemSendResult.Level level = liveTRTCStart.getLevel();
                // Links the moderation tracker to this session before the tracker is marked
                // started further down.
                activity.getBroadcastViewModel().moderationTracker.liveSessionId = liveTRTCStart.getLiveSessionId();
                MediaViewModel mediaVM = activity.getMediaViewModel();
                TRTCEventResponse event = liveTRTCStart.getEvent();
                // All event-dependent UI is skipped when the response has no event.
                if (event != null) {
                    mediaVM.kind = event.getKind();
                    BonusCalendar bonusCalendar = event.getBonusCalendar();
                    String FALLBACK_EVENT_TITLE = "";
                    // The calendar dialog appears only if the calendar exists and lists at least
                    // one day. In both dialogs a missing event title is replaced by
                    // FALLBACK_EVENT_TITLE.
                    if (bonusCalendar != null && !event.getBonusCalendar().getDayList().isEmpty()) {
                        DialogUtils.Companion companion = DialogUtils.Companion;
                        String title = event.getTitle();
                        String eventTitle = title != null ? title : FALLBACK_EVENT_TITLE;
                        BonusCalendar bc = event.getBonusCalendar();
                        bc.getClass();
                        BonusCalendarDialog bonusDialog = new BonusCalendarDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("eventTitle", eventTitle);
                        bundle.putParcelable("bonusCalendar", bc);
                        bonusDialog.setArguments(bundle);
                        String tag = "EventBonusScheduleDialog";
                        companion.show(activity, bonusDialog, tag);
                    }
                    RankEventBonusInfo rankEventBonusInfo = event.getRankEventBonusInfo();
                    // This check is independent of the calendar check, so one event can show both
                    // dialogs.
                    if (rankEventBonusInfo != null) {
                        DialogUtils.Companion companion = DialogUtils.Companion;
                        String title = event.getTitle();
                        String eventTitle = title != null ? title : FALLBACK_EVENT_TITLE;
                        RankEventBonusTableDialog bonusDialog = new RankEventBonusTableDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("eventTitle", eventTitle);
                        bundle.putParcelable("rankEventBonusInfo", rankEventBonusInfo);
                        bonusDialog.setArguments(bundle);
                        companion.show(activity, bonusDialog, "RankEventBonusTableDialog");
                    }
                    Number end = event.getEnd();
                    // When the event has an end time, a copy of the current item-set state
                    // carrying that end is stored back into the flow.
                    if (end != null) {
                        long eventEnd = end.longValue();
                        MutableStateFlow stateFlow = activity.getBroadcastViewModel().itemSetsState;
                        ItemSetsState oldState = (ItemSetsState) stateFlow.getValue();
                        stateFlow.setValue(ItemSetsState.copy(oldState, null, eventEnd, 1));
                    }
                }
                MutableLiveData teamName = mediaVM.teamName;
                TRTCTeamResponse team = liveTRTCStart.getTeam();
                // postValue lets this run off the main thread. A response without a team clears
                // the team name to null.
                teamName.postValue(team != null ? team.getName() : null);
                User user = activity.getBroadcastViewModel().user;
                // The level data is copied onto the cached user only when one is present, while
                // AuthTokenStore receives the level in either case.
                if (user != null) {
                    user.setLevelData(level.getLevel(), level.getLevelExp(), level.getLevelGoal());
                }
                AuthTokenStore.Companion.updateLevel(activity, level.getLevel());
                List<ItemSet> itemSets = liveTRTCStart.getItemSetCounts();
                // Item-set counts replace those in the state only when the response includes them;
                // otherwise the existing state is left as it is.
                if (itemSets != null) {
                    LiveBroadcastViewModel viewModel = activity.getBroadcastViewModel();
                    List<ItemSet> nonNullItemSets = liveTRTCStart.getItemSetCounts();
                    nonNullItemSets.getClass();
                    MutableStateFlow stateFlow = viewModel.itemSetsState;
                    ItemSetsState oldState = (ItemSetsState) stateFlow.getValue();
                    stateFlow.setValue(ItemSetsState.copy(oldState, nonNullItemSets, 0L, 2));
                }
                LiveBroadcaster broadcaster = activity.getBroadcaster();
                broadcaster.startAudioBroadcast();
                String eventName = "配信したことがある";
                // This event is tracked on every successful start, unlike the mode-specific
                // completion event further down.
                Repro.track(eventName, trackMap);
                MutableStateFlow streamFlag = activity.getBroadcastViewModel().streamReadyFlow;
                Boolean falseVal = Boolean.FALSE;
                streamFlag.getClass();
                streamFlag.setValue(falseVal);
                MutableStateFlow activeFlag = activity.getBroadcastViewModel().isPaused;
                Boolean trueVal = Boolean.TRUE;
                activeFlag.getClass();
                activeFlag.setValue(trueVal);
                activity.dismissLoading();
                activity.getMediaViewModel().setFlag(trueVal);
                Boolean shown = (Boolean) activity.getBroadcastViewModel().systemMessageShown.getValue();
                // systemMessageShown makes this block run once per view model. The system comment,
                // current mission, start log and completion tracking happen only on the first
                // successful start, and later starts go straight to the chat setup below.
                if (!shown) {
                    CommentChannel commentChannel = activity.getBroadcastViewModel().commentChannel;
                    LiveComment.Companion companion = LiveComment.Companion;
                    String msg = activity.getString(2131952802);
                    msg.getClass();
                    commentChannel.send(companion.fromSystemMessage(msg));
                    MutableStateFlow shownFlag = activity.getBroadcastViewModel().systemMessageShown;
                    shownFlag.getClass();
                    shownFlag.setValue(trueVal);
                    UserCurrentMissionBroadcaster currentMission = liveTRTCStart.getUserCurrentMission();
                    // A mission from the response is published to currentMissionFlow, and
                    // MissionCommentSender is then launched in the lifecycle scope with it.
                    if (currentMission != null) {
                        MutableStateFlow missionFlow = activity.getBroadcastViewModel().currentMissionFlow;
                        missionFlow.getClass();
                        missionFlow.setValue(currentMission);
                        CoroutineScope scope2 = LifecycleOwnerKt.getLifecycleScope(activity);
                        MissionCommentSender missionBlock = new MissionCommentSender(currentMission, activity, null);
                        pt7.P(scope2, null, null, missionBlock, 3);
                    }
                    Long eventId = activity.getBroadcastViewModel().getEventIdIfSelectable();
                    // A missing selectable event id is logged as 0.
                    long eventIdValue = eventId != null ? eventId.longValue() : 0L;
                    LiveKind.Companion kindCompanion = LiveKind.Companion;
                    LiveBroadcaster.MODE broadcastMode = activity.getBroadcastMode();
                    int liveKindValue = kindCompanion.fromBroadcastMode(broadcastMode).getValue();
                    // The start log marks the broadcast exclusive only when the target is FANCLUB.
                    boolean isExclusive = activity.getBroadcastViewModel().liveTarget == LiveTarget.FANCLUB;
                    LiveStartLog logEntry = new LiveStartLog(
                            activity.isStreamPaused(),
                            activity.getLiveTitle(),
                            eventIdValue,
                            liveKindValue,
                            isExclusive
                    );
                    AnalyticsLogger.log(logEntry);
                    String eventLabel = null;
                    LiveBroadcaster.MODE currentMode = activity.getBroadcastMode();
                    currentMode.getClass();
                    // Picks the Repro completion label for the current mode. An unknown mode calls
                    // os7.c() and returns, which also skips the moderation, comment, gift-queue
                    // and chat steps after this block.
                    switch (currentMode) {
                        case LIVE:
                            eventLabel = "【完了】ライブ配信";
                            break;
                        case RADIO:
                            eventLabel = "【完了】ラジオ配信";
                            break;
                        case MIRRORING:
                            eventLabel = "【完了】ゲーム配信";
                            break;
                        case AVATAR:
                            eventLabel = "【完了】アバター配信";
                            break;
                        default:
                            os7.c();
                            return;
                    }
                    Repro.track(eventLabel, trackMap);
                }
                // These steps run on every successful start, whether or not the one-time block
                // above ran.
                activity.getBroadcastViewModel().moderationTracker.started = true;
                activity.getBroadcastViewModel().refreshComments();
                activity.getBroadcastViewModel().refreshByIndex(0);
                activity.getBroadcastViewModel().getSpecialGiftQueue().flush();
                // The chat socket is closed for restart before it is started again with the chat
                // settings of the new session.
                activity.getBroadcastViewModel().getWebSocket().closeToRestart();
                activity.getBroadcastViewModel().getWebSocket().start(liveTRTCStart.getChat());
                unit = Unit.INSTANCE;
            }
            ActivityUpdateListener listener = fragmentRef;
            // unit is null here only when the parsed response was null, and in that case the
            // activity receives a null error.
            if (unit == null) {
                LiveBroadcastActivity2 activity = listener.activity;
                activity.dismissLoading();
                activity.handleStartError(null);
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only marks that this path ends
            // here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, passes through
        // unchanged and need not be declared.
        throw (T) thrown;
    }
}
