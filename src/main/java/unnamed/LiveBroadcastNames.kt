package unnamed

import android.content.Context
import android.graphics.Path
import android.graphics.PointF
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewModelScope
import java.util.LinkedList
import java.util.Random
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsTargetUserInfo
import tv.quasalia.service.data.livegame.GameRoom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import org.json.JSONObject
import tv.quasalia.media.broadcast.LiveBroadcaster
import tv.quasalia.service.data.GiftCommentProtocol
import tv.quasalia.service.data.L1Gift
import tv.quasalia.service.data.LiveComment
import tv.quasalia.service.data.LiveRoomInfo
import tv.quasalia.service.data.LiveWebContentBadgeInfo
import tv.quasalia.service.data.SpecialGiftProtocol
import tv.quasalia.service.data.User
import tv.quasalia.service.data.livebattle.LiveBattleInfo
import tv.quasalia.service.data.mission.UserCurrentMission
import tv.quasalia.util.ServerClock

/*
 * LiveBroadcastViewModel's names that no file of the tree holds (their bodies were merged away):
 * written from their callers (the view model, LiveRoomCallback, LiveGiftSessionBridge,
 * GiftDispatcher, BonusTimer, GiftCommentQueue2, UserFetchCallback, LiveStartCallback), in their
 * plainest working form. GUESS where marked.
 */

/** One GET (no form) or form POST through the app's client, answered as its JSON or the client's error. */
private suspend fun ApiClient2.broadcastRequest(path: String, form: FormBody?): Result<JSONObject> =
    suspendCancellableCoroutine { continuation ->
        val callback = object : ResultCallback6<Any?> {
            override fun onSuccess(answer: Any?) = continuation.resume(Result.success(answer as JSONObject))
            override fun onError(error: ApiError) = continuation.resume(Result.failure(ApiRequestFailure(error)))
        }
        if (form == null) execute(ApiClient2.buildApiUrl(path), callback) else post(ApiClient2.buildApiUrl(path), form, callback)
    }

/** A failed request of the view model's jobs, with the client's error. */
class ApiRequestFailure(@JvmField val error: ApiError) : RuntimeException("request failed: " + error.statusCode)

/** The view model's event flows take an event without waiting: buffered ones at once, the others in a coroutine. */
fun <T> MutableSharedFlow<T>.push(value: T) {
    if (!tryEmit(value)) {
        CoroutineScope(Dispatchers.Unconfined).launch { emit(value) }
    }
}

/** Where the broadcast stands (the view model declares it; nothing in the tree sets it yet). */
class BroadcastProgress

/** The broadcast screen's setting as a flag flow (GUESS: which setting is in no file of the tree; it starts off). */
class SettingsFlow(flow: Flow<Boolean>) : Flow<Boolean> by flow

class BroadcastSettingsStore(@JvmField val settings: SettingsFlow = SettingsFlow(MutableStateFlow(false)))

/**
 * The broadcast's contract requests go through the app's client (the view model only holds it);
 * kind 2 is GroupchatImageUploadWorker's uploader.
 */
class ContractRepository(@JvmField val api: ApiClient2) {
    constructor(api: ApiClient2, @Suppress("UNUSED_PARAMETER") kind: Int) : this(api)

    /** A group chat image and its thumbnail to group chat [groupId]: the posted message, or an o64 failure. */
    suspend fun upload(groupId: Long, image: ByteArray, thumbnail: ByteArray, mimeType: String): rqa =
        api.uploadGroupchatImages(groupId, image, thumbnail, mimeType)
}

/** The live game requests go through the app's client, on the repository's IO dispatcher (GameRoomViewModel's fetches). */
class LiveGameRepository(@JvmField val client: ApiClient2) {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    /** The game room that fetchGameRoom parsed last; read and written under [parsedGameRoomMutex]. */
    @JvmField
    val parsedGameRoomMutex = Mutex()
    @JvmField
    var parsedGameRoom: GameRoom? = null
    @JvmField
    val gameRoomAdapter: Lazy<JsonAdapter<GameRoom>> =
        lazy { Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(GameRoom::class.java) }

    /** Opens the room of game [gameId] (POST /v5/livegame/room/open): its JSON answer, or the request's failure. */
    suspend fun fetchGameRoomInfo(gameId: Int): FetchResult =
        try {
            // GameRoomSuspendLambda kind 1: game_id in the query, no body.
            openLiveGameRoom(this, gameId) as FetchResult
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            FetchResult.Failure(e)
        }

    /** The rewarded-ads target's install referrer tracking (trackInstallReferrer): one at a time under [installReferrerMutex]. */
    @JvmField
    val installReferrerMutex = Mutex()
    @JvmField
    var adjustRewardedAdsTargetUserInfoCache: AdjustRewardedAdsTargetUserInfo? = null
    @JvmField
    val targetUserInfoStore = TargetUserInfoStore(client.mContext)
    @JvmField
    val adjustInstallReferrerDataSource = InstallReferrerDataSource(client.mContext)

    /** The stored target info, cached after the first read; null while no target is stored. */
    fun getAdjustRewardedAdsTargetUserInfo(): AdjustRewardedAdsTargetUserInfo? {
        adjustRewardedAdsTargetUserInfoCache?.let { return it }
        val json = targetUserInfoStore.preferences.adjustRewardedAdsTargetUserInfoJson ?: return null
        return targetUserInfoStore.jsonSerializer.fromJson(json).also { adjustRewardedAdsTargetUserInfoCache = it }
    }
}

/** The view model's own requests: one call through the app's client, on the view model's IO dispatcher. */
class LiveStatusRepository(@JvmField val api: ApiClient2, @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.IO) {
    suspend fun request(path: String, form: FormBody? = null): Result<JSONObject> =
        withContext(dispatcher) { api.broadcastRequest(path, form) }
}

/** The special gifts' state: whose live they arrive in (UserFetchCallback sets the broadcaster's id). */
class SpecialGiftState {
    var userId: Long = 0L
}

/** The broadcast's room state: the web content badge, when the mission was last updated, the broadcaster's user id. */
data class LiveRoomState(
    @JvmField val badgeInfo: LiveWebContentBadgeInfo?,
    @JvmField val lastMissionUpdateTime: Long,
    @JvmField val userId: Long,
) {
    /** The view model's form: bit 1 of [mask] leaves the badge unset, bit 2 the time at 0; the user id starts at 0. */
    constructor(badgeInfo: LiveWebContentBadgeInfo?, lastMissionUpdateTime: Long, mask: Int) :
        this(if (mask and 1 != 0) null else badgeInfo, if (mask and 2 != 0) 0L else lastMissionUpdateTime, 0L)

    /** The room's web content badge image, which the broadcast overlay's network image shows (LiveViewBinding). */
    @JvmField val imageUrl: String? = badgeInfo?.imageUrl

    /** Whether the room has a badge image to show. */
    @JvmField val showImage: Boolean = badgeInfo != null

    companion object {
        /** A copy in the callers' form: bits 1, 2 and 4 of [mask] keep the state's badge, time and user id. */
        @JvmStatic
        fun copy(state: LiveRoomState, badgeInfo: LiveWebContentBadgeInfo?, lastMissionUpdateTime: Long, userId: Long, mask: Int) =
            LiveRoomState(
                if (mask and 1 != 0) state.badgeInfo else badgeInfo,
                if (mask and 2 != 0) state.lastMissionUpdateTime else lastMissionUpdateTime,
                if (mask and 4 != 0) state.userId else userId,
            )
    }
}

/** The view model's listener for its timers and its badge store: each tells the screen through the view model's flows. */
class BroadcastViewModelCallback(@JvmField val viewModel: LiveBroadcastViewModel) : MissionProgressMessageListener {
    /** The mission progress message is due (every 30 minutes of the live): the screen shows it. */
    override fun onMessage() {
        viewModel.notifyChannel.push(viewModel.currentMissionFlow.value)
    }
}

/** The mission timer's listener under the view model's callback. */
typealias MissionProgressMessageListener = tv.quasalia.util.MissionProgressMessageTimer.Listener

/** A flag that switches with its callback (the view model builds it switched off). */
class ToggleTimer(@JvmField var on: Boolean, @JvmField val callback: BroadcastViewModelCallback)

/** A check the view model runs when a wait runs out: [condition] reads whether comments are pending. */
class TimeoutTask(@JvmField val condition: () -> Any?)

/** The web content badge's store (the view model's badgeStore): its listener is the view model's callback. */
class BadgeStore(kind: Int) {
    @JvmField
    var listener: BroadcastViewModelCallback? = null
}

/** How gifts are spaced on screen (ServiceFactory2 kind 21): L1 gifts by the interval, special and ad-bonus gifts at once. */
class GiftDisplayPolicy {
    @JvmField val intervalSeconds = 5L
    @JvmField val rules = ConcurrentHashMap<Class<*>, Any>()
}

/** The view model's scope, as the gift session bridge asks for it. */
object ScopeProvider {
    @JvmStatic
    fun scopeOf(viewModel: androidx.lifecycle.ViewModel): CoroutineScope = viewModel.viewModelScope
}

/** Whose gifts a gift queue holds. */
enum class GiftRecipientType { Broadcaster, Visitor }

/** What a gift queue asks of the live it belongs to (LiveGiftSessionBridge for the broadcaster). */
interface GiftQueueHost {
    fun retrySpecialGift(gift: SpecialGiftProtocol, retryCount: Int)
    val isActive: Boolean
    fun onSendFailed(itemId: Long, error: ApiError)
    fun sendSpecialGift(gift: SpecialGiftProtocol, retryCount: Int)
    val sessionState: BonusTimer
    val liveSessionId: Long
    fun onKaraokeItemConsumed(itemId: Long)
    fun onLiveModeChanged(mode: Int)
    fun onGiftExpired(itemId: Long)
}

/**
 * The special gifts (and ad bonus gifts, run effects) that arrive over the comment socket, in
 * arrival order: each is handed to the host to be sent on while the live runs; those that arrive
 * before it runs wait for it ([flush]).
 */
class GiftQueues(
    @JvmField val type: GiftRecipientType,
    @JvmField val api: ApiClient2,
    @JvmField val host: GiftQueueHost,
    @JvmField val scope: CoroutineScope,
) {
    private val queue = ArrayList<SpecialGiftProtocol>()

    fun enqueue(gift: SpecialGiftProtocol) {
        synchronized(queue) { queue.add(gift) }
        if (host.isActive) flush()
    }

    /** Hands every waiting gift to the host, oldest first, with the number still waiting behind it. */
    fun flush() {
        while (true) {
            val (gift, left) = synchronized(queue) {
                if (queue.isEmpty()) return
                queue.removeAt(0) to queue.size
            }
            if (gift.expire in 1 until ServerClock.getCurrentTime()) {
                host.onGiftExpired(gift.purchaseId)
            } else {
                host.sendSpecialGift(gift, left)
            }
        }
    }

    fun getQueuedGiftIds(): List<Long> = synchronized(queue) { queue.map { it.purchaseId } }

    /** Gifts added by purchase id (the viewer's LiveEventEmitter kind 5: [addToQueue]), waiting for [notifyUpdate] to queue them. */
    @JvmField
    val queueState = kotlinx.coroutines.flow.MutableStateFlow<Map<Long, SpecialGiftProtocol>>(emptyMap())

    fun addToQueue(waiting: Map<*, *>, gift: SpecialGiftProtocol) {
        @Suppress("UNCHECKED_CAST")
        queueState.value = (waiting as Map<Long, SpecialGiftProtocol>) + (gift.purchaseId to gift)
    }

    fun notifyUpdate() {
        val gifts = queueState.value.values
        queueState.value = emptyMap()
        gifts.forEach(::enqueue)
    }

    fun snapshot(): ArrayList<Long> = ArrayList(getQueuedGiftIds())
}

/**
 * Sends one special gift on (LiveGiftSessionBridge's job): the gift is consumed on the server
 * (`/v2/item/consume` through ConsumeItemRetry, which tries a 4xx answer three times) and, once it is, handed to the screen through
 * the view model's special gift flow; a refused consume is logged.
 */
class GiftSessionJob(
    @JvmField val session: LiveBroadcastViewModel,
    @JvmField val gift: SpecialGiftProtocol,
    continuation: kotlin.coroutines.Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        session.itemUsage.add(gift.purchaseId)
        val answer = EventRepository(session.liveStatusRepository.api, 0).consumeItem(gift.purchaseId, 1)
        if (answer is AdBonusError) {
            session.logConsumeFailure(gift.purchaseId, answer.error)
            return
        }
        session.itemQueue().markConsumed(gift.purchaseId)
        session.specialGiftChannel.emit(gift)
        session.giftSessionBridge().onKaraokeItemConsumed(gift.purchaseId)
    }
}

/** The view model's gift session bridge for a job (the queue's host). */
fun LiveBroadcastViewModel.giftSessionBridge(): GiftQueueHost = getSpecialGiftQueue().host

/** A live mode change the gift queue reports (1: any live, 2: a radio live): the screen hears of it through the status flow. */
class ModeChangeJob(
    @JvmField val session: LiveBroadcastViewModel,
    continuation: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        session.statusChannel.emit(kind)
    }
}

/** A listener for the comment queue's drained entries. */
fun interface CommentListener {
    fun onComment(comment: GiftCommentProtocol)
}

/**
 * A queue of super comments and stamps: [queue] takes them as they arrive (under the queue's
 * lock), the subclass shows them by priority; readIndex and writeIndex bound what may be shown.
 */
abstract class CommentQueueBase {
    @JvmField val queue = ArrayList<GiftCommentProtocol>()
    @JvmField var readIndex = Int.MIN_VALUE
    @JvmField var writeIndex = Int.MIN_VALUE
    @JvmField var listener: CommentListener? = null

    abstract fun hasComments(): Boolean
    abstract fun drainNewComments(): ArrayList<GiftCommentProtocol>
    abstract fun peekLatestComment(): GiftCommentProtocol?
    abstract fun clearAll()

    /** The purchase ids of the entries still waiting, oldest first. */
    @Synchronized
    fun getPending(): List<Long> = queue.map { it.purchaseId }
}

/**
 * GiftCommentQueue2's buckets (LruBucket kind 15; the merged LruBucket stays out): priority to a
 * FIFO list, [size] entries in all. An entry of another live session than the one asked for is
 * dropped when reached.
 */
class GiftCommentBuckets(kind: Int) {
    @JvmField val buckets = TreeMap<Int, LinkedList<GiftCommentProtocol>>()
    @JvmField var size = 0

    fun add(gift: GiftCommentProtocol) {
        buckets.getOrPut(gift.priority) { LinkedList() }.add(gift)
        size++
    }

    private fun head(list: LinkedList<GiftCommentProtocol>, sessionId: Long): GiftCommentProtocol? {
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val gift = iterator.next()
            if (sessionId <= 0 || gift.liveSessionId <= 0 || gift.liveSessionId == sessionId) return gift
            iterator.remove()
            size--
        }
        return null
    }

    private fun take(map: Map<Int, LinkedList<GiftCommentProtocol>>, sessionId: Long, viewStat: Int): GiftCommentProtocol? {
        val gift = map.values.mapNotNull { head(it, sessionId) }.minByOrNull { it.order } ?: return null
        if (buckets[gift.priority]?.remove(gift) == true) size--
        gift.viewStat = viewStat
        return gift
    }

    /** The next entry (the oldest of the heads) of the priorities below [priority], as a list of at most one. */
    fun collectFrom(priority: Int, sessionId: Long): ArrayList<GiftCommentProtocol> =
        ArrayList(listOfNotNull(take(buckets.headMap(priority, false), sessionId, 2)))

    /** The next entry of the priorities above [priority]. */
    fun find(priority: Int, sessionId: Long): GiftCommentProtocol? = take(buckets.tailMap(priority, false), sessionId, 1)
}

/**
 * The ad bonus's phases (BonusTimer's state, a FooterHolder): no bonus running (BonusDefaults,
 * also its INITIAL value), a bonus that has not started yet (ViewStateFirst: the meter-off icon)
 * and a running bonus (ViewStateSecond: the meter-on icon).
 */
object BonusDefaults : FooterHolder() {
    @JvmField
    val INITIAL: BonusDefaults = this
}

object ViewStateFirst : FooterHolder()

object ViewStateSecond : FooterHolder()

/** BonusTimer's tick (RunnableActionTask kind 1): the phase of the current bonus and the milliseconds to its next change. */
class BonusTick(@JvmField val timer: BonusTimer) : Runnable {
    override fun run() {
        val bonus = timer.currentBonus ?: return
        val now = ServerClock.getCurrentTime()
        when {
            now < bonus.start -> {
                timer.state.postValue(ViewStateFirst)
                timer.progress.postValue((bonus.start - now).toInt())
            }
            now < bonus.end -> {
                timer.state.postValue(ViewStateSecond)
                timer.progress.postValue((bonus.end - now).toInt())
            }
            else -> {
                timer.state.postValue(BonusDefaults)
                timer.progress.postValue(0)
                if (!timer.finished) {
                    timer.finished = true
                    timer.expired.postValue(bonus)
                }
            }
        }
    }
}

/** BonusTimer's labels (ActionDispatcher2 kind 3's form): each phase with the bonus it belongs to. */
class BonusLabel(@JvmField val timer: BonusTimer) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = Pair(state, timer.currentBonus)
}

/** A particle's flight: its control points, bottom to top. */
class PositionEvent {
    @JvmField var points = FloatArray(0)
    /** Where the gift lies in the gift box (a share of the box's size) and its turn in degrees. */
    @JvmField val offset = PointF()
    @JvmField var rotation = 0
}

object PositionBuilder {
    private val random = Random()

    /** Four random control points in the unit square (GUESS: the bounds are in no file of the tree); a portrait flight rises higher. */
    @JvmStatic
    fun fill(event: PositionEvent, portrait: Boolean) {
        val top = if (portrait) 0.1F else 0.4F
        event.points = floatArrayOf(
            0.5F, 1F,
            random.nextFloat(), 1F - (1F - top) / 3F,
            random.nextFloat(), 1F - 2F * (1F - top) / 3F,
            random.nextFloat(), top,
        )
    }
}

/** A ready particle path. */
class PathEntry(@JvmField val path: Path)

/** Builds a particle path through a flight's points (ModernDropContentBuilder kind 23). */
class DropPathBuilder(kind: Int) {
    fun build(event: PositionEvent): PathEntry {
        val p = event.points
        val path = Path()
        path.moveTo(p[0], p[1])
        path.cubicTo(p[2], p[3], p[4], p[5], p[6], p[7])
        return PathEntry(path)
    }
}

/** The particle flights' source (the view model's messageBus): each create gives a fresh random flight. */
class EventBus2 {
    fun create(portrait: Boolean): PositionEvent = PositionEvent().also { PositionBuilder.fill(it, portrait) }

    /** A copy of a gift in the gift box (GiftBoxContainer.activeGifts). */
    fun copyOf(event: PositionEvent): PositionEvent = PositionEvent().also {
        it.points = event.points.copyOf()
        it.offset.set(event.offset)
        it.rotation = event.rotation
    }
}

/** GiftDispatcher's listener: an L1 gift's share for one particle, with its flight. */
fun interface TimerTask2 {
    fun onParticle(gift: L1Gift, count: Int, path: PathEntry?)
}

/** The view model's first job: it loads the broadcaster (`/v4/mypage`) for the gifts and the level-up messages. */
class BroadcastInitCoroutine(
    @JvmField val viewModel: LiveBroadcastViewModel,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.liveStatusRepository.request("/v4/mypage").onSuccess { json ->
            val user = User(json.optJSONObject("user") ?: json)
            viewModel.user = user
            viewModel.getState().value = LiveRoomState.copy(viewModel.getState().value, null, 0L, user.id, 3)
        }
    }
}

/**
 * The view model's watch on the room: once the room reports its live finished while it is off air here, the live
 * has ended. On air, LiveRoomCallback's end check decides (after the first minute the screen stops the live and says
 * so, which a live marked ended would silence).
 */
class BroadcastObserveCoroutine(
    @JvmField val viewModel: LiveBroadcastViewModel,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.roomInfoFlow.collect { info ->
            if ((info as LiveRoomInfo).sessionId > 0 && info.isFinished && !viewModel.getIsBroadcasting().value) viewModel.getIsFinished().value = true
        }
    }
}

/**
 * The view model's jobs by kind: 0 (from its start) waits for the live to end and then sends the
 * comment socket's live-end signal; 3 shows the next waiting super comment or stamp; 6 tells a
 * collab's partner how many special gifts wait.
 */
class BroadcastActionCoroutine(
    @JvmField val viewModel: LiveBroadcastViewModel,
    continuation: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        when (kind) {
            0 -> vm.getIsFinished().collect { ended ->
                if (ended) {
                    vm.eventBus.reset()
                    runCatching { vm.getWebSocket().sendLiveEndSignal() }
                }
            }
            3 -> {
                val tracker = vm.moderationTracker
                val shown = synchronized(tracker) {
                    tracker.queue.forEach { tracker.buffer.add(it) }
                    tracker.writeIndex += tracker.queue.size
                    tracker.queue.clear()
                    if (tracker.started) tracker.readIndex = Int.MAX_VALUE
                    tracker.drainNewComments()
                }
                shown.forEach { vm.chatChannel.emit(it) }
            }
            else -> runCatching { vm.getWebSocket().sendSpecialQueueInfo(vm.getSpecialGiftQueue().getQueuedGiftIds().size) }
        }
    }
}

/** The view model's badge job (sendBadgeInfo): the badge goes to the screen through the badge flow. */
class ViewModelTaskCoroutine(
    @JvmField val viewModel: LiveBroadcastViewModel,
    @JvmField val badgeInfo: LiveWebContentBadgeInfo,
    continuation: kotlin.coroutines.Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.badgeChannel.emit(badgeInfo)
    }
}

/** requestCollabLive's job: the collab partner's profile (`/v4/user/{id}/profile`) becomes the view model's collab info. */
class CollabLiveRequest(
    @JvmField val viewModel: LiveBroadcastViewModel,
    @JvmField val userId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.liveStatusRepository.request("/v4/user/$userId/profile").onSuccess { json ->
            viewModel.collabInfoFlow.value = User(json)
        }
    }
}

/** refreshByIndex's job (GameRoomSuspendLambda kind 0, emitRoomId): the index goes to the screen. */
class GameRoomSuspendLambda(
    @JvmField val viewModel: LiveBroadcastViewModel,
    @JvmField val index: Int,
    continuation: kotlin.coroutines.Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        emitRoomId(viewModel, index)
    }
}

// LiveRoomCallback's view model calls.

/** A viewer asks to show a URL in the live's browser: its short URL is expanded and shown as the viewer's comment (BrowsingUrlCommentLambda). */
suspend fun LiveBroadcastViewModel.handleBrowsingRequestUrl(json: JSONObject) {
    BrowsingUrlCommentLambda(this, json).invoke(viewModelScope)
}

/** The collab ended on the other side: the collab info clears. */
suspend fun LiveBroadcastViewModel.handleCollabEnd(json: JSONObject) {
    collabInfoFlow.value = null
}

/** A gift changed the live battle: the battle flag and the screen follow it. */
suspend fun LiveBroadcastViewModel.process(liveBattle: LiveBattleInfo) {
    isBattleActive.value = !liveBattle.isFinished
    battleChannel.emit(liveBattle)
}

/** A battle invitation arrived (or, [fromStats], the room stats came): the screen rechecks its invitations. */
suspend fun LiveBroadcastViewModel.new(fromStats: Boolean = false) {
    if (!fromStats) inviteChannel.emit(Unit) else isBattleActive.value = roomInfo?.liveBattleInfo?.isFinished == false
}

/** A comment's writer: a viewer the screen has not seen yet is announced once. */
suspend fun LiveBroadcastViewModel.manageUser(comment: LiveComment) {
    val writer = comment.userId
    if (writer > 0 && writer != user?.id && seenUsers.add(writer)) enterChannel.emit(comment)
}

/** The fan club greeting: the screen shows it with the user's name and the club's icon. */
fun LiveBroadcastViewModel.showFanclubGreeting(name: String, iconUrl: String) {
    fanClubChannel.push(Pair(name, iconUrl))
}

/** The mission moved on: the screen hears of the latest state when it differs. */
fun LiveBroadcastViewModel.onMissionUpdated(current: UserCurrentMission, latest: UserCurrentMission) {
    if (current != latest) rewardChannel.push(latest)
}

/** The L1 gifts' senders in this live: how many each has sent. */
class GiftSenders {
    @JvmField val counts = ConcurrentHashMap<Long, Int>()

    fun send(gift: L1Gift, senderId: Long) {
        counts.merge(senderId, gift.count, Int::plus)
    }
}

/** GiftDispatcher's merge of an arrived L1 gift (TaskRunnable2 kind 8): a repeat of a queued resource adds its count. */
class GiftMerge(@JvmField val dispatcher: GiftDispatcher, @JvmField val gift: L1Gift) : Runnable {
    override fun run() = synchronized(dispatcher) {
        @Suppress("UNCHECKED_CAST") val map = dispatcher.giftMap as HashMap<Int, Int>
        @Suppress("UNCHECKED_CAST") val list = dispatcher.giftList as ArrayList<L1Gift>
        val index = map[gift.resource.id]
        if (index == null) {
            map[gift.resource.id] = list.size
            list.add(gift)
        } else {
            list[index].addCount(gift.count)
        }
        dispatcher.sequence += gift.count
    }
}

/**
 * GiftDispatcher's periodic run (RunnableDispatcher kind 1): up to ten shares of the queued gifts,
 * each of a random queued gift, are handed to the listener with a flight from the random pool; a
 * gift whose count is used up leaves the queue. Nothing is taken while no listener is set.
 */
class GiftDispatchRun(@JvmField val dispatcher: GiftDispatcher) : Runnable {
    override fun run() {
        val listener = dispatcher.callback ?: return
        repeat(10) {
            val (gift, taken) = synchronized(dispatcher) {
                @Suppress("UNCHECKED_CAST") val list = dispatcher.giftList as ArrayList<L1Gift>
                if (list.isEmpty()) return
                val index = dispatcher.random.nextInt(list.size)
                val gift = list[index]
                val taken = minOf(7, gift.count)
                gift.subCount(taken)
                if (gift.count <= 0) {
                    list.removeAt(index)
                    @Suppress("UNCHECKED_CAST") val map = dispatcher.giftMap as HashMap<Int, Int>
                    map.clear()
                    list.forEachIndexed { i, g -> map[g.resource.id] = i }
                }
                gift to taken
            }
            listener.onParticle(gift, taken, ItemPoolRegistry.pickItem(PlaylistSource.RANDOM, dispatcher.counter != android.content.res.Configuration.ORIENTATION_LANDSCAPE))
        }
    }
}

/**
 * The broadcast screens' view model factory (LiveBroadcastActivity2's LiveBroadcastProviders
 * kind 4): the view model over the app's client for a camera (LIVE) or radio live.
 */
class LiveBroadcastViewModelFactory(
    private val context: Context,
    private val mode: LiveBroadcaster.MODE,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
        val api = ApiClient2(context)
        val children = AsyncResultFetcher(ViewModelStore(), ViewModelProvider.NewInstanceFactory(), CreationExtras.Empty)
        return LiveBroadcastViewModel(
            BroadcastSettingsStore(), mode, api, api, ContractRepository(api), api, LiveGameRepository(api),
            Dispatchers.IO, SpecialGiftState(), children, api, LiveStatusRepository(api, Dispatchers.IO),
        ) as T
    }
}
