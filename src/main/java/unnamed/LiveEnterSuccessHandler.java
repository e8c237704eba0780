/*
 * Applies a LiveEnter response to the live activity and its coordinator from inside a coroutine
 * body. It records when each host was last entered in preferences, sends analytics events, resets
 * and then fills the player overlay, comment list and editor, and rebuilds the gift and physics
 * pipelines. It then starts whichever player matches the broadcast server and opens the chat
 * socket. Nearly all state lives on BaseLiveActivity and RewardedAdsCoordinator, reached through
 * the LiveContext, and the order of steps matters: resets run before repopulation, and the gift
 * dispatcher is attached only after fresh physics controllers exist.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.ViewModelKt;
import com.squareup.moshi.Types;

import kotlin.Result;
import kotlin.ResultKt;
import android.net.Uri;
import android.text.TextUtils;

import io.repro.android.Repro;
import io.repro.android.tracking.ViewContentProperties;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import kotlin.coroutines.Continuation;

import tv.quasalia.App;
import tv.quasalia.R;
import tv.quasalia.widget.LiveCommentEditorFragment;
import tv.quasalia.media.player.HlsExoPlayerService;
import tv.quasalia.media.player.IIvsPlayerService;
import tv.quasalia.media.player.IvsPlayerService;
import tv.quasalia.media.player.PlayerVisibilityState;
import tv.quasalia.media.player.trtc.TRTCPlayerListener;
import tv.quasalia.service.data.AdBonusGift;
import tv.quasalia.service.data.Game;
import tv.quasalia.service.data.L1Gift;
import tv.quasalia.service.data.LiveEnter;
import tv.quasalia.service.data.LiveKind;
import tv.quasalia.service.data.LiveMetaInfo;
import tv.quasalia.service.data.LiveViewerInfo;
import tv.quasalia.service.data.SpecialGift;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.VipRank;
import tv.quasalia.service.data.fanclub.Fanclub;
import tv.quasalia.service.data.fanrank.SuperfanRank;
import tv.quasalia.service.log.LiveLoggingHelper;
import tv.quasalia.util.CrashlyticsLogger;
import tv.quasalia.util.Display;
import tv.quasalia.util.PurchaseUtils;
import tv.quasalia.util.ServerClock;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.LiveCommentListView;
import tv.quasalia.widget.gift.PhysicsController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import tv.quasalia.service.bonus.Bonus;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import kotlin.reflect.KProperty;

/**
 * A coroutine lambda of arity two (scope, continuation) whose whole body is invokeSuspend. It
 * never suspends, so it finishes in a single pass.
 */
public final class LiveEnterSuccessHandler extends SuspendLambdaBase implements Function2<Object, Object, Object> {

    /**
     * The entry response. Only its liveEnter field is read.
     */
    public final EnterResult enterResult;
    /**
     * True when this entry re-joins a room. It only chooses the new timer state for the section
     * controller, and only while that controller is idle.
     */
    public final boolean reconnect;
    /**
     * Coordinator whose section controller is checked at the start. All later coordinator work
     * goes through liveActivity.getCoordinator() instead.
     */
    public final RewardedAdsCoordinator viewModel;
    /**
     * Carries the live activity that every step mutates, the default user that is cloned into the
     * guest, and the activity used for toasts and purchase updates.
     */
    public final LiveContext liveContext;

    public LiveEnterSuccessHandler(EnterResult enterResult, RewardedAdsCoordinator viewModel, boolean reconnect, LiveContext liveContext, Continuation continuation) {
        super(2, continuation);
        this.enterResult = enterResult;
        this.viewModel = viewModel;
        this.reconnect = reconnect;
        this.liveContext = liveContext;
    }

    /**
     * Builds a fresh handler with the same four inputs and a new continuation, so each coroutine
     * start gets its own instance. The scope argument is ignored.
     */
    @Override
    public final Continuation create(Object object, Continuation continuation) {
        boolean reconnect = this.reconnect;
        LiveContext liveContext = this.liveContext;
        return new LiveEnterSuccessHandler(enterResult, viewModel, reconnect, liveContext, continuation);
    }

    /**
     * Creates a new instance and runs its body at once. invokeSuspend never returns a suspension
     * marker here, so Unit is returned directly.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        LiveEnterSuccessHandler handler = (LiveEnterSuccessHandler) create((CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the resume value is a failed Result, so a failure never reaches the UI
        // updates below.
        ViewUtils2.throwIfFailure(object);
        LiveEnter liveEnter = this.enterResult.liveEnter;
        // The timer state is touched only when the response carries live info. A missing liveInfo
        // skips this block, but later host-dependent steps still run.
        if (liveEnter.getLiveInfo() != null) {
            RewardedAdsCoordinator coordinator = this.viewModel;
            boolean z = this.reconnect;
            SectionController sectionController = coordinator.sectionController;
            // Locks on the controller so the idle check and the assignment happen as one step. Two
            // handlers running at once cannot both replace the idle state.
            synchronized (sectionController) {
                if (((TimerState) sectionController.delegate).equals(IdleState.INSTANCE)) {
                    // Only an idle controller is replaced. A reconnect starts counting from the
                    // current time source value, and a first entry switches to the no-count state.
                    // Any non-idle state is left unchanged.
                    sectionController.delegate = z ? new CountingState(((Number) TimeSourceHolder.nowMillis.invoke()).longValue()) : NoCountState.INSTANCE;
                }
            }
        }
        LiveContext liveContext = this.liveContext;
        BaseLiveActivity activity = liveContext.liveActivity;
        User user = activity.hostUser;
        long hostId;
        // Requires a known host with a non-negative id. Otherwise everything below is skipped and
        // only the room-ended toast at the bottom is shown.
        if (user != null && (hostId = user.id) >= 0L) {
            activity.binding.hostInfoView.setHostUserId(hostId);

            App app = App.instance;
            App context = AppContainer.getInstance();
            Long valueOf = liveContext.liveActivity.hostUser.id;
            DialogShape companion = AppPreferences.companion;
            // Reads the stored JSON map from host id to the last entry time in epoch milliseconds.
            // An empty string is treated as "nothing stored".
            String json = companion.get(context).enterLiveTime.getStringPreference(AppPreferences.delegates[26]);
            if (json.length() == 0) {
                json = null;
            }
            Map map;
            if (json != null) {
                Object parsed;
                // Parse errors are caught and turned into a Result failure, so a corrupt
                // preference falls back to an empty map instead of crashing the entry.
                try {
                    Moshi.Builder builder = new Moshi.Builder();
                    builder.add(new KotlinJsonAdapterFactory());
                    Moshi mapper = builder.build();
                    java.lang.reflect.Type j = Types.newParameterizedType(Map.class, Long.class, Long.class);
                    parsed = (Map) mapper.adapter(j, java.util.Collections.emptySet(), null).fromJson(json);
                } catch (Throwable th) {
                    parsed = ResultKt.createFailure(th);
                }
                // A failure or a null parse result both end up as EmptyMap, so map is never null
                // below.
                map = (Map) (parsed instanceof Result.Failure ? null : parsed);
                if (map == null) {
                    map = EmptyMap.INSTANCE;
                }
            } else {
                map = EmptyMap.INSTANCE;
            }
            // Copies into a mutable HashMap because EmptyMap and the parsed map are not written
            // to. Putting the host id replaces any earlier time for the same host, so a stored
            // {5:1000} with host 7 becomes {5:1000, 7:now}, and re-entering host 5 overwrites its
            // 1000.
            HashMap map2 = new HashMap<>(map);
            map2.put(valueOf, System.currentTimeMillis());
            AppPreferences preferences = companion.get(context);
            Moshi.Builder builder2 = new Moshi.Builder();
            builder2.add(new KotlinJsonAdapterFactory());
            String json2 = builder2.build().adapter(Types.newParameterizedType(Map.class, Long.class, Long.class), java.util.Collections.emptySet(), null).toJson(map2);
            // A null serializer result is stored as an empty string, which the read path above
            // already treats as "no data".
            String storedJson = json2 == null ? "" : json2;
            TypedHolder2 typedHolder2 = preferences.enterLiveTime;
            KProperty[] propertyDescriptorArr2 = AppPreferences.delegates;
            typedHolder2.setStringPreference(propertyDescriptorArr2[26], storedJson);

            BaseLiveActivity activity4 = liveContext.liveActivity;
            // A new gift-comment queue is created for every entry. It is shared by the activity,
            // the comment editor and the comment list (as its rank store), so all three see the
            // same instance.
            GiftCommentQueue tmpMedicine = new GiftCommentQueue();
            activity4.giftCommentQueue = tmpMedicine;
            tmpMedicine.host = new LivegameHost(activity4);
            ActivityLiveSubBinding activityBinding = activity4.binding;
            activityBinding.commentEditor.giftQueue = tmpMedicine;
            activityBinding.commentListView.setRankStore(tmpMedicine);

            LiveEnter.LiveInfo liveInfo = liveEnter.getLiveInfo();
            // liveInfo is read again. Everything up to the closing of this block, including player
            // start and chat connect, needs it. Ad bonus, browsing preview, mission and clock sync
            // still run when it is null.
            if (liveInfo != null) {
                LiveMetaInfo liveMetaInfo = liveInfo.getLiveMetaInfo();
                final BaseLiveActivity activity5 = liveContext.liveActivity;
                long sessionId = liveMetaInfo.sessionId;
                long viewedHostId = activity5.hostUser.id;

                // Formats today's date as yyyy-MM-dd with the Japanese locale and the device's
                // default time zone. It is written to two Repro user-profile keys.
                String format = new SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN).format(new Date(System.currentTimeMillis()));
                Repro.setStringUserProfile("\u6700\u5f8c\u306b\u95b2\u89a7\u3057\u305f\u65e5", format);
                String format2 = new SimpleDateFormat("yyyy-MM-dd", Locale.JAPAN).format(new Date(System.currentTimeMillis()));
                Repro.setStringUserProfile("\u6700\u5f8c\u306b\u30e9\u30a4\u30d6\u3092\u89b3\u305f\u65e5", format2);
                // Preference-backed flag. The Repro event is tracked only on the first live view
                // ever, because the flag is set before tracking and is never cleared here.
                if (!companion.get(activity5).isLiveViewed.get(propertyDescriptorArr2[43])) {
                    companion.get(activity5).isLiveViewed.set(propertyDescriptorArr2[43], true);
                    Repro.track("\u3010\u753b\u9762\u3011\u521d\u95b2\u89a7", EmptyMap.INSTANCE);
                }

                // Reports the view as a Repro content event, with the session id as its name and
                // the host id as its value.
                ViewContentProperties viewContentProperties = new ViewContentProperties();
                viewContentProperties.setContentName(String.valueOf(sessionId));
                viewContentProperties.setValue(viewedHostId);
                Repro.trackViewContent("view_live", viewContentProperties);

                // Each overlay field is paired with notifyPropertyChanged so data-bound views
                // refresh. Setting a field without the matching notify would leave the view stale.
                PlayerOverlayController playerOverlayController = liveContext.liveActivity.binding.playerOverlay;
                playerOverlayController.paidStreaming = liveMetaInfo.paidStreaming;
                playerOverlayController.notifyPropertyChanged(301);

                PlayerOverlayController playerOverlayController2 = liveContext.liveActivity.binding.playerOverlay;
                playerOverlayController2.twitterShareEnabled = liveMetaInfo.twitterShareEnabled;
                playerOverlayController2.notifyPropertyChanged(334);

                PlayerOverlayController playerOverlayController3 = liveContext.liveActivity.binding.playerOverlay;
                playerOverlayController3.functionLimitMode = liveMetaInfo.functionLimitMode;
                playerOverlayController3.notifyPropertyChanged(119);
                // The watermark is hidden when either the remote-config flag is on or the function
                // limit mode is ALL. Either condition alone is enough.
                playerOverlayController3.watermarkHidden = FirebaseRemoteConfig.getInstance().getBoolean("live_watermark_hidden") || playerOverlayController3.functionLimitMode == LiveMetaInfo.FunctionLimitMode.ALL;
                playerOverlayController3.notifyPropertyChanged(201);

                PlayerOverlayController playerOverlayController4 = liveContext.liveActivity.binding.playerOverlay;
                Game game = liveMetaInfo.game;
                String copyright = game == null ? "" : game.getCopyright();
                playerOverlayController4.copyright = copyright;
                playerOverlayController4.notifyPropertyChanged(57);

                // While the overlay is active, the progress container is set to INVISIBLE (4),
                // which keeps its layout space but hides it.
                if (liveContext.liveActivity.binding.playerOverlay.isActive()) {
                    liveContext.liveActivity.binding.progressContainer.setVisibility(4);
                }

                BaseLiveActivity activity8 = liveContext.liveActivity;
                LiveCommentEditorFragment liveCommentEditorFragment = activity8.commentEditorFragment;
                String copyright2 = activity8.binding.playerOverlay.copyright;
                LiveAppItemViewHolder liveAppItemViewHolder = liveCommentEditorFragment.itemViewHolder;
                if (liveAppItemViewHolder != null) {
                    CommentEditorViewModel userInfo = liveAppItemViewHolder.userInfo;
                    if (userInfo != null) {
                        userInfo.copyrightFlags.setValue(userInfo, CommentEditorViewModel.properties[5], copyright2);
                    }
                }

                liveContext.liveActivity.binding.playerOverlay.isActive();

                BaseLiveActivity activity12 = liveContext.liveActivity;
                RewardedAdsCoordinator coordinator2 = activity12.getCoordinator();
                User user2 = liveInfo.getHostUser();
                // The host from liveInfo replaces activity.hostUser, which was checked above. When
                // liveInfo has no host, the coordinator's hostUserId becomes null.
                coordinator2.hostUserId = user2 != null ? Long.valueOf(user2.id) : null;
                activity12.hostUser = user2;
                CrashlyticsLogger.log("liveEnter$onSuceess mHost value is " + liveContext.liveActivity.hostUser);

                RewardedAdsCoordinator coordinator3 = liveContext.liveActivity.getCoordinator();
                User host = liveInfo.getHostUser();
                LiveMetaInfo liveMetaInfo2 = liveInfo.getLiveMetaInfo();
                // Any earlier host job is cancelled first, so at most one host coroutine from
                // these entries runs at a time.
                Job job = coordinator3.hostJob;
                if (job != null) {
                    job.cancel(null);
                }
                // The host coroutine starts only for an unfollowed host in a free stream. It is
                // also skipped when the host id equals coordinator.userId, which is assigned
                // further down, so this check sees the value left by an earlier entry, or null on
                // the first one.
                if (!host.isFollow && !liveMetaInfo2.paidStreaming) {
                    long id = host.id;
                    Long l = coordinator3.userId;
                    if (l == null || id != l.longValue()) {
                        coordinator3.hostJob = ViewUtils2.startCoroutine(ViewModelKt.getViewModelScope(coordinator3), null, null, new LiveRoomCoroutine(coordinator3, host, null, 28), 3);
                    }
                }

                // Buffers comment history from the response. oldComments is flushed into the
                // comment list after the list reset below.
                liveContext.liveActivity.oldComments.addAll(liveEnter.getOldComment());
                liveContext.liveActivity.oldSuperComments.addAll(liveEnter.getOldSuperComments());
                liveContext.liveActivity.oldSuperComments.addAll(liveEnter.getOldStamps());

                RewardedAdsCoordinator coordinator4 = liveContext.liveActivity.getCoordinator();
                // Starts from a clone of the default user, so the edits below never touch the
                // shared default instance.
                User guestUser = liveContext.defaultUser.clone();
                BaseLiveActivity activity14 = liveContext.activity;
                LiveEnter.GuestUserInfo guestUserInfo = liveEnter.getGuestUserInfo();
                // Guest fields are filled only when the response has guest info. Coins go through
                // PurchaseUtils, level data only when a level object exists, and the name only
                // when non-null, so a missing name keeps the default user's name.
                if (guestUserInfo != null) {
                    guestUser = PurchaseUtils.updateUser(activity14, guestUser, guestUserInfo.getFreeCoin(), guestUserInfo.getCoin());
                    LiveEnter.GuestUserInfo.Level level = guestUserInfo.getLevel();
                    if (level != null) {
                        guestUser.setLevelData(level.getLevel(), level.getLevelExp(), level.getLevelGoal());
                    }
                    guestUser.isManager = guestUserInfo.isManager();
                    String name = guestUserInfo.getName();
                    if (name != null) {
                        guestUser.name = name;
                    }
                }
                SuperfanRank superFanRank = liveEnter.getSuperFanRank();
                // A missing superfan rank becomes NONE. A missing VIP rank keeps whatever the
                // cloned default user had.
                guestUser.superfanRank = superFanRank == null ? SuperfanRank.NONE : superFanRank;
                VipRank vipRank = liveEnter.getVipRank();
                if (vipRank != null) {
                    guestUser.vipRank = vipRank;
                }
                // The coordinator's viewer id is the guest id. This is the value later entries
                // compare against host ids.
                coordinator4.userId = guestUser.id;

                Fanclub funClub = liveEnter.getFunClub();
                if (funClub != null) {
                    liveContext.liveActivity.getSocketState().fanclub = funClub;
                }
                HolderWithState holderWithState = liveContext.liveActivity.getCoordinator().viewerInfo;
                // The viewer info holder is reset to an empty LiveViewerInfo for the new room.
                holderWithState.setValue(new LiveViewerInfo());
                // Items are set only while the overlay is inactive, and they are activated only
                // once the media permission helper reports ready.
                if (!liveContext.liveActivity.binding.playerOverlay.isActive()) {
                    liveContext.liveActivity.binding.itemView.setItems(liveEnter.getItemSet());
                    if (liveContext.liveActivity.mediaPermissionHelper.isReady()) {
                        liveContext.liveActivity.binding.itemView.activate();
                    }
                }

                Object[] args = new Object[3];
                BaseLiveActivity activity17 = liveContext.liveActivity;
                // Starts loading for the new session id with a zero second argument.
                activity17.mediaPermissionHelper.load(activity17, new LoadRequest(liveMetaInfo.sessionId, 0L));
                args[0] = guestUser.id;
                args[1] = activity17.hostUser.id;
                args[2] = liveMetaInfo;
                DebugLog.debug("live start. guest = %d, host = %d, info = %s", args);

                activity17.metaInfo = liveMetaInfo;
                // The session timer is bound to the same session id that was just stored on the
                // activity.
                activity17.bindSessionTimer(liveMetaInfo.sessionId);

                Bonus.LiveView recommendedSession = new Bonus.LiveView(activity17.hostUser.id);
                activity17.recommendedSession = recommendedSession;
                // The live-view bonus is per host. It schedules its load 30000 ms (30 s) later and
                // only when it is not yet completed, so a finished bonus is not requested again.
                if (!recommendedSession.isCompleted()) {
                    recommendedSession.loadWithDelay(activity17, new ApiResponseCallback(recommendedSession, 1), 30000L);
                }
                // Clears the overlay to neutral defaults: zero ids and counts, nulls, -1 for ranks
                // and times, false flags and visible true. The host values are written back a
                // little further down, so this reset must come first.
                activity17.binding.adView.clear();
                PlayerOverlayController playerOverlayController5 = activity17.binding.playerOverlay;
                playerOverlayController5.userId = 0L;
                playerOverlayController5.notifyPropertyChanged(359);
                playerOverlayController5.profileImagePath = null;
                playerOverlayController5.notifyPropertyChanged(132);
                playerOverlayController5.userName = null;
                playerOverlayController5.notifyPropertyChanged(133);
                playerOverlayController5.fanCount = 0;
                playerOverlayController5.notifyPropertyChanged(103);
                playerOverlayController5.commentCount = 0;
                playerOverlayController5.notifyPropertyChanged(313);
                playerOverlayController5.notifyPropertyChanged(115);
                playerOverlayController5.statusText = "";
                playerOverlayController5.notifyPropertyChanged(329);
                playerOverlayController5.giftCount = 0;
                playerOverlayController5.notifyPropertyChanged(54);
                playerOverlayController5.rankIndex = -1;
                playerOverlayController5.notifyPropertyChanged(85);
                playerOverlayController5.notifyPropertyChanged(67);
                playerOverlayController5.setPendingObject(null);
                playerOverlayController5.isMuted = false;
                playerOverlayController5.notifyPropertyChanged(7);
                playerOverlayController5.notifyPropertyChanged(122);
                playerOverlayController5.isSuperfan = false;
                playerOverlayController5.notifyPropertyChanged(42);
                playerOverlayController5.visible = true;
                playerOverlayController5.notifyPropertyChanged(139);
                playerOverlayController5.setLoading(false);
                playerOverlayController5.elapsedSeconds = -1;
                playerOverlayController5.notifyPropertyChanged(98);
                playerOverlayController5.durationSeconds = -1;
                playerOverlayController5.notifyPropertyChanged(97);
                playerOverlayController5.pendingObject = null;
                playerOverlayController5.notifyPropertyChanged(100);
                playerOverlayController5.needsRefresh = false;
                playerOverlayController5.notifyPropertyChanged(78);
                playerOverlayController5.teamRank = -1;
                playerOverlayController5.notifyPropertyChanged(276);
                playerOverlayController5.teamName = "";
                playerOverlayController5.notifyPropertyChanged(323);
                playerOverlayController5.teamVisible = false;
                playerOverlayController5.notifyPropertyChanged(322);
                playerOverlayController5.pendingAction = null;
                playerOverlayController5.notifyPropertyChanged(6);
                playerOverlayController5.isScreenshotTaken = false;
                playerOverlayController5.notifyPropertyChanged(107);
                playerOverlayController5.isReady = false;
                playerOverlayController5.notifyPropertyChanged(232);
                playerOverlayController5.notifyPropertyChanged(314);

                LiveCommentEditorFragment resetFragment = activity17.commentEditorFragment;
                EditorHintHolder hintHolder = resetFragment.hintHolder;
                // Clears the editor hint text and the EditText hint, then resets the editor. The
                // hint is rebuilt with the host's name further down.
                if (hintHolder != null) {
                    hintHolder.setText("");
                    EditorHintHolder hintHolder2 = resetFragment.hintHolder;
                    if (hintHolder2 != null) {
                        ((EditTextHolder) hintHolder2.target).editText.setHint("");
                    }
                }
                resetFragment.resetEditor();

                LiveCommentListView liveCommentListView = activity17.binding.commentListView;
                // Records whether the list had items before it is reset. The value is handed to
                // the refresh runnable posted after the reset.
                boolean hasItems = liveCommentListView.adapter.items.size() > 0;
                // Times and flags are reset under the list's shared lock, and the comment buffer
                // under its own lock, so other code using those locks never sees a half-reset
                // state.
                synchronized (LiveCommentListView.Companion.getLOCK1()) {
                    liveCommentListView.setLastLoadedTime(0L);
                    liveCommentListView.setLastRequestTime(0L);
                    liveCommentListView.setLastUserCommentTime(0L);
                    liveCommentListView.setPendingRefresh(false);
                    liveCommentListView.setFollowingBottom(false);
                    liveCommentListView.setSkipOwnComments(false);
                    liveCommentListView.setLoadScheduled(false);
                    liveCommentListView.giftComments = null;
                }
                LiveCommentBuffer liveCommentBuffer = liveCommentListView.getCommentBuffer();
                synchronized (LiveCommentBuffer.LOCK) {
                    liveCommentBuffer.comments.clear();
                    // An emptied buffer also gets its write index and pending count zeroed, so
                    // writing restarts at the front.
                    liveCommentBuffer.writeIndex = 0;
                    liveCommentBuffer.pendingCount = 0;
                }

                // The rank store here is the queue installed earlier in this method, so it is
                // reset before it is used.
                RankStore rankStore = liveCommentListView.getRankStore();
                if (rankStore != null) {
                    rankStore.reset();
                }
                // This clears the queue of the previous gift sender. A new sender is assigned to
                // the list a few steps later.
                GiftSender listGiftSender = liveCommentListView.giftSender;
                if (listGiftSender != null) {
                    listGiftSender.queue.clear();
                }
                // The refresh runs on the main handler after this method returns, with the item
                // flag taken before the reset.
                liveCommentListView.getMainHandler().post(new RefreshRunnable(liveCommentListView, hasItems, 3));

                activity17.dismissDialogs();

                // The buffered history is added only after the list reset, so it is not wiped.
                // Clearing it afterwards stops a later entry from adding it twice.
                if (!activity17.oldComments.isEmpty()) {
                    activity17.binding.commentListView.addComments(activity17.oldComments);
                    activity17.oldComments.clear();
                }

                SnapshotDriver snapshotHolder = activity17.binding.playerOverlay;
                snapshotHolder.notifyPropertyChanged(122);
                snapshotHolder.notifyPropertyChanged(122);
                // The guest's name is pushed to the list and the editor so they can tell the
                // viewer's own comments apart. The guest also becomes the activity's current user.
                activity17.binding.commentListView.setMyName(guestUser.name);
                activity17.binding.commentEditor.setMyName(guestUser.name);
                activity17.commentEditorFragment.setUser(guestUser);
                activity17.currentUser = guestUser;

                EventBus2 giftObjectPool = activity17.playerStateHolder;

                // A fresh gift sender maps each gift class to its converter. The L1 gift factory
                // gets delayFactor × 1000, for example 2 gives 2000, along with the guest user.
                GiftSender sharedStreamHelper = new GiftSender();
                ConcurrentHashMap pools = sharedStreamHelper.pools;
                pools.put(L1Gift.class, new LiveGiftFactory(sharedStreamHelper.delayFactor * 1000, guestUser));
                pools.put(SpecialGift.class, new GiftCommentConverter());
                pools.put(AdBonusGift.class, new GiftCommentConverter());
                activity17.sharedStreamHelper = sharedStreamHelper;
                (activity17.audioRouter = new CompositeHelper(28)).callback = new ActivityCallback(activity17);
                ThrottledEventQueue giftWrapHelper = new ThrottledEventQueue();
                activity17.clickHandler = giftWrapHelper;
                giftWrapHelper.listener = new ActivityCallback(activity17);

                activity17.binding.giftView.setEventManager(giftWrapHelper);
                activity17.binding.commentListView.giftSender = activity17.sharedStreamHelper;

                // The old gift-layer controller has its executor stopped and its lifecycle
                // observer removed before it is replaced, so its worker threads and callbacks do
                // not outlive it.
                PhysicsController dispatcher = activity17.giftLayerController;
                if (dispatcher != null) {
                    ExecutorService executor = dispatcher.getExecutor();
                    if (executor != null && !executor.isShutdown()) {
                        executor.shutdownNow();
                    }
                    activity17.getLifecycle().removeObserver(activity17.giftLayerController);
                }
                // The new controller gets its listener and is attached to the physics view before
                // the dispatcher below attaches to it.
                PhysicsController controller = new PhysicsController(activity17);
                activity17.giftLayerController = controller;
                controller.listener = new TargetCallbackDispatcher(activity17);
                activity17.binding.physicsView.setPhysicsController(controller);

                // The animation controller follows the same pattern: stop the old executor, drop
                // the observer, then create and bind a new one to the second physics view.
                PhysicsController dispatcher2 = activity17.giftAnimationController;
                if (dispatcher2 != null) {
                    ExecutorService executor2 = dispatcher2.getExecutor();
                    if (executor2 != null && !executor2.isShutdown()) {
                        executor2.shutdownNow();
                    }
                    activity17.getLifecycle().removeObserver(activity17.giftAnimationController);
                }
                PhysicsController animController = new PhysicsController(activity17);
                activity17.giftAnimationController = animController;
                animController.listener = new MultiTypeDelegate(activity17, 4);
                activity17.binding.secondPhysicsView.setPhysicsController(animController);

                // The old dispatcher is shut down before a new one is made. The new one is built
                // over the player state holder and attached to the controller created just above,
                // so this has to come after that step.
                GiftDispatcher giftDispatcher = activity17.giftDispatcher;
                if (giftDispatcher != null) {
                    giftDispatcher.shutdown();
                }
                (activity17.giftDispatcher = new GiftDispatcher(giftObjectPool)).attach(activity17.giftLayerController);
                // The dispatcher's counter is set from the current display orientation.
                activity17.giftDispatcher.counter = Display.getDisplayOrientation(activity17);

                activity17.binding.controlsView.setListener(new LivegameHost(activity17));
                activity17.binding.giftView.setExplosionListener(new TaggedHolder3(activity17, 10));
                activity17.binding.giftView.setBoxLevelChangedListener(new ActivityCallback(activity17));
                activity17.binding.giftView.setGiftObjectPool(giftObjectPool);
                // Pools are prefilled after the gift view has its object pool set.
                ItemPoolRegistry.prefillPools();

                // Fills the cleared overlay with the current host's id, name, profile image (the
                // non-empty path variant) and fan count.
                PlayerOverlayController controller2 = activity17.binding.playerOverlay;
                User user4 = activity17.hostUser;
                controller2.userId = user4.id;
                controller2.notifyPropertyChanged(359);
                controller2.userName = user4.name;
                controller2.notifyPropertyChanged(133);
                controller2.profileImagePath = user4.getNoEmptyProfileImageNormalPath();
                controller2.notifyPropertyChanged(132);
                controller2.fanCount = user4.countFan;
                controller2.notifyPropertyChanged(103);
                controller2.notifyPropertyChanged(115);
                LiveCommentEditorFragment liveCommentEditorFragment2 = activity17.commentEditorFragment;
                User liveUserAlt = activity17.hostUser;
                liveCommentEditorFragment2.hostUser = liveUserAlt;
                // With a host present, the hint comes from a string resource formatted with the
                // host's name. onUsersChanged is called only when the editor already knows the
                // viewer user.
                if (liveUserAlt != null) {
                    String mainText = liveCommentEditorFragment2.getString(R.string.activity_live_comment_editor_message_hint);
                    String format3 = String.format(mainText, Arrays.copyOf(new Object[]{liveUserAlt.name}, 1));
                    EditorHintHolder hintHolder3 = liveCommentEditorFragment2.hintHolder;
                    if (hintHolder3 != null) {
                        ((EditTextHolder) hintHolder3.target).editText.setHint(format3);
                    }
                    User user6 = liveCommentEditorFragment2.viewerUser;
                    if (user6 != null) {
                        liveCommentEditorFragment2.onUsersChanged(user6, liveUserAlt);
                    }
                }

                // Enhanced mode is true only for the ENHANCED broadcast server. It is applied to
                // the player property and, if an HLS service exists, to that service.
                boolean broadcastEnhanced = LiveMetaInfo.BroadcastServerType.ENHANCED == liveMetaInfo.broadcastServer;
                KProperty[] playerProperties = LivePlayerController.PROPERTIES;
                activity17.enhancedProp.set(activity17, playerProperties[1], broadcastEnhanced);
                HlsExoPlayerService hlsExoPlayerService = (HlsExoPlayerService) activity17.hlsHolder.getValue();
                if (hlsExoPlayerService != null) {
                    hlsExoPlayerService.setEnhanced(broadcastEnhanced);
                }
                // leaving this block skips the remaining setup when the chat connection fails
                connect: {
                    // With an empty HLS path, the finish dialog is shown and the whole connect
                    // block is skipped, including player start and chat connection.
                    if (TextUtils.isEmpty(liveMetaInfo.hls)) {
                        DebugLog.debug("ari_debug, hls path %s", liveMetaInfo.hls);
                        activity17.showFinishDialog(false);
                    } else {

                        switch (liveMetaInfo.broadcastServer) {
                            // For IVS, the other players are released or paused first. If the IVS
                            // service is not yet available, the parsed URI is kept with
                            // streamRequested set so it can be used later. If the service exists,
                            // the stream is set now and the pending fields are cleared.
                            case IVS:
                                activity17.releasePlayer();
                                TRTCPlayerListener tRTCPlayer = activity17.trtcListener;
                                if (tRTCPlayer != null) {
                                    tRTCPlayer.pause();
                                    activity17.pausedProp.set(activity17, playerProperties[4], Boolean.FALSE);
                                }
                                activity17.applyPlayerVisibility(PlayerVisibilityState.IVS);
                                Uri streamUri = Uri.parse(liveMetaInfo.hls);
                                IIvsPlayerService iIvsPlayerService = activity17.playerService;
                                if (iIvsPlayerService != null) {
                                    iIvsPlayerService.setStream(streamUri);
                                    IvsPlayerService iVSPlayer = activity17.playerService.retrieveService();
                                    if (iVSPlayer != null) {
                                        activity17.playerService.setLaunchInfo(activity17.buildLaunchInfo(iVSPlayer));
                                    }
                                    activity17.streamRequested = false;
                                    activity17.streamUri = null;
                                } else {
                                    activity17.streamRequested = true;
                                    activity17.streamUri = streamUri;
                                }
                                activity17.applyOrientationLayout(activity17.getResources().getConfiguration());
                                break;
                            // For TRTC, the current player is released and any IVS stream is
                            // paused, then TRTC visibility is applied and playback starts.
                            case TRTC:
                                activity17.releasePlayer();
                                IIvsPlayerService iIvsPlayerService2 = activity17.playerService;
                                if (iIvsPlayerService2 != null) {
                                    iIvsPlayerService2.pauseStream();
                                }
                                activity17.trtcProp.set(activity17, playerProperties[3], Boolean.FALSE);
                                activity17.applyPlayerVisibility(PlayerVisibilityState.TRTC);
                                activity17.startPlayback();
                                break;
                            default:
                                // Every other server type is played through HLS. TRTC and IVS are
                                // paused and the URL is posted to hlsUrl.
                                TRTCPlayerListener tRTCPlayer2 = activity17.trtcListener;
                                if (tRTCPlayer2 != null) {
                                    tRTCPlayer2.pause();
                                    activity17.pausedProp.set(activity17, playerProperties[4], Boolean.FALSE);
                                }
                                IIvsPlayerService iIvsPlayerService3 = activity17.playerService;
                                if (iIvsPlayerService3 != null) {
                                    iIvsPlayerService3.pauseStream();
                                }
                                activity17.trtcProp.set(activity17, playerProperties[3], Boolean.FALSE);
                                activity17.applyPlayerVisibility(PlayerVisibilityState.HLS);
                                activity17.hlsUrl.postValue(liveMetaInfo.hls);
                                break;
                        }

                        // If the chat socket fails to start, a toast is shown, the activity
                        // finishes, and the rest of the connect block is left. The steps after the
                        // block still run.
                        try {
                            activity17.getLiveWebSocket().start(liveMetaInfo.chat);
                        } catch (Exception e2) {
                            DebugLog.error(e2, null);
                            ViewUtilsKt.showErrorToast(activity17.getApplicationContext(), R.string.activity_live_connection_failed_message);
                            activity17.finish();
                            break connect;
                        }

                        PlayerOverlayController controller3 = activity17.binding.playerOverlay;
                        controller3.liveKind = liveMetaInfo.kind;
                        controller3.notifyPropertyChanged(188);

                        PlayerOverlayController controller4 = activity17.binding.playerOverlay;
                        controller4.broadcastServer = liveMetaInfo.broadcastServer;
                        controller4.notifyPropertyChanged(39);
                        // An inline surface is used for mirroring rooms, IVS rooms, or whenever
                        // the overlay is active. Any one condition is enough.
                        boolean usesInlineSurface = liveMetaInfo.kind == LiveKind.Mirroring.getValue() || liveMetaInfo.broadcastServer == LiveMetaInfo.BroadcastServerType.IVS || activity17.binding.playerOverlay.isActive();

                        MutableStateFlow stateFlow = activity17.getCoordinator().stateFlow;
                        Object currentState;
                        // retry until the state swap succeeds
                        while (!stateFlow.compareAndSet(currentState = stateFlow.getValue(),
                                LiveUiState.copy$default((LiveUiState) currentState, usesInlineSurface, false, false, null, false, false, 62))) {
                        }

                        LiveCommentEditorFragment editorFragment = activity17.commentEditorFragment;
                        PlayerOverlayController controller5 = activity17.binding.playerOverlay;
                        // The comment-editor flag is true only for NORMAL or TRTC servers and only
                        // outside mirroring rooms. For example, TRTC in a mirroring room gives
                        // false.
                        boolean useCommentEditor = (controller5.broadcastServer == LiveMetaInfo.BroadcastServerType.NORMAL || controller5.broadcastServer == LiveMetaInfo.BroadcastServerType.TRTC) && controller5.liveKind != LiveKind.Mirroring.getValue();
                        LiveAppItemViewHolder liveAppItemViewHolder2 = editorFragment.itemViewHolder;
                        if (liveAppItemViewHolder2 != null) {
                            CommentEditorViewModel commentEditorViewModel2 = liveAppItemViewHolder2.userInfo;
                            if (commentEditorViewModel2 != null) {
                                commentEditorViewModel2.liveappFlags.setValue(commentEditorViewModel2, CommentEditorViewModel.properties[2], useCommentEditor);
                            }
                        }
                        LiveCommentEditorFragment liveCommentEditorFragment3 = activity17.commentEditorFragment;
                        // Live commerce needs both the meta flag and a non-mirroring room. The
                        // value is skipped if the editor's view model does not exist yet.
                        boolean useLiveCommerce = liveMetaInfo.useLiveCommerce && activity17.binding.playerOverlay.liveKind != LiveKind.Mirroring.getValue();
                        LiveAppItemViewHolder liveAppItemViewHolder3 = liveCommentEditorFragment3.itemViewHolder;
                        if (liveAppItemViewHolder3 != null) {
                            CommentEditorViewModel commentEditorViewModel3 = liveAppItemViewHolder3.userInfo;
                            if (commentEditorViewModel3 != null) {
                                commentEditorViewModel3.commerceFlags.setValue(commentEditorViewModel3, CommentEditorViewModel.properties[3], useLiveCommerce);
                            }
                        }
                        // Logs the entry with the host id and event id, with the fanclub-limited
                        // flag sent as 1 or 0.
                        LiveLoggingHelper.notifyDidEnterLive(activity17.hostUser.id, liveMetaInfo.eventId, liveMetaInfo.fanclubLimited ? 1 : 0);

                        RewardedAdsCoordinator coordinator8 = activity17.getCoordinator();
                        long sessionId2 = activity17.getSessionId();
                        long id2 = activity17.hostUser.id;
                        // The previous session job is cancelled before a new HeartbeatLogger
                        // coroutine starts on the IO dispatcher, so only one heartbeat from these
                        // entries runs.
                        Job job2 = coordinator8.sessionJob;
                        if (job2 != null) {
                            job2.cancel(null);
                        }
                        CoroutineScope sessionScope = ViewModelKt.getViewModelScope(coordinator8);
                        CoroutineDispatcher defaultDispatcher = AppConfig2.dispatcher;
                        coordinator8.sessionJob = ViewUtils2.startCoroutine(sessionScope, Dispatchers.getIO(), null, new HeartbeatLogger(sessionId2, id2, null), 2);

                        RewardedAdsCoordinator coordinator9 = activity17.getCoordinator();
                        // The numeric kind is mapped to a LiveKind and recorded in the
                        // coordinator's tracker.
                        LiveKind fromLiveKind = LiveKind.Companion.fromLiveKind(liveMetaInfo.kind);
                        NestedBitSet nestedBitSet = coordinator9.kindTracker;
                        nestedBitSet.setKindAndTrack(fromLiveKind);
                        // The first entry as a ranked superfan sets a preference flag and a Repro
                        // profile value once. Later entries skip this because the flag stays set.
                        if (!guestUser.superfanRank.hasNotRank() && !companion.get(activity17).isBecomeSuperfanFirstTime2()) {
                            companion.get(activity17).isBecomeSuperfanFirstTime.set(propertyDescriptorArr2[90], true);
                            Repro.setStringUserProfile("\u30ac\u30c1\u30d5\u30a1\u30f3\u7d4c\u9a13", "\u3042\u308a");
                        }

                        // The runnable is stored on the activity and runs 5000 ms (5 s) later on
                        // the UI handler.
                        TaskRunnable2 pendingRunnable = activity17.pendingRunnable = new TaskRunnable2(activity17, liveMetaInfo, 11);
                        activity17.uiHandler.postDelayed(pendingRunnable, 5000L);

                        activity17.showScheduledLoginBonus();
                    }
                }

                RewardedAdsCoordinator coordinator10 = liveContext.liveActivity.getCoordinator();
                BaseLiveActivity baseLiveActivity = liveContext.liveActivity;
                UserProfileState userProfileState = baseLiveActivity.binding.userProfile;
                User host2 = baseLiveActivity.hostUser;
                // Binds the profile view to the host, which may have been replaced above, using
                // the coordinator's profile source.
                userProfileState.bind(host2, coordinator10.profileSource);
                FirebaseRemoteConfig remote = FirebaseRemoteConfig.getInstance();
                boolean z3 = remote.getBoolean("live_seek_enable");
                // Seeking is enabled only if the remote-config flag is on, the server is ENHANCED,
                // and the editor fragment has a seek bar. Failing any of these sets it to false.
                if (!z3 || LiveMetaInfo.BroadcastServerType.ENHANCED != liveMetaInfo.broadcastServer) {
                    liveContext.liveActivity.seekEnabled = false;
                } else if (liveContext.liveActivity.commentEditorFragment == null || liveContext.liveActivity.commentEditorFragment.getSeekBar() == null) {
                    liveContext.liveActivity.seekEnabled = false;
                } else {
                    liveContext.liveActivity.seekEnabled = true;
                    liveContext.liveActivity.commentEditorFragment.getSeekBar().setOnSeekBarChangeListener(liveContext.liveActivity.seekListener);
                    liveContext.liveActivity.tts.sendEmptyMessage(20);
                }
            }
            // Ad bonus, browsing preview and mission data apply even when the response has no live
            // info.
            if (liveEnter.getAdBonus() != null) {
                liveContext.liveActivity.bonusState.apply(liveEnter.getAdBonus());
            }
            if (!TextUtils.isEmpty(liveEnter.getBrowsingShortenedUrlToken())) {
                liveContext.liveActivity.getBrowserViewModel().loadPreview(liveEnter.getBrowsingShortenedUrlToken());
                liveContext.liveActivity.getBrowserViewModel().showLoading();
                // A negative synced playback time means there is no position to sync, so only the
                // preview and loading state are shown.
                if (liveEnter.getBrowsingSyncedPlaybackTime() >= 0.0d) {
                    BrowserViewModel browserViewModel = liveContext.liveActivity.getBrowserViewModel();
                    double browsingSyncedPlaybackTime = liveEnter.getBrowsingSyncedPlaybackTime();
                    MutableStateFlow previewFlow = browserViewModel.previewFlow;
                    PlaybackSyncTime playbackSyncState = new PlaybackSyncTime(browsingSyncedPlaybackTime);
                    previewFlow.setValue(playbackSyncState);
                }
            }
            PlayerOverlayController playerOverlayController6 = liveContext.liveActivity.binding.playerOverlay;
            // Mission info comes straight from the response. Mission progress comes from the
            // coordinator's mission source.
            playerOverlayController6.missionInfo = liveEnter.getUserCurrentMission();
            playerOverlayController6.notifyPropertyChanged(339);
            playerOverlayController6.notifyPropertyChanged(252);
            BaseLiveActivity activity23 = liveContext.liveActivity;
            PlayerOverlayController controller7 = activity23.binding.playerOverlay;
            controller7.missionProgress = activity23.getCoordinator().missionSource.current();
            controller7.notifyPropertyChanged(360);
            controller7.notifyPropertyChanged(359);
            RewardedAdsCoordinator coordinator11 = liveContext.liveActivity.getCoordinator();
            long timestamp = liveEnter.getTimestamp();
            // The server clock only moves forward. For example, with a last time of 1000, a
            // timestamp of 900 is ignored and 1200 is applied.
            if (timestamp > ServerClock.cLastServerTime) {
                ServerClock.setTime(timestamp);
            }
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(coordinator11);
            CoroutineDispatcher defaultDispatcher2 = AppConfig2.dispatcher;
            // Starts a server-sync coroutine on the IO dispatcher without keeping its Job, so it
            // is not cancelled by a later entry here.
            ViewUtils2.startCoroutine(viewModelScope, Dispatchers.getIO(), null, new ServerSyncCoroutine(2, null, 4), 2);
            // Entry is marked finished: the coordinator stops loading and the activity is no
            // longer leaving.
            liveContext.liveActivity.getCoordinator().loading = false;
            liveContext.liveActivity.setLeaving(false);
        } else {
            // Reached when there is no host user or the host id is negative. The viewer is told
            // the room has ended and no setup is done.
            ViewUtilsKt.showErrorToast(liveContext.activity, R.string.message_live_has_ended);
        }
        return Unit.INSTANCE;
    }
}
