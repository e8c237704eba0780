package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.animation.Animation
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import tv.quasalia.android.LiveActivitySub
import tv.quasalia.android.R
import tv.quasalia.service.AdBonus
import tv.quasalia.service.data.BaseGiftProtocol
import tv.quasalia.service.data.L1Gift
import tv.quasalia.service.data.LimitedFeature
import tv.quasalia.service.data.LiveComment
import tv.quasalia.service.data.LiveViewerInfo
import tv.quasalia.service.data.LiveRoomInfo
import tv.quasalia.service.data.RunEffect
import tv.quasalia.service.data.SpecialGiftProtocol
import tv.quasalia.service.data.User
import tv.quasalia.service.data.collab.CollabLiveRemoteInfo
import tv.quasalia.service.data.eventbonus.DayEventBonusInfo
import tv.quasalia.service.data.eventbonus.RankEventBonusInfo
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.service.data.liveBrowser.ExpandedUrl
import tv.quasalia.service.data.livebattle.LiveBattleInfo
import tv.quasalia.util.FanClubMsgIntervalManager
import tv.quasalia.util.GiftResourceManager
import tv.quasalia.util.JsonUtils

/*
 * WAITING (build/waiting.txt): written for unnamed/LiveSocketHandler.kt, the viewer's comment socket callback
 * that is to replace the written LiveRoomSocketCallback; it comes in with it. With this file the handler has
 * 12 errors left (probe with LiveActivitySub and LiveViewerNames3 given the two members below).
 *
 * When it lands: LiveActivitySub holds `@JvmField val socketState = LiveSocketState(this)` and LiveRoomViewModel
 * `@JvmField val streamState = LiveStreamState()`; LiveRoomViewModel.connect takes the activity's LiveSocketHandler
 * as the socket's callback, and LiveEventCollector kind 4 then only reads user comments aloud (the handler adds
 * every comment to the list itself). hostUser and currentUser already are LivePlayerController's Java fields
 * (platform types, as the handler both null-checks and dereferences them) and AdBonus's three URLs nullable.
 *
 * Still to write: gameRoomViewModel (the left-out GameRoomViewModel, getGameRoomInfo), compositeHelper
 * (OwnGiftQueue) with GiftEventHandler for OwnGiftArrivalTask, giftPresenter (the built viewer draws no L1
 * gifts), binding.remoteUserItemsView, giftQueue, LiveWebSocket.Callback.onLiveBattleInfoFromGift, the fan club's two dereferences after its null check, and LiveActivityTask's members
 * (it also needs the viewer's RewardedAdsCoordinator and RecommendFollowEmitter).
 */

/** The socket callback's header builder: okhttp's request builder. */
typealias HeaderSink = okhttp3.Request.Builder

// The room stats' fields under the getter names the handler calls.
fun LiveRoomInfo.getKind(): Int = kind
fun LiveRoomInfo.getSessionId(): Long = sessionId
fun LiveRoomInfo.getElapsed(): Int = elapsed
fun LiveRoomInfo.getFan(): Int = fan
fun LiveRoomInfo.getQueue(): Int = queue
fun LiveRoomInfo.getLevel(): Int = level
fun LiveRoomInfo.getExp(): Long = exp.toLong()
fun LiveRoomInfo.getGoal(): Long = goal.toLong()
fun LiveRoomInfo.getAdBonus(): AdBonus? = adBonus
fun LiveRoomInfo.getAdBonusQueue(): Int = adBonusQueue
fun LiveRoomInfo.getFanclubLimited(): Boolean = fanclubLimited
fun LiveRoomInfo.getSuperfanLimited(): Boolean = superfanLimited
fun LiveRoomInfo.getNewUserLimited(): Boolean = newUserLimited
fun LiveRoomInfo.getOrientation(): LiveRoomInfo.Orientation = orientation
fun LiveRoomInfo.getBrowsingShortenedUrlToken(): String? = browsingShortenedUrlToken
fun LiveRoomInfo.getCollabLiveInfo(): CollabLiveRemoteInfo? = collabLiveInfo
fun LiveRoomInfo.getDayEventBonusInfo(): DayEventBonusInfo? = dayEventBonusInfo
fun LiveRoomInfo.getRankEventBonusInfo(): RankEventBonusInfo? = rankEventBonusInfo
fun LiveRoomInfo.getLiveBattleInfo(): LiveBattleInfo? = liveBattleInfo
fun LimitedFeature.getKind(): Int = kind
fun LimitedFeature.getName(): String = name
fun BaseGiftProtocol.getUser(): User? = user
fun L1Gift.getResource(): L1Gift.Resource = resource
fun L1Gift.getPurchaseId(): Long = purchaseId
fun SpecialGiftProtocol.getPurchaseId(): Long = purchaseId
fun RunEffect.setCreated(value: Long) {
    created = value
}

/** A view's running animation (the stamp layer's: the handler shows no stamp while one runs). */
val View.currentAnimation: Animation? get() = animation

/** The comment list under the name the handler reads. */
val ActivityLiveSubBinding.commentList: tv.quasalia.widget.LiveCommentListView get() = commentListView

/** Stamps and super comments are drawn on the gift layer. */
val ActivityLiveSubBinding.stampView: View get() = physicsView

/** The room's event bonus: the day's and the ranking event's bonus of the room's stats, under the bonus's title. */
data class EventBonusState(val title: String? = null, val dayEventBonusInfo: DayEventBonusInfo? = null,
                           val rankEventBonusInfo: RankEventBonusInfo? = null)

/** A browsing video's playback time as the broadcaster synced it. */
data class PlaybackSyncTime(val positionMillis: Double)

/** The gift items' load the stats ask for: the live session and the items' last update time. */
data class LoadRequest(val sessionId: Long, val updatedTime: Long)

/** The live browser's state on the viewer: the page the broadcaster shares (by its short URL token) and its synced time. */
class ViewerBrowserState(private val activity: BaseLiveActivity) {
    @JvmField var currentUrlToken: String? = null
    @JvmField val url = MutableStateFlow<String?>(null)
    @JvmField val active = MutableStateFlow(false)
    @JvmField val syncedPlaybackTime = MutableStateFlow<PlaybackSyncTime?>(null)

    fun start() {
        active.value = true
    }

    /** The browsing ended: no page, no token, no synced time. */
    fun reset() {
        active.value = false
        currentUrlToken = null
        url.value = null
        syncedPlaybackTime.value = null
    }

    /** Expands [token] (GET /v5/url/expand) and shows its page; a failed lookup keeps the page shown. */
    fun updateUrl(token: String) {
        val repository = SessionRepository(ApiClient2(activity))
        activity.lifecycleScope.launch {
            repository.findByName(token).onSuccess { url.value = (it as ExpandedUrl).url }
        }
    }
}

/** The live's elapsed seconds as the stats tell them. */
fun interface TickListener {
    fun onTick(elapsed: Int)
}

/** The viewer's state between socket messages (BaseLiveActivity.socketState). */
class LiveSocketState(private val activity: BaseLiveActivity) {
    /** The last room stats with a session (null before the first). */
    @JvmField var lastRoomInfo: LiveRoomInfo? = null

    /** The gift box resource the stats named last. */
    @JvmField var pendingGiftBoxId = 0

    /** The gift box resource the box shows. */
    @JvmField var currentBoxId = 0

    /** Stamps and super comments that came before the gift items were loaded. */
    @JvmField val pendingStamps = ArrayList<JSONObject?>()

    /** When the fan club appeal comment is due, by the live's elapsed seconds. */
    @JvmField val appealInterval = FanClubMsgIntervalManager()

    /** The broadcaster's fan club, once known (the appeal comment names its owner and icon). */
    @JvmField var fanclub: Fanclub? = null

    /** The ad bonus the room's stats and the ad bonus gifts hand on, and its seconds left. */
    @JvmField val bonusTimer = activity.bonusState

    @JvmField val browser = ViewerBrowserState(activity)

    @JvmField val eventBonus = EventBonusHolder()

    @JvmField val battle = BattleInfoHolder()

    @JvmField val loader = activity.mediaPermissionHelper

    @JvmField val profile = StreamerLevelState()

    /** The viewer's own L1 gifts that came back over the socket: shown a second later unless already shown (OwnGiftArrivalTask). */
    @JvmField val ownGifts = OwnGiftQueue().also { it.target = GiftEventHandler(activity) }

    /** The special gifts, ad bonus gifts and run effects the socket hands on. */
    @JvmField val specialGifts = SpecialGiftQueue(activity)

    init {
        // The stamps and super comments wait here until the comment list shows them.
        if (activity.giftCommentQueue == null) activity.giftCommentQueue = GiftCommentQueue()
    }

    /** The elapsed time the overlay shows, from the last stats. */
    @JvmField val elapsed = MutableStateFlow(0)

    @JvmField val tickListener = TickListener { elapsed.value = it }

    /** Message 6 ticks the shown elapsed time once a second after the stats' value, until the live ends or the screen goes. */
    @JvmField val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what != 6 || activity.liveRoomInfo.isFinished || activity.isDestroyed) return
            elapsed.value = activity.liveRoomInfo.elapsed + msg.arg1
            sendMessageDelayed(obtainMessage(6, msg.arg1 + 1, 0), 1000L)
        }
    }
}

/**
 * The viewer's level from a stamp, super comment or gift message about the viewer ([user]): its level,
 * level_exp and level_goal; a rise is told in the comments, with each feature it unlocks.
 */
fun BaseLiveActivity.Companion.updateUserLevel(activity: BaseLiveActivity, json: JSONObject?, user: User?) {
    if (user == null || JsonUtils.optInts(json, 0, "user_id") != user.id.toInt()) return
    activity.applyLevelData(json, user)
}

// LiveActivitySub's members as the handler reads them (their state in socketState).
val LiveActivitySub.streamViewModel: LiveRoomViewModel get() = getStreamViewModel()
var LiveActivitySub.roomInfo: LiveRoomInfo
    get() = liveRoomInfo
    set(value) {
        liveRoomInfo = value
        // The mission panel shows the viewer's current mission of the room's last stats.
        binding.missionPanel.currentMission = value.userCurrentMission
    }
var LiveActivitySub.lastRoomInfo: LiveRoomInfo?
    get() = socketState.lastRoomInfo
    set(value) {
        socketState.lastRoomInfo = value
    }
var LiveActivitySub.pendingGiftBoxId: Int
    get() = socketState.pendingGiftBoxId
    set(value) {
        socketState.pendingGiftBoxId = value
    }
val LiveActivitySub.pendingStamps: ArrayList<JSONObject?> get() = socketState.pendingStamps
val LiveActivitySub.handler: Handler get() = socketState.handler
val LiveActivitySub.appealInterval: FanClubMsgIntervalManager get() = socketState.appealInterval
val LiveActivitySub.fanclub: Fanclub? get() = socketState.fanclub
val LiveActivitySub.bonusTimer: BonusTimer get() = socketState.bonusTimer
val LiveActivitySub.roomViewModel: ViewerBrowserState get() = socketState.browser
val LiveActivitySub.tickListener: TickListener get() = socketState.tickListener
val LiveActivitySub.liveappViewModel: EventBonusHolder get() = socketState.eventBonus
val LiveActivitySub.userViewModel: BattleInfoHolder get() = socketState.battle
/** The watched live's id (its session), from the live's answer, else the stats. */
val LiveActivitySub.liveId: Long get() = liveRoomViewModel().live.value?.room?.sessionId ?: liveRoomInfo.sessionId

// Read on the activity's fan club right after its null check (an extension property, so no smart cast).
fun Fanclub?.getOwnerName(): String = this!!.ownerName
fun Fanclub?.getIconUrl(): String = this!!.iconUrl
fun L1Gift.Resource.getPathSprites(): Array<String>? = pathSprites

/**
 * Leaves the live's comment room and joins it again: [reload] asks for the live anew first (it restarted,
 * or its viewer limits changed), else the same room is joined again (the socket has been up too long).
 */
fun LiveActivitySub.reconnectSocket(reload: Boolean) {
    val room = liveRoomViewModel()
    room.leave()
    val live = room.live.value
    if (reload || live == null) {
        room.live.value = null
        room.viewModelScope.launch(block = LiveRoomCollector(room, null, 2))
    } else {
        room.connect(live.meta.chat)
    }
}

/** The stream's state as the socket tells it: the collab partner and whether a live battle is on. */
data class StreamUiState(val collabLiveInfo: CollabLiveRemoteInfo? = null, val isInBattle: Boolean = false)

/** The live's viewers as the socket lists them (the latest list). */
class LiveAudience {
    @JvmField val viewers = MutableStateFlow<LiveViewerInfo?>(null)

    fun add(info: LiveViewerInfo) {
        viewers.value = info
    }
}

/** The room's stream state the socket handler keeps on the room (LiveRoomViewModel.streamState). */
class LiveStreamState {
    /** When the socket last opened or the live finished: five hours after it, a stats message reconnects. */
    @JvmField var disconnectedAt = System.currentTimeMillis()
    @JvmField val uiState = MutableStateFlow(StreamUiState())
    @JvmField val liveAudience = LiveAudience()
    /** The viewer and the live the stream was configured for when the socket opened. */
    @JvmField var viewerId = 0L
    @JvmField var liveId = 0L
    @JvmField var open = false
    /** The users' comment counts in this live, as the socket tells them. */
    @JvmField val commentCounts = HashMap<Long, Int>()
    /** The socket's comments the handler showed, to be read aloud. */
    @JvmField val receivedComments = kotlinx.coroutines.flow.MutableSharedFlow<LiveComment>(extraBufferCapacity = 64)
    /** The viewer's own gift purchases that came back over the socket. */
    @JvmField val arrivedPurchases = HashSet<Long>()
}

var LiveRoomViewModel.disconnectedAt: Long
    get() = streamState.disconnectedAt
    set(value) {
        streamState.disconnectedAt = value
    }
val LiveRoomViewModel.uiState: MutableStateFlow<StreamUiState> get() = streamState.uiState
val LiveRoomViewModel.liveAudience: LiveAudience get() = streamState.liveAudience

/** A comment the socket handler showed goes on to be read aloud when it is a user's (LiveEventCollector kind 4). */
suspend fun LiveRoomViewModel.onReceiveComment(comment: LiveComment) = streamState.receivedComments.emit(comment)

/** The stream state goes back to its start (the live finished, the socket failed or is closing). */
fun LiveRoomViewModel.reset() {
    streamState.uiState.value = StreamUiState()
    streamState.open = false
}

/** The room is released: the live ended for the viewer. */
fun LiveRoomViewModel.onRelease() {
    ended.value = true
}

fun LiveRoomViewModel.startConfiguringLiveStream(viewerId: Long, liveId: Long) {
    streamState.viewerId = viewerId
    streamState.liveId = liveId
}

fun LiveRoomViewModel.onSocketOpen() {
    streamState.open = true
    streamState.disconnectedAt = System.currentTimeMillis()
}

/** A user's comment count in the live [liveId], as the socket told it. */
@Suppress("UNUSED_PARAMETER")
suspend fun LiveRoomViewModel.requestCommentLengthInfo(userId: Long, liveId: Long, created: Long, count: Int) {
    if (liveId == streamState.liveId || streamState.liveId == 0L) streamState.commentCounts.merge(userId, count) { a, b -> a + b }
}

/** The own gift's purchase arrived back in the room (its animation already shown). */
fun LiveRoomViewModel.handlePurchase(purchaseId: Long) {
    streamState.arrivedPurchases.add(purchaseId)
}

/**
 * The broadcaster's browsing request (its short URL token, user and name): the request comment with the
 * expanded URL (GET /v5/url/expand, as ExpandBrowsingUrlContinuation builds it), or null when the lookup failed.
 */
suspend fun LiveRoomViewModel.browsingLiveUrl(json: JSONObject): LiveComment? =
    SessionRepository(ApiClient2(getApplication())).findByName(json.optString("browsing_shortened_url_token")).getOrNull()?.let {
        LiveComment.fromReceiveBrowsingRequestUrl(json.optLong("user_id"), json.optString("name"), (it as ExpandedUrl).url, false)
    }

suspend fun LiveRoomViewModel.onReceivedBrowsingLiveUrl(comment: LiveComment?) {
    if (comment != null) comments.emit(comment)
}

/** The room's event bonus and whether a live battle is on, as the stats tell them. */
class EventBonusHolder {
    @JvmField val eventBonusFlow = MutableStateFlow(EventBonusState())
    val eventBonus: kotlinx.coroutines.flow.StateFlow<EventBonusState> get() = eventBonusFlow
    @JvmField val battleFlow = MutableStateFlow(false)
}

/** The live battle as the stats and the gifts tell it (null: none). */
class BattleInfoHolder {
    @JvmField val info = MutableStateFlow<LiveBattleInfo?>(null)

    fun update(battle: LiveBattleInfo?) {
        info.value = battle
    }
}

/** Tells the overlay's bound views that property [fieldId] changed. */
fun PlayerOverlayController.notifyEvent(fieldId: Int) = notifyPropertyChanged(fieldId)

/** A missing string read as null (the ad bonus gift's icon and help URLs). */
@Suppress("UNUSED_PARAMETER")
fun JSONObject?.optStringOrDefault(key: String, defaultValue: Nothing?): String? =
    if (this == null || isNull(key) || !has(key)) null else optString(key)

/**
 * The gift items' load (the handler's streamLoader): the gift resources as GiftResourceManager holds them,
 * loaded again when the stats name a new session or a newer item update ([lastRequest]).
 */
class GiftItemsLoader {
    @JvmField var lastRequest: LoadRequest? = null

    /** The resources are up to date. */
    fun isLoaded(): Boolean = GiftResourceManager.getInstance().stateLiveData.value == GiftResourceManager.STATE.UPDATED

    /** Resources are at hand: up to date, or an earlier download while the new one runs. */
    fun isFallbackLoaded(): Boolean = isLoaded() || GiftResourceManager.getInstance().stateLiveData.value == GiftResourceManager.STATE.UPDATING

    /** Loads the resources again (the items changed). */
    fun reset() = GiftResourceManager.getInstance().updateResource(null)

    /** As the live entry asks (its media permission helper): resources at hand. */
    fun isReady(): Boolean = isFallbackLoaded()

    /** The live entry's load of the session's items ([request]): loaded again unless that request was the last. */
    @Suppress("UNUSED_PARAMETER")
    fun load(activity: BaseLiveActivity, request: LoadRequest) {
        if (request == lastRequest) return
        lastRequest = request
        reset()
    }
}

/** The queued stamps and super comments: [show] puts them into the comment list's gift comments after [delay] ms. */
class StampQueueView(private val activity: BaseLiveActivity) {
    fun show(delay: Int) {
        val queue = activity.giftCommentQueue ?: return
        val list = activity.binding.commentListView
        list.postDelayed({ list.setGiftComments(queue.drain() ?: ArrayList()) }, delay.toLong())
    }
}

val LiveActivitySub.streamLoader: GiftItemsLoader get() = socketState.loader
val ActivityLiveSubBinding.stampQueueView: StampQueueView get() = StampQueueView(root.context as BaseLiveActivity)
/** The live's item sets (paid and free counts of the set being sent). */
val ActivityLiveSubBinding.itemSetView: tv.quasalia.widget.ItemSetView get() = root.findViewById(R.id.live_item_set)!!

/** The comment bar's state as the socket handler reaches it through the editor's binding (its view model). */
val LiveAppItemViewHolder.queueState: CommentEditorViewModel? get() = userInfo

/** The super comment queue's length the comment bar shows (the view model's hostQueueSize). */
var CommentEditorViewModel.queueLength: Int
    get() = hostQueueFlags.value as Int
    set(value) = hostQueueFlags.setValue(this, CommentEditorViewModel.properties[4], value)

/** The gift box's resource per level (binding.giftBoxResources): the box's explosion for a level. */
class GiftBoxResources(private val box: tv.quasalia.widget.GiftBoxContainer) {
    fun lookup(level: Int): ExplosionType? = box.findBox(level)
}

val ActivityLiveSubBinding.giftBoxResources: GiftBoxResources get() = GiftBoxResources(giftView)

/**
 * Shows the gift box the stats named last (pendingGiftBoxId): its resource (the gift resources' JSON of that id)
 * becomes the box's; an unknown or unloaded resource leaves the box as it is, so the next stats retry.
 */
fun LiveActivitySub.updateGiftBox() {
    val id = pendingGiftBoxId
    if (id <= 0 || id == socketState.currentBoxId || !streamLoader.isFallbackLoaded()) return
    val json = GiftResourceManager.getInstance().getJsonObject(id)
    if (json.length() == 0) return
    binding.giftView.boxResource = ExplosionConfig(json, id)
    socketState.currentBoxId = id
}

/** The box and the gift layers draw again with what changed (a level box, a gift's sprites). */
fun LiveActivitySub.ensureGiftSprites() {
    binding.giftView.postInvalidate()
    binding.physicsView.postInvalidate()
}

/**
 * The room answered with a new session (the live went on air again under another session): the live is asked
 * for anew (its title and meta), while the comment socket stays joined.
 */
fun loadSession(activity: LiveActivitySub, sessionId: Long) {
    val room = activity.liveRoomViewModel()
    if (room.live.value?.room?.sessionId == sessionId) return
    room.live.value = null
    room.viewModelScope.launch(block = LiveRoomCollector(room, null, 2))
}

/** The streamer's level as the room's stats tell it (the header's level). */
class StreamerLevelState {
    @JvmField val levelState = MutableStateFlow(0)
    var level: Int
        get() = levelState.value
        set(value) {
            levelState.value = value
        }
}

val ActivityLiveSubBinding.userProfileState: StreamerLevelState? get() = (root.context as? LiveActivitySub)?.socketState?.profile

/** The viewer's own gifts as the socket hands them back (the handler's compositeHelper). */
val LiveActivitySub.compositeHelper: OwnGiftQueue? get() = socketState.ownGifts

/** An arrived L1 gift goes to the activity's gift dispatcher (the gift layer's queue), when the viewer has one. */
class L1GiftPresenter(private val activity: BaseLiveActivity) {
    fun show(gift: L1Gift) {
        activity.giftDispatcher?.enqueueGift(gift)
    }
}

val LiveActivitySub.giftPresenter: L1GiftPresenter get() = L1GiftPresenter(this)

/**
 * The special gifts the socket hands on (the handler's giftQueue): into the activity's special gift queues when it has
 * them, else they wait here until it has.
 */
class SpecialGiftQueue(private val activity: BaseLiveActivity) {
    private val pending = ArrayList<SpecialGiftProtocol>()

    fun enqueue(gift: SpecialGiftProtocol) {
        val queues = activity.specialGiftQueues
        if (queues == null) {
            synchronized(pending) { pending.add(gift) }
            return
        }
        val waiting = synchronized(pending) { ArrayList(pending).also { pending.clear() } }
        for (it in waiting) queues.enqueue(it)
        queues.enqueue(gift)
    }
}

val LiveActivitySub.giftQueue: SpecialGiftQueue get() = socketState.specialGifts

/** The live game's room, shared with the live game panel (LivegameFragment takes it from the activity's store). */
val LiveActivitySub.gameRoomViewModel: GameRoomViewModel
    get() = androidx.lifecycle.ViewModelProvider(this)[GameRoomViewModel::class.java]

/**
 * The host's game room changed (comment index 70): its room is asked for again and the room's state and room
 * posted, as the panel shows them.
 */
suspend fun GameRoomViewModel.getGameRoomInfo(hostId: Long) {
    val state = fetchGameRoom(hostId)
    uiStateLiveData.postValue(state)
    if (state is RunningState) roomLiveData.postValue(state.gameRoom)
}

/** The collab partner's items (the stats' remote user gifts), on the viewer's layout. */
val ActivityLiveSubBinding.remoteUserItemsView: tv.quasalia.android.collab.RemoteUserItemsView
    get() = root.findViewById(R.id.remoteUserItemsView)!!

/** The "manager entered" system comment (LiveActivityTask kind 0). */
fun enterManagerComment(): LiveComment = LiveComment(LiveComment.Type.ENTER_MANAGER)
