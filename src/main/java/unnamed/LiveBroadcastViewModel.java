/*
 * Keeps the broadcaster's live room state as flows, channels and holders tied to viewModelScope.
 * Field initializers run first and create the screen-facing flags and streams. The constructor
 * body then creates source flags, derives states from them through stateIn, shareIn and combiners,
 * starts coroutines, attaches LiveRoomCallback to the web socket, builds the special gift queue
 * and stores remote-config badge info in roomState. Most public methods check the current state
 * and then start one coroutine in viewModelScope. Several members are second names for one object,
 * such as liveRoomState for roomState and getIsBroadcasting for isPaused.
 */
package unnamed;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.ViewModel;

import java.util.List;
import java.util.Objects;

import tv.quasalia.media.broadcast.LiveBroadcaster;
import tv.quasalia.service.data.AdBonusGift;
import tv.quasalia.service.data.L1Gift;
import tv.quasalia.service.data.LiveEvent;
import tv.quasalia.service.data.LiveRoomInfo;
import tv.quasalia.service.data.LiveTarget;
import tv.quasalia.service.data.LiveWebContentBadgeInfo;
import tv.quasalia.service.data.SpecialGift;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.collab.CollabLiveRemoteInfo;
import tv.quasalia.service.data.fanclub.Fanclub;
import tv.quasalia.service.data.liveapp.LiveAppCommentPosition;
import tv.quasalia.service.data.liveapp.LiveappState;
import tv.quasalia.service.data.mission.UserCurrentMission;
import tv.quasalia.service.log.ItemConsumeFailedLog;
import tv.quasalia.util.FanClubMsgIntervalManager;
import tv.quasalia.util.JsonUtils;
import tv.quasalia.util.LiveWebSocket;
import tv.quasalia.util.MissionProgressMessageTimer;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.moshi.JsonAdapter;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.channels.Channel;

public final class LiveBroadcastViewModel extends ViewModel {
    /**
     * getStreamStats returns this value directly.
     */
    public LiveRoomInfo roomInfo;
    /**
     * Backing field for getStartRequestedAt and setStartRequestedAt.
     */
    public long elapsedTime;
    /**
     * Passed to liveTarget.canSelectEvent by getEventIdIfSelectable; it starts false.
     */
    public boolean eventSelectable;
    public Job stateStore;
    public Job remoteVideoJob;
    public BroadcastProgress progress;
    public long lastUpdateTime;
    /**
     * logConsumeFailure returns without logging while this is null.
     */
    public User user;
    /**
     * getEventIdIfSelectable returns null while this is null.
     */
    public LiveEvent liveEvent;
    public Fanclub fanclub;
    public final LiveBroadcaster.MODE mode;
    /**
     * Besides being stored here, commentStore is handed to the special gift queue in the
     * constructor.
     */
    public final ApiClient2 commentStore;
    public final ApiClient2 giftStore;
    public final ContractRepository viewerStore;
    public final ApiClient2 chatStore;
    public final LiveGameRepository timerStore;
    public final BadgeStore badgeStore;
    public final CoroutineDispatcher scheduler;
    public final SpecialGiftState specialGiftState;
    public final AsyncResultFetcher viewModelProvider;
    public final ApiClient2 sessionStore;
    public final LiveStatusRepository liveStatusRepository;
    public final BoolStateHolder settingsState;
    /**
     * Starts null; pendingFlow wraps this same flow rather than a copy.
     */
    public final MutableStateFlow pendingFlag;
    public final BoolStateHolder pendingFlow;
    /**
     * Starts false; getIsBroadcasting and getStartedState expose this same flow.
     */
    public final MutableStateFlow isPaused;
    /** Set false once the room is entered (LiveStartCallback); nothing else reads it yet. */
    public final MutableStateFlow streamReadyFlow = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    /** Whether the start's system message has gone into the comments (once per view model). */
    public final MutableStateFlow systemMessageShown = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** The TRTC room's local network quality is poor (TrtcRoomListener sets it on each change). */
    public final MutableStateFlow poorNetwork = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** The two-shot partner's video is reported off (RemoteVideoWaitTask sets it once the wait runs out). */
    public final BoolStateHolder remoteVideoState = new BoolStateHolder(StateFlowKt.MutableStateFlow(Boolean.FALSE));
    /** The collab partner named by the room info (LiveRoomEventCollector kind 19 mutes and mixes its audio). */
    public final CollabRemote collabRemote;
    /** Whether the live's title may be changed, and whether its editor is open (LiveRoomEventCollector kind 21). */
    public final MutableStateFlow titleEditable = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    public final MutableStateFlow titleEditorOpen = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /**
     * The bonus timer that getAdBonusState returns.
     */
    public final BonusTimer eventBus;
    public final GiftCommentQueue2 moderationTracker;
    public final FanClubMsgIntervalManager fanClubMsgInterval;
    /**
     * Read through getWebSocket, so it must be assigned before the constructor calls setCallback
     * on the socket.
     */
    public final LazyValue webSocketHolder;
    /**
     * Read through getApiClient, which casts its value to GiftDispatcher.
     */
    public final LazyValue apiHolder;
    public final EventBus2 messageBus;
    public final LazyValue viewerLazy;
    public final MutableStateFlow isLoading;
    public final MutableStateFlow isActive;
    public final MutableStateFlow isMuted;
    /**
     * Starts false and feeds canSendGift, canSendComment, combinedState and mergedJobEvents;
     * getIsFinished and getFinishedState expose it.
     */
    public final MutableStateFlow isEnded;
    public final MutableStateFlow commentPosition;
    public final MutableStateFlow isHidden;
    public final MutableStateFlow isLocked;
    public final MutableStateFlow hasPendingComments;
    public final MutableStateFlow hasPendingGifts;
    public final MutableStateFlow hasPendingViewers;
    public final MutableStateFlow hasPendingChats;
    public final MutableStateFlow hasPendingBadges;
    public final MutableStateFlow hasPendingSpecial;
    /**
     * Derived from five pending flags in the constructor; hasPendingComments is not one of them,
     * so pending comments alone never make it true.
     */
    public final BoolStateHolder hasPending;
    /**
     * Starts as an empty LiveRoomInfo rather than null, so requestCollabLive can call
     * getCollabLiveInfo on the first value.
     */
    public final MutableStateFlow roomInfoFlow;
    public final MutableStateFlow collabInfoFlow;
    /**
     * Mapped from collabInfoFlow; sendPendingIfEnabled goes on only while its current value is
     * true.
     */
    public final BoolStateHolder collabInfoState;
    public final MissionProgressMessageTimer missionTimer;
    /**
     * Holds the badge info that sendBadgeInfo reads; the constructor writes it with a
     * compareAndSet loop, and liveRoomState and getState refer to this same flow.
     */
    public final MutableStateFlow roomState;
    /**
     * Built with capacity 0 and BufferOverflow.SUSPEND, a rendezvous channel: each send suspends
     * until a receiver takes the element.
     */
    public final Channel eventChannel;
    public final Flow eventFlow;
    public final CommentChannel commentChannel;
    public final CommentChannel giftChannel;
    public final CommentChannel viewerChannel;
    public final CommentChannel chatChannel;
    public final CommentChannel badgeChannel;
    public final CommentChannel specialGiftChannel;
    public final CommentChannel timerChannel;
    public final CommentChannel enterChannel;
    public final CommentChannel leaveChannel;
    public final CommentChannel liveEndChannel;
    /**
     * Starts with an empty list and Long.MAX_VALUE; getItemSetsFlow returns this same flow.
     */
    public final MutableStateFlow itemSetsState;
    public final CommentChannel statusChannel;
    public final CommentChannel errorChannel;
    public final CommentChannel notifyChannel;
    public final CommentChannel purchaseChannel;
    public final CommentChannel pollChannel;
    public final CommentChannel voteChannel;
    public final CommentChannel chatNoticeChannel;
    public final CommentChannel overlayChannel;
    public final CommentChannel muteChannel;
    public final CommentChannel volumeChannel;
    public final CommentChannel seekChannel;
    public final CommentChannel fanClubChannel;
    public final CommentChannel rewardChannel;
    /**
     * Starts at 0 and is one of canShowBanner's three sources.
     */
    public final MutableStateFlow selectedIndex;
    public final BoolStateHolder canShowBanner;
    public final MutableStateFlow bannerFlag;
    public final BoolStateHolder bannerState;
    public final CommentChannel jobChannel;
    public final SharedFlow jobEvents;
    public final ToggleTimer toggleTimer;
    /**
     * Starts as LiveTarget.REGULAR; getEventIdIfSelectable asks it whether the live event may be
     * selected.
     */
    public LiveTarget liveTarget;
    public final CommentChannel sendChannel;
    public final SharedFlow sendEvents;
    public final MutableStateFlow isBattleActive;
    public final BoolStateHolder battleState;
    public final CommentChannel battleChannel;
    public final SharedFlow battleEvents;
    public final BoolStateHolder panelState;
    public final BoolStateHolder panelOpen;
    public final BoolStateHolder rankState;
    public final BoolStateHolder menuState;
    public final BoolStateHolder giftState;
    public final CommentChannel inviteChannel;
    public final SharedFlow inviteEvents;
    public final SharedFlow mergedJobEvents;
    public final Channel activityChannel;
    public final Flow activityFlow;
    /**
     * Starts as LiveappState.Standby; setLiveappState replaces the value, which reaches
     * canSendGift and canSendComment through liveappStateFlow.
     */
    public final MutableStateFlow liveappState;
    public final BoolStateHolder liveappStateFlow;
    public final BoolStateHolder canSendGift;
    public final BoolStateHolder canSendComment;
    public final BoolStateHolder combinedState;
    public final CommentChannel bannerChannel;
    public final SharedFlow bannerEvents;
    public final TimeoutTask timeoutHelper;
    /**
     * Assigned late in the constructor, after coroutines have already been started;
     * getSpecialGiftQueue throws while it is still null.
     */
    public final GiftQueues specialGiftQueue;

    /**
     * Builds the flows in dependency order: plain sources first, then the states combined from
     * them, then the socket callback, the gift queue and the badge info. Any Throwable from the
     * try block leaves through sneakyRethrow unchanged, checked or not.
     */
    public LiveBroadcastViewModel(BroadcastSettingsStore settingsStore, LiveBroadcaster.MODE mode,
            ApiClient2 commentStore, ApiClient2 giftStore, ContractRepository viewerStore,
            ApiClient2 chatStore, LiveGameRepository timerStore, CoroutineDispatcher scheduler,
            SpecialGiftState specialGiftState, AsyncResultFetcher viewModelProvider,
            ApiClient2 sessionStore, LiveStatusRepository liveStatusRepository) {
        super();
        // The badge adapter gets the same JsonTypeResolver twice and is used near the end of the
        // constructor to parse the remote badge JSON.
        JsonTypeResolver resolver = new JsonTypeResolver(1);
        JsonAdapter badgeInfoAdapter = JsonAdapters.adapterFor(resolver, resolver, LiveWebContentBadgeInfo.class);
        BadgeStore suspendingAdapter = new BadgeStore(0);
        try {
            this.mode = mode;
            this.commentStore = commentStore;
            this.giftStore = giftStore;
            this.viewerStore = viewerStore;
            this.chatStore = chatStore;
            this.timerStore = timerStore;
            badgeStore = suspendingAdapter;
            this.scheduler = scheduler;
            this.specialGiftState = specialGiftState;
            this.viewModelProvider = viewModelProvider;
            this.sessionStore = sessionStore;
            this.liveStatusRepository = liveStatusRepository;
            // Throws ClassCastException unless settingsStore.settings is a SettingsFlow.
            SettingsFlow settingsFlow = (SettingsFlow) settingsStore.settings;
            CoroutineScope scope = ViewModelKt.getViewModelScope(this);
            Boolean initialFalse = Boolean.FALSE;
            StartPolicy started = StartPolicies.DEFAULT;
            // Every stateIn call below gets viewModelScope, StartPolicies.DEFAULT and an initial
            // value, here initialFalse.
            settingsState = FlowOperators.stateIn(settingsFlow, scope, started, initialFalse);
            this.pendingFlag = StateFlowKt.MutableStateFlow(null);
            this.pendingFlow = new BoolStateHolder(this.pendingFlag);
            isPaused = StateFlowKt.MutableStateFlow(initialFalse);
            eventBus = new BonusTimer();
            moderationTracker = new GiftCommentQueue2();
            fanClubMsgInterval = new FanClubMsgIntervalManager();
            webSocketHolder = new LazyValue(new ServiceFactory2(20));
            messageBus = new EventBus2();
            apiHolder = new LazyValue(new StateFlowLambda(this, 0));
            viewerLazy = new LazyValue(new ServiceFactory2(21));
            // All plain flags here start false except isActive, which starts true; commentPosition
            // starts at BOTTOM.
            isLoading = StateFlowKt.MutableStateFlow(initialFalse);
            isActive = StateFlowKt.MutableStateFlow(Boolean.TRUE);
            isMuted = StateFlowKt.MutableStateFlow(initialFalse);
            isEnded = StateFlowKt.MutableStateFlow(initialFalse);
            commentPosition = StateFlowKt.MutableStateFlow(LiveAppCommentPosition.BOTTOM);
            isHidden = StateFlowKt.MutableStateFlow(initialFalse);
            isLocked = StateFlowKt.MutableStateFlow(initialFalse);
            hasPendingComments = StateFlowKt.MutableStateFlow(initialFalse);
            hasPendingGifts = StateFlowKt.MutableStateFlow(initialFalse);
            hasPendingViewers = StateFlowKt.MutableStateFlow(initialFalse);
            hasPendingChats = StateFlowKt.MutableStateFlow(initialFalse);
            hasPendingBadges = StateFlowKt.MutableStateFlow(initialFalse);
            hasPendingSpecial = StateFlowKt.MutableStateFlow(initialFalse);
            // pendingSpecial is the same flow as hasPendingSpecial and feeds both hasPending and
            // canShowBanner.
            MutableStateFlow pendingSpecial = hasPendingSpecial;
            FlagsAnyCombiner anyPendingCombiner = new FlagsAnyCombiner(null);
            // hasPendingComments is left out of these sources, so a comment flag change never
            // reaches hasPending.
            Flow[] pendingSources = {hasPendingGifts, hasPendingViewers, hasPendingBadges, hasPendingChats, pendingSpecial};
            hasPending = FlowOperators.stateIn(new CombinedFlow(pendingSources, anyPendingCombiner, 6),
                    ViewModelKt.getViewModelScope(this), started, initialFalse);
            // roomInfoFlow must exist before the room states and selectors below that read it.
            roomInfoFlow = StateFlowKt.MutableStateFlow(new LiveRoomInfo());
            // collabInfoFlow starts null; collabInfoState is mapped from it and starts false.
            collabInfoFlow = StateFlowKt.MutableStateFlow(null);
            // CollabRemote receives this while later fields such as collabInfoState, missionTimer
            // and specialGiftQueue are still null.
            collabRemote = new CollabRemote(this);
            collabInfoState = FlowOperators.stateIn(new MappedFlow(collabInfoFlow, 0),
                    ViewModelKt.getViewModelScope(this), started, initialFalse);
            // missionTimer, toggleTimer and badgeStore.listener each get their own
            // BroadcastViewModelCallback on this view model.
            missionTimer = new MissionProgressMessageTimer(new BroadcastViewModelCallback(this));
            MutableStateFlow activeFlag = isActive;
            roomState = StateFlowKt.MutableStateFlow(new LiveRoomState(null, 0L, 7));
            // Until this line liveRoomState is null; from here on both names refer to one flow, so
            // a write through either is seen through both.
            liveRoomState = roomState;
            eventChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
            eventFlow = FlowOperators.receiveAsFlow(eventChannel);
            commentChannel = SharedFlows.create(0, 7, null);
            giftChannel = SharedFlows.create(0, 7, null);
            viewerChannel = SharedFlows.create(0, 7, null);
            chatChannel = SharedFlows.create(0, 7, null);
            badgeChannel = SharedFlows.create(0, 7, null);
            specialGiftChannel = SharedFlows.create(0, 7, null);
            timerChannel = SharedFlows.create(0, 7, null);
            enterChannel = SharedFlows.create(0, 7, null);
            leaveChannel = SharedFlows.create(0, 7, null);
            liveEndChannel = SharedFlows.create(0, 7, null);
            MutableStateFlow mutedFlag = isMuted;
            itemSetsState = StateFlowKt.MutableStateFlow(new ItemSetsState(EmptyList.INSTANCE, Long.MAX_VALUE));
            statusChannel = SharedFlows.create(0, 7, null);
            errorChannel = SharedFlows.create(0, 7, null);
            notifyChannel = SharedFlows.create(0, 7, null);
            // The ten channels below pass DROP_OLDEST and a first size of 2000, 100 or 1 to
            // SharedFlows.create, unlike the 0, 7, null used above.
            BufferOverflow dropOldest = BufferOverflow.DROP_OLDEST;
            purchaseChannel = SharedFlows.create(2000, 1, dropOldest);
            pollChannel = SharedFlows.create(2000, 1, dropOldest);
            voteChannel = SharedFlows.create(2000, 1, dropOldest);
            chatNoticeChannel = SharedFlows.create(1, 1, dropOldest);
            overlayChannel = SharedFlows.create(1, 1, dropOldest);
            muteChannel = SharedFlows.create(100, 1, dropOldest);
            volumeChannel = SharedFlows.create(100, 1, dropOldest);
            seekChannel = SharedFlows.create(1, 1, dropOldest);
            fanClubChannel = SharedFlows.create(1, 1, dropOldest);
            rewardChannel = SharedFlows.create(1, 1, dropOldest);
            selectedIndex = StateFlowKt.MutableStateFlow(0);
            // canShowBanner combines isHidden, hasPendingSpecial and selectedIndex through
            // TripleFlagCombiner.
            TripleFlagCombiner bannerCombiner = new TripleFlagCombiner(4, null);
            Flow[] bannerSources = {isHidden, pendingSpecial, selectedIndex};
            canShowBanner = FlowOperators.stateIn(new CombinedFlow(bannerSources, bannerCombiner, 4),
                    ViewModelKt.getViewModelScope(this), started, initialFalse);
            bannerFlag = StateFlowKt.MutableStateFlow(initialFalse);
            bannerState = new BoolStateHolder(bannerFlag);
            jobChannel = SharedFlows.create(0, 7, null);
            // asSharedFlow gives a read-only view of jobChannel; emitting still goes through the
            // channel itself. sendEvents, battleEvents, inviteEvents and bannerEvents are built
            // the same way.
            jobEvents = FlowKt.asSharedFlow(jobChannel);
            toggleTimer = new ToggleTimer(false, new BroadcastViewModelCallback(this));
            liveTarget = LiveTarget.REGULAR;
            sendChannel = SharedFlows.create(0, 7, null);
            sendEvents = FlowKt.asSharedFlow(sendChannel);
            isBattleActive = StateFlowKt.MutableStateFlow(initialFalse);
            battleState = new BoolStateHolder(isBattleActive);
            battleChannel = SharedFlows.create(0, 7, null);
            battleEvents = FlowKt.asSharedFlow(battleChannel);
            RoomInfoCombiner roomCombiner = new RoomInfoCombiner(3, null);
            // roomPanelState combines roomInfoFlow and isLoading; panelState, panelOpen and
            // rankState each select one part of it with selector 0, 1 and 2. The first two start
            // null and rankState starts false.
            BoolStateHolder roomPanelState = FlowOperators.stateIn(new PairCombinedFlow(roomInfoFlow, isLoading, roomCombiner),
                    ViewModelKt.getViewModelScope(this), started, null);
            panelState = FlowOperators.stateIn(new RoomFlowSelector(roomPanelState, 0),
                    ViewModelKt.getViewModelScope(this), started, null);
            panelOpen = FlowOperators.stateIn(new RoomFlowSelector(roomPanelState, 1),
                    ViewModelKt.getViewModelScope(this), started, null);
            rankState = FlowOperators.stateIn(new RoomFlowSelector(roomPanelState, 2),
                    ViewModelKt.getViewModelScope(this), started, initialFalse);
            // menuState and giftState are mapped from roomInfoFlow alone, with selectors 1 and 2.
            menuState = FlowOperators.stateIn(new MappedFlow(roomInfoFlow, 1),
                    ViewModelKt.getViewModelScope(this), started, initialFalse);
            giftState = FlowOperators.stateIn(new MappedFlow(roomInfoFlow, 2),
                    ViewModelKt.getViewModelScope(this), started, initialFalse);
            inviteChannel = SharedFlows.create(0, 7, null);
            inviteEvents = FlowKt.asSharedFlow(inviteChannel);
            // rankState and menuState are derived states, so they must be created before this
            // array; mergedJobEvents is shared with shareIn rather than held as a state.
            Flow[] jobSources = {isLocked, mutedFlag, isEnded, rankState, menuState, isLoading};
            mergedJobEvents = FlowOperators.shareIn(new CombinedFlowArray(jobSources, 0),
                    ViewModelKt.getViewModelScope(this), started, 0);
            // Same rendezvous setup as eventChannel: each send waits for a receiver.
            activityChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
            activityFlow = FlowOperators.receiveAsFlow(activityChannel);
            liveappState = StateFlowKt.MutableStateFlow(LiveappState.Standby.INSTANCE);
            this.liveappStateFlow = new BoolStateHolder(liveappState);
            LiveappFlagCombiner giftCombiner = new LiveappFlagCombiner(3, null);
            // Both send permissions depend on isEnded and liveappStateFlow, each through its own
            // combiner.
            this.canSendGift = FlowOperators.stateIn(new PairCombinedFlow(isEnded, this.liveappStateFlow, giftCombiner),
                    ViewModelKt.getViewModelScope(this), started, initialFalse);
            LiveappStateCombiner commentCombiner = new LiveappStateCombiner(3, null);
            this.canSendComment = FlowOperators.stateIn(new PairCombinedFlow(isEnded, this.liveappStateFlow, commentCombiner),
                    ViewModelKt.getViewModelScope(this), started, initialFalse);
            // combinedState combines isActive, isEnded, isHidden and menuState.
            QuadFlagCombiner combinedCombiner = new QuadFlagCombiner(5, null);
            Flow[] combinedSources = {activeFlag, isEnded, isHidden, menuState};
            this.combinedState = FlowOperators.stateIn(new CombinedFlow(combinedSources, combinedCombiner, 5),
                    ViewModelKt.getViewModelScope(this), started, initialFalse);
            bannerChannel = SharedFlows.create(0, 7, null);
            bannerEvents = FlowKt.asSharedFlow(bannerChannel);
            timeoutHelper = new TimeoutTask(new StateFlowLambda(this, 1));
            // The init and observe coroutines start before the socket callback, the gift queue and
            // the badge info are set, so code they run must not assume those are ready.
            ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(this), null, null,
                    new BroadcastInitCoroutine(this, null), 3);
            ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(this), null, null,
                    new BroadcastObserveCoroutine(this, null), 3);
            // getWebSocket reads webSocketHolder, which is assigned above.
            getWebSocket().setCallback(new LiveRoomCallback(this));
            LiveGiftSessionBridge giftSessionBridge = new LiveGiftSessionBridge(this);
            CoroutineScope giftScope = ViewModelKt.getViewModelScope(this);
            // The queue uses the Broadcaster recipient type, commentStore and a
            // LiveGiftSessionBridge on this view model, and runs in viewModelScope.
            specialGiftQueue = new GiftQueues(GiftRecipientType.Broadcaster, commentStore, giftSessionBridge, giftScope);
            String badgeJson = FirebaseRemoteConfig.getInstance().getString("live_web_content_badge_info");
            // An empty config string counts as absent, so parsing is skipped and badgeInfo ends up
            // null.
            if (badgeJson.length() <= 0) {
                badgeJson = null;
            }
            // Parse errors in the remote badge config are logged and treated as no badge info.
            LiveWebContentBadgeInfo badgeInfo;
            if (badgeJson != null) {
                try {
                    badgeInfo = (LiveWebContentBadgeInfo) badgeInfoAdapter.fromJson(badgeJson);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                    badgeInfo = null;
                }
            } else {
                badgeInfo = null;
            }
            // Atomically store the badge info in the room state.
            Object value;
            // compareAndSet fails if roomState changed after getValue; the loop then copies the
            // newer value, so a concurrent write from an already started coroutine is not lost.
            while (!roomState.compareAndSet(value = roomState.getValue(), LiveRoomState.copy((LiveRoomState) value, badgeInfo, 0L, 0L, 6))) {}
            // The listener is set only after the badge info is stored, and the last coroutine
            // starts after that.
            badgeStore.listener = new BroadcastViewModelCallback(this);
            ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(this), null, null,
                    new BroadcastActionCoroutine(this, null, 0), 3);
        } catch (Throwable thrown) {
            // sneakyRethrow never returns; the throw keyword only lets the constructor end here.
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Destroys the socket before shutting down the API client; both go through their getters, so
     * the constructor must have set both holders.
     */
    @Override
    public final void onCleared() {
        getWebSocket().destroy();
        getApiClient().shutdown();
    }

    /**
     * Example: with liveEvent id 42 and canSelectEvent(eventSelectable) true the result is 42; if
     * canSelectEvent is false, or liveEvent is null, the result is null.
     */
    public final Long getEventIdIfSelectable() {
        LiveEvent event = this.liveEvent;
        Long theId = null;
        if (event != null) {
            Long id = event.getId();
            boolean selectable = this.liveTarget.canSelectEvent(eventSelectable);
            if (selectable) {
                theId = id;
            }
            return theId;
        }
        return null;
    }

    /**
     * Throws ClassCastException if the holder's value is not a GiftDispatcher.
     */
    public final GiftDispatcher getApiClient() {
        return (GiftDispatcher) apiHolder.getValue();
    }

    /**
     * Throws UninitializedPropertyAccessException while the field is null; throw null ends the
     * method only if that call returns.
     */
    public final GiftQueues getSpecialGiftQueue() {
        GiftQueues queue = this.specialGiftQueue;
        if (queue == null) {
            Intrinsics.throwUninitializedPropertyAccessException("specialGiftQueue");
            throw null;
        }
        return queue;
    }

    public final LiveWebSocket getWebSocket() {
        return (LiveWebSocket) webSocketHolder.getValue();
    }

    /**
     * Starts BroadcastActionCoroutine with 3 in viewModelScope; each call starts another
     * coroutine, and nothing here cancels or merges earlier ones.
     */
    public final void refreshComments() {
        ViewUtils2.startCoroutineWithDefaults(
                ViewModelKt.getViewModelScope(this),
                null, null, new BroadcastActionCoroutine(this, null, 3),3);
    }

    /**
     * Reads collabInfoState's current value once; while it is false the call returns without
     * starting BroadcastActionCoroutine with 6.
     */
    public final void sendPendingIfEnabled() {
        if (!(Boolean) collabInfoState.flow.getValue()) {
            return;
        }
        ViewUtils2.startCoroutineWithDefaults(
                ViewModelKt.getViewModelScope(this),
                null, null, new BroadcastActionCoroutine(this, null, 6),3);
    }

    /**
     * badgeInfo is null when the remote config value was empty, missing or failed to parse, and
     * then nothing starts; otherwise ViewModelTaskCoroutine gets the badge info and 25.
     */
    public final void sendBadgeInfo() {
        LiveWebContentBadgeInfo badgeInfo = ((LiveRoomState) roomState.getValue()).badgeInfo;
        if (badgeInfo == null) {
            return;
        } else
            ViewUtils2.startCoroutineWithDefaults(
                    ViewModelKt.getViewModelScope(this),
                    null, null, new ViewModelTaskCoroutine(this, badgeInfo, null, 25),3);
    }

    /**
     * Uses the collab info of roomInfoFlow's current value; without it the call does nothing,
     * otherwise the partner's user id goes to CollabLiveRequest.
     */
    public final void requestCollabLive() {
        CollabLiveRemoteInfo collab = ((LiveRoomInfo) roomInfoFlow.getValue()).getCollabLiveInfo();
        if (collab != null) {
            long userId = collab.getUserId();
            ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(this),
                null, null, new CollabLiveRequest(this, userId), 3); // LiveApiCoroutine kind 4
        }
    }

    /**
     * position reaches GameRoomSuspendLambda unchanged; there is no range check here.
     */
    public final void refreshByIndex(int position) {
        ViewUtils2.startCoroutineWithDefaults(
                ViewModelKt.getViewModelScope(this),
                null, null, new GameRoomSuspendLambda(this, position, null, 0),3);
    }

    /**
     * Writes an ItemConsumeFailedLog only when user is set.
     */
    public final void logConsumeFailure(long itemId, ApiError error) {

        if (user == null) {
            return;
        }

        long id = user.id;
        // Joins the special gift queue's queued gift ids and the moderation tracker's purchase ids
        // with ","; getSpecialGiftQueue throws if the queue has not been built yet.
        String errorCodesString = CollectionUtils.joinToString(ComposeUiUtils2.listOfArgs(new List[]{getSpecialGiftQueue().getQueuedGiftIds(), moderationTracker.getPurchaseIds()}), ",", null, null, null, 62);
        int statusCode = error.getStatusCode();
        // Reads the "error" entry of the error body; the cause's toString fills the log's last
        // field.
        String errorMessage = JsonUtils.extractErrorMessageIfExist(error.getErrorBody(), "error");
        Throwable cause = error.getCause();
        String string = cause != null ? cause.toString() : null;
        String str = "";
        if (string != null) {
            str = string;
        }
        // A missing extracted message and a missing cause are each logged as an empty string.
        AnalyticsLogger.log(new ItemConsumeFailedLog(id, itemId, errorCodesString, statusCode, errorMessage != null ? errorMessage : "", str));
    }

    public final void setLiveappState(LiveappState state) {
        // getClass rejects a null state with NullPointerException before the flow is touched.
        state.getClass();
        MutableStateFlow flow = liveappState;
        flow.getClass();
        flow.setValue(state);
    }

    // LiveBroadcastActivity2 (another build of this screen) reads the members below under its own
    // names; they stand here (lead's decision: the fuller view model takes them).

    /** Screen flags the activity sets and its composed views read. */
    public final MutableStateFlow<Boolean> isInterrupted = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /**
     * These three are plain sources; nothing in this class derives another state from them.
     */
    public final MutableStateFlow<Boolean> isLiveAppShowing = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final MutableStateFlow<Boolean> isPrepareDialogShowing = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final MutableStateFlow<Boolean> isPortrait = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    /** Copied from the activity once per creation. */
    public boolean isSpecialMode;
    /**
     * When the start request was sent (System.currentTimeMillis): elapsedTime, which the room
     * stats' end check (LiveRoomCallback.onMessageStats) measures from.
     */
    public final long getStartRequestedAt() {
        return elapsedTime;
    }

    /**
     * Overwrites elapsedTime directly and changes nothing else.
     */
    public final void setStartRequestedAt(long at) {
        elapsedTime = at;
    }

    /**
     * True while the broadcast runs: the start callback sets isPaused once the room is entered,
     * the gift session is active and back asks before leaving while it holds true.
     */
    @SuppressWarnings("unchecked")
    public final MutableStateFlow<Boolean> getIsBroadcasting() {
        // Unchecked cast of isPaused itself, so a write through it changes isPaused and every
        // state built on it.
        return (MutableStateFlow<Boolean>) isPaused;
    }

    /** Set once the live has ended; isEnded closes gifts and comments. */
    @SuppressWarnings("unchecked")
    public final MutableStateFlow<Boolean> getIsFinished() {
        // The same object as isEnded, so setting it true also reaches canSendGift, canSendComment,
        // combinedState and mergedJobEvents.
        return (MutableStateFlow<Boolean>) isEnded;
    }

    /**
     * Builds a new BoolStateHolder over isPaused on each call; callers get distinct holders on the
     * same flow.
     */
    @SuppressWarnings("unchecked")
    public final BoolStateHolder<Boolean> getStartedState() {
        return new BoolStateHolder<>((StateFlow<Boolean>) isPaused);
    }

    /**
     * Same as getStartedState, but over isEnded.
     */
    @SuppressWarnings("unchecked")
    public final BoolStateHolder<Boolean> getFinishedState() {
        return new BoolStateHolder<>((StateFlow<Boolean>) isEnded);
    }

    // LiveBroadcastBinding observes the members below (names in no file of the tree): whether the
    // controllers show, the gift box's shift, the gift layer, the overlay, the lyrics and the mirror.

    public final BoolStateHolder<Boolean> controllersShown = new BoolStateHolder<>(StateFlowKt.MutableStateFlow(Boolean.TRUE));
    /**
     * These are LiveData, not flows: setValue must be called on the main thread, while postValue
     * works from other threads.
     */
    public final androidx.lifecycle.MutableLiveData<Boolean> giftBoxShifted = new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);
    public final androidx.lifecycle.MutableLiveData<Boolean> giftLayerHidden = new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);
    public final androidx.lifecycle.MutableLiveData<Boolean> overlayHidden = new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);
    public final androidx.lifecycle.MutableLiveData<Boolean> lyricsEnabled = new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);
    public final BoolStateHolder<Boolean> mirrorState = new BoolStateHolder<>(StateFlowKt.MutableStateFlow(Boolean.FALSE));

    // LiveRoomCallback, LiveStartCallback and the view model's jobs (LiveBroadcastNames.kt) read the
    // members below under their own names.

    /** The socket's events that the screen follows: box levels, removed comments, arrived items, stats, blocks, partner gifts, indexes. */
    public final CommentChannel boxLevelStore = SharedFlows.create(64, 1, null);
    /**
     * Like boxLevelStore, each of these streams is a field initializer built with
     * SharedFlows.create(64, 1, null), so it exists before the constructor body attaches the
     * socket callback.
     */
    public final CommentChannel removalChannel = SharedFlows.create(64, 1, null);
    public final CommentChannel itemEvents = SharedFlows.create(64, 1, null);
    public final CommentChannel roomInfoStore = SharedFlows.create(64, 1, null);
    public final CommentChannel boxLevelSignal = SharedFlows.create(64, 1, null);
    public final CommentChannel boxResourceSignal = SharedFlows.create(64, 1, null);
    public final CommentChannel blockedUsers = SharedFlows.create(64, 1, null);
    public final CommentChannel remoteUserItems = SharedFlows.create(64, 1, null);
    public final CommentChannel indexEvents = SharedFlows.create(64, 1, null);
    /** The L1 gifts' senders in this live. */
    public final MutableStateFlow<GiftSenders> giftSenderFlow = StateFlowKt.MutableStateFlow(new GiftSenders());
    /** The broadcaster's current mission (the start answer's, then each stats message's). */
    public final MutableStateFlow<UserCurrentMission> currentMissionFlow = StateFlowKt.MutableStateFlow(null);
    /** The comments the broadcaster's screen reads aloud (LiveBroadcastActivity2 hands it to setObserverCommentToSpeech). */
    public final CommentState speechComments = new CommentState();
    /** The viewers whose comments have been seen. */
    public final java.util.Set<Long> seenUsers = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    /**
     * Returns itemSetsState itself under its element type; the cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    public final MutableStateFlow<ItemSetsState> getItemSetsFlow() {
        return (MutableStateFlow<ItemSetsState>) itemSetsState;
    }

    /**
     * Returns roomState itself, the same flow that liveRoomState holds after construction.
     */
    @SuppressWarnings("unchecked")
    public final MutableStateFlow<LiveRoomState> getState() {
        return (MutableStateFlow<LiveRoomState>) roomState;
    }

    // LiveBroadcastActivity2 reads the members below (in no file of the tree): the items it plays
    // and received, its karaoke data, its gift scene, its stream stats and its screen events.
    private final BroadcastItemQueue itemQueue = new BroadcastItemQueue();
    public final BroadcastItemUsage itemUsage = new BroadcastItemUsage();
    public final KaraokeData karaokeData = new KaraokeData();
    /**
     * this::getApiClient only defers the lookup: these initializers run before the constructor
     * body assigns apiHolder, so GiftScene must not call it while the view model is being built.
     */
    private final GiftScene giftScene = new GiftScene(this::getApiClient);
    /** Taps on the radio screen's image (true while karaoke plays): the gallery opens. */
    public final kotlinx.coroutines.flow.MutableSharedFlow<Boolean> screenEvents = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
    /** The live room's events the activity collects. */
    public final kotlinx.coroutines.flow.MutableSharedFlow<RoomEvent> roomEvents = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);
    /** The activity's callbacks, set in its onCreate. */
    public BroadcastViewModelCallbacks callback;
    /** The live's reward, shown on the finish dialog when set. */
    public LiveRewardInfo rewardInfo;

    public final BroadcastItemQueue itemQueue() {
        return itemQueue;
    }

    public final GiftScene giftScene() {
        return giftScene;
    }

    /** The finished live's stats: its room info. */
    public final LiveRoomInfo getStreamStats() {
        return roomInfo;
    }

    // BroadcastUiFragment and its binding (LiveViewBinding, layout fragment_live_broadcast_ui) read
    // the members below (in no file of the tree): the overlay's states, its viewers, its comments.

    /** The room's state (roomState) as the overlay's binding reads it. */
    public MutableStateFlow liveRoomState;
    /** The viewers shown in the overlay's and the header's viewer lists (each room viewer message's). */
    public final HolderWithState liveViewerList = new HolderWithState(false, () -> kotlin.Unit.INSTANCE);
    /**
     * The same holder as liveViewerList, not a copy.
     */
    public final HolderWithState liveViewerState = liveViewerList;
    /** The comments of the live as they arrive: the comment list and the super comment container take them. */
    public final BroadcastCommentReceiver commentReceiver = new BroadcastCommentReceiver();
    /** The actions on a comment (BroadcastUiFragment.createCommentHandler's). */
    public OverlayCommentDispatcher commentHandler;
    /**
     * Starts true; onCloseButtonClick sets it false and onNetworkImageClick sets it true again.
     */
    public final MutableStateFlow<Boolean> isOverlayShowing = StateFlowKt.MutableStateFlow(Boolean.TRUE);
    public final MutableStateFlow<Boolean> isRoleListShowing = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    /** Comments that came in while the list was scrolled up (the unread badge). */
    public final MutableStateFlow<Integer> unreadCount = StateFlowKt.MutableStateFlow(0);
    public final BoolStateHolder<Boolean> isToolbarShowing = new BoolStateHolder<>(StateFlowKt.MutableStateFlow(Boolean.TRUE));
    public final BoolStateHolder<Boolean> isFragmentContainerShowing = new BoolStateHolder<>(StateFlowKt.MutableStateFlow(Boolean.FALSE));
    public final BoolStateHolder<Boolean> isViewerListExist = new BoolStateHolder<>(StateFlowKt.MutableStateFlow(Boolean.TRUE));
    public final BoolStateHolder<Boolean> isCommentAreaHidden = new BoolStateHolder<>(StateFlowKt.MutableStateFlow(Boolean.FALSE));
    /**
     * unreadCount is declared above this line, so it is already set when this initializer runs;
     * the state is derived through BroadcastUiNamesKt.countShown in viewModelScope.
     */
    public final BoolStateHolder<Boolean> isUnreadCountShowing = new BoolStateHolder<>(BroadcastUiNamesKt.countShown(unreadCount, ViewModelKt.getViewModelScope(this)));
    public final BoolStateHolder<Boolean> isCloseButtonAvailable = new BoolStateHolder<>(StateFlowKt.MutableStateFlow(Boolean.TRUE));

    /** The ad bonus offered in this live (the bonus timer the ad bonus views follow). */
    public final BonusTimer getAdBonusState() {
        return eventBus;
    }

    /** The landscape header's bad network alert: the connection's poor state. */
    public final MutableStateFlow getNetworkBadAlert() {
        return poorNetwork;
    }

    /** The overlay's close button: the overlay hides (the network image shows it again). */
    public final void onCloseButtonClick() {
        isOverlayShowing.setValue(Boolean.FALSE);
    }

    /** The network image (shown while the overlay is hidden): the overlay shows again. */
    public final void onNetworkImageClick() {
        isOverlayShowing.setValue(Boolean.TRUE);
    }

    /**
     * The cast to T is unchecked, so the original throwable is thrown as is; the RuntimeException
     * return type only lets callers write throw sneakyRethrow(t), and the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
