package unnamed

import tv.quasalia.service.log.LiveLoggingHelper
import android.app.Application
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import androidx.appcompat.app.AlertDialog
import okhttp3.FormBody
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import tv.quasalia.android.R
import tv.quasalia.service.data.BaseGiftProtocol
import tv.quasalia.service.data.Live
import tv.quasalia.service.data.LiveComment
import tv.quasalia.service.data.LiveGiftItem
import tv.quasalia.service.data.LiveMetaInfo
import tv.quasalia.service.data.LiveRoomInfo
import tv.quasalia.media.player.PlayerVisibilityState
import tv.quasalia.service.data.Purchase
import tv.quasalia.service.data.User
import tv.quasalia.util.LiveWebSocket
import tv.quasalia.util.PurchaseUtils
import tv.quasalia.widget.LiveCommentListView
import kotlin.coroutines.Continuation

/*
 * Names of the live viewer (LiveActivitySub) in package unnamed, third part: its binding, its room
 * view model and the holder kinds its onCreate launches. GUESS: none of these is in a file of the
 * tree; each is written from the line of LiveActivitySub (or TouchHandler kind 0) that uses it.
 */

/** activity_live_sub's views, as LiveActivitySub and TouchHandler kind 0 use them (and the room's title and state). */
class ActivityLiveSubBinding(@JvmField val root: View) {
    @JvmField val touchTarget: View = root.findViewById<View>(R.id.live_touch_target)!!
    @JvmField val videoTouchView: View = root.findViewById<View>(R.id.live_video_touch)!!
    @JvmField val hlsTextureView: android.view.TextureView = root.findViewById<android.view.TextureView>(R.id.live_hls_texture)!!
    @JvmField val ivsTextureView: android.view.TextureView = root.findViewById<android.view.TextureView>(R.id.live_ivs_texture)!!
    @JvmField val trtcContainer: android.widget.FrameLayout = root.findViewById<android.widget.FrameLayout>(R.id.live_trtc_video)!!
    /** The TRTC player's view, made in its container when a TRTC live first plays. */
    val trtcVideoView: com.tencent.rtmp.ui.TXCloudVideoView by lazy { com.tencent.rtmp.ui.TXCloudVideoView(root.context).also { trtcContainer.addView(it) } }
    @JvmField val title: TextView = root.findViewById<TextView>(R.id.live_title)!!
    @JvmField val playerState: TextView = root.findViewById<TextView>(R.id.live_player_state)!!
    @JvmField val commentListView: LiveCommentListView = root.findViewById<LiveCommentListView>(R.id.live_comment_list)!!
    @JvmField val interactionView: LiveInteractionView = root.findViewById<LiveInteractionView>(R.id.live_interaction)!!
    @JvmField val overlayComposeView: ComposeView = root.findViewById<ComposeView>(R.id.live_overlay_compose)!!
    @JvmField val sideMenuComposeView: ComposeView = root.findViewById<ComposeView>(R.id.live_side_menu_compose)!!
    @JvmField val chatComposeView: ComposeView = root.findViewById<ComposeView>(R.id.live_chat_compose)!!
    @JvmField val chatInputComposeView: ComposeView = root.findViewById<ComposeView>(R.id.live_chat_input_compose)!!
    @JvmField val collabGiftComposeView: ComposeView = root.findViewById<ComposeView>(R.id.live_collab_gift_compose)!!
    @JvmField val giftComposeView: ComposeView = root.findViewById<ComposeView>(R.id.live_gift_compose)!!
    @JvmField val toastComposeView: ComposeView = root.findViewById<ComposeView>(R.id.live_toast_compose)!!
    @JvmField val giftBoard: LiveGiftBoardView = root.findViewById<LiveGiftBoardView>(R.id.live_gift_board)!!
    @JvmField val liveTopNotification: tv.quasalia.android.liveviewcomponent.LiveTopNotification = root.findViewById(R.id.live_top_notification)!!
    /** The views LiveEnterSuccessHandler, LiveFragmentObserver, GuidelineInsetsListener and TouchDispatcher2 reach: the header and content areas, the inset guidelines, the haptic feedback view, the two gift layers and the gift box. */
    @JvmField val headerView: View = root.findViewById<View>(R.id.live_header)!!
    @JvmField val contentView: View = root.findViewById<View>(R.id.live_content)!!
    @JvmField val feedbackView: View = root.findViewById<View>(R.id.live_feedback)!!
    @JvmField val primaryGuideline: androidx.constraintlayout.widget.Guideline = root.findViewById(R.id.live_primary_guideline)!!
    @JvmField val secondaryGuideline: androidx.constraintlayout.widget.Guideline = root.findViewById(R.id.live_secondary_guideline)!!
    @JvmField val physicsView: tv.quasalia.widget.gift.GiftLayerView = root.findViewById(R.id.live_physics)!!
    @JvmField val secondPhysicsView: tv.quasalia.widget.gift.GiftLayerView = root.findViewById(R.id.live_second_physics)!!
    @JvmField val giftView: tv.quasalia.widget.GiftBoxContainer = root.findViewById(R.id.live_gift_box)!!
    /** The item sets' view, under the name LiveFragmentObserver gives it (an event's end time). */
    @JvmField val eventTimer: tv.quasalia.widget.ItemSetView = root.findViewById(R.id.live_item_set)!!
    @JvmField val overlay = PlayerLineOverlay(playerState)
    @JvmField val playerOverlay = PlayerOverlayController()
    /** The viewer's mission state: the current mission of the room's last stats (LiveActivityTask kind 2 posts its progress). */
    @JvmField val missionPanel = MissionPanel()
    /** The views and states the live entry (LiveEnterSuccessHandler) binds: the streamer's header, the loading view, the item sets (eventTimer), the ad area, the gift combo button, the editor area and the streamer's profile. */
    @JvmField val hostInfoView: LiveHostInfoView = root.findViewById(R.id.live_host_info)!!
    @JvmField val progressContainer: View = root.findViewById(R.id.live_progress)!!
    @JvmField val itemView: tv.quasalia.widget.ItemSetView = eventTimer
    @JvmField val adView: LiveAdView = root.findViewById(R.id.live_ad)!!
    @JvmField val controlsView: tv.quasalia.widget.gift.GiftComboButton = root.findViewById(R.id.live_gift_combo)!!
    @JvmField val commentEditor: LiveCommentEditorView = root.findViewById(R.id.live_comment_editor)!!
    @JvmField val userProfile = UserProfileState()
}

/** The viewer's mission panel state: the viewer's current mission in the live, null while there is none. */
class MissionPanel {
    @JvmField var currentMission: tv.quasalia.service.data.mission.UserCurrentMission? = null
}

/** The viewer's gift bar: [setHandler] gets its gift button's taps (comments are written in the comment editor). */
class LiveInteractionView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    fun setHandler(handler: View.OnClickListener) {
        findViewById<View>(R.id.live_gift_send)!!.setOnClickListener(handler)
    }
}

/**
 * The live's room (liveRoomViewModel()): the streamer's live as the server tells it ([live]; null
 * until it answered), why it could not be entered ([failure]), the comments that come over the
 * live's comment socket ([comments]) and whether the room's stats there told of the live's end ([ended]).
 */
class LiveRoomViewModel(application: Application, handle: SavedStateHandle) : AndroidViewModel(application) {
    /** The streamer (the viewer's "user" extra). */
    val user: User? = handle.get<User>("user")

    val live = MutableStateFlow<Live?>(null)

    val failure = MutableStateFlow<ApiError?>(null)

    /** The entry's answer as the live entry (LiveEnterSuccessHandler) reads it, and whether it was applied (once a room). */
    val enter = MutableStateFlow<tv.quasalia.service.data.LiveEnter?>(null)
    var entered = false

    val comments = MutableSharedFlow<LiveComment>(extraBufferCapacity = 64)

    val ended = MutableStateFlow(false)

    /** The live's comment socket, once the viewer joined the room (null before, and after it left). */
    var socket: LiveWebSocket? = null
        private set

    /** The room's state as the comment socket tells it (LiveSocketHandler's). */
    @JvmField val streamState = LiveStreamState()

    /**
     * The viewer's socket handler (LiveSocketHandler, set by the viewer when it is created): the socket's callback, and
     * an open socket's new callback when the viewer is made again; without one the room keeps its plain callback.
     */
    var socketCallback: LiveWebSocket.Callback? = null
        set(value) {
            field = value
            if (value != null) socket?.callback = value
        }

    /** Set once the screen left the room (the view model cleared). */
    private var cleared = false

    /**
     * Joins the live's comment socket at [chat]; once (a screen turned before the live's answer asks again), and not
     * after the screen left (the answer's callback outlives the room's scope).
     */
    fun connect(chat: String) {
        if (socket != null || cleared) return
        val context = getApplication<Application>()
        socket = LiveWebSocket().apply {
            callback = socketCallback ?: LiveRoomSocketCallback(context, comments, ended)
            start(chat)
        }
    }

    /**
     * The live entry's socket: made with the room's callback but not started (LiveEnterSuccessHandler starts it at the
     * live's chat); none after the screen left.
     */
    fun prepareSocket() {
        if (socket != null || cleared) return
        socket = LiveWebSocket().apply { callback = socketCallback ?: LiveRoomSocketCallback(getApplication(), comments, ended) }
    }

    /** Whether the viewer is in the room (its comment socket is open). */
    val isJoined: Boolean get() = socket != null

    /** Leaves the room: its comment socket closes (the finish dialog of a watched live, LiveStreamDialogFragment). */
    fun leave() {
        socket?.destroy()
        socket = null
    }

    /** Sends [text] as a comment of the viewer; nothing while the room has no socket (an ended live). */
    fun sendComment(text: String) {
        socket?.sendComment(text, 0, "")
    }

    /** The gifts the viewer bought here, by purchase id, until they went over the comment socket. */
    private val boughtGifts = HashMap<Long, LiveGiftItem>()

    /** The gifts one can send in the live (GET /v2/items/available), with the viewer's coins. */
    fun loadGifts(onLoaded: (List<LiveGiftItem>, JSONObject) -> Unit, onError: (ApiError) -> Unit) =
        loadAvailableGifts(getApplication(), live.value?.sessionId, onLoaded, onError)

    /** Buys one [item] for the live with the viewer's coins; the purchase and the coins left, as SwitchCallback2 kind 20 reads them. */
    fun buyGift(item: LiveGiftItem, onBought: (PurchaseResult) -> Unit, onError: (ApiError) -> Unit) =
        sendItem(item, 1, null, false, object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                val json = result as JSONObject
                onBought(PurchaseResult(Purchase(json.getJSONObject("item_purchase")), json.optInt("free_coin"), json.optInt("coin")))
            }

            override fun onError(error: ApiError) = onError(error)
        })

    /**
     * Sends [count] of [item] (at least one; a super comment's [body], a special gift sent [anonymous]) for the live
     * (POST /v2/item/send); the bought gift is kept for the comment socket and the answer goes to [callback]
     * (BaseLiveActivity.postGift's GiftPurchaseCallback).
     */
    fun sendItem(item: LiveGiftItem, count: Int, body: String?, anonymous: Boolean, callback: ResultCallback6<Any?>) {
        val form = FormBody.Builder().add("item_id", item.id.toString())
            .add("live_session_id", live.value?.sessionId.toString()).add("count", count.coerceAtLeast(1).toString())
        if (body != null) form.add("body", body)
        if (anonymous) form.add("anonymous", "1")
        ApiClient2(getApplication()).post(ApiClient2.buildApiUrl("/v2/item/send"), form.build(), object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                (result as JSONObject).optJSONObject("item_purchase")?.let { boughtGifts[Purchase(it).id] = item }
                callback.onSuccess(result)
            }

            override fun onError(error: ApiError) = callback.onError(error)
        })
    }

    /** Sends a bought gift to the room over the comment socket (an L1 gift, else a special gift). */
    fun sendBoughtGift(purchaseId: Long) {
        val item = boughtGifts.remove(purchaseId) ?: return
        val kind = if (item.kind == BaseGiftProtocol.ItemKind.L1Gift) LiveWebSocket.MESSAGE_KIND_L1GIFT else LiveWebSocket.MESSAGE_KIND_L5GIFT_ENQUEUE
        socket?.send(JSONObject().put("kind", kind).put("resource_id", item.resourceId).put("count", 1).put("item_purchase_id", purchaseId))
    }

    override fun onCleared() {
        cleared = true
        socket?.destroy()
    }

    /** Whether the hands-free movie plays (the broadcast overlay stops it while the user's comment reading is muted). */
    val handsfreeMoviePlaying = MutableStateFlow(false)

    fun hansfreeMoviePlay() {
        handsfreeMoviePlaying.value = true
    }

    fun hansfreeMovieEndedViewing() {
        handsfreeMoviePlaying.value = false
    }
}

/** The gifts one can send in the live [sessionId] (GET /v2/items/available), with the answer (the viewer's coins). */
fun loadAvailableGifts(context: Context, sessionId: Long?, onLoaded: (List<LiveGiftItem>, JSONObject) -> Unit, onError: (ApiError) -> Unit) {
    val url = ApiClient2.newApiUrlBuilder("/v2/items/available")
        .addQueryParameter("live_session_id", sessionId.toString()).build()
    ApiClient2(context).get(url, object : ResultCallback6<Any?> {
        override fun onSuccess(result: Any?) {
            val json = result as JSONObject
            val items = json.optJSONArray("items") ?: JSONArray()
            onLoaded(List(items.length()) { LiveGiftItem(items.getJSONObject(it)) }, json)
        }

        override fun onError(error: ApiError) = onError(error)
    })
}

/**
 * The room's socket callback: the session's headers, every comment into [comments], and the room's stats
 * when they tell that the live finished into [ended] (as LiveSocketHandler reads them); the room ignores the rest.
 */
class LiveRoomSocketCallback(private val context: Context, private val comments: MutableSharedFlow<LiveComment>,
                             private val ended: MutableStateFlow<Boolean>) : LiveWebSocket.Callback {
    override fun setRequestHeader(requestBuilder: Request.Builder): Request.Builder {
        NetworkHeaders.INSTANCE.applyHeaders(context, requestBuilder)
        return requestBuilder
    }

    override fun onMessageComment(comment: LiveComment, kind: Int) {
        comments.tryEmit(comment)
    }

    override fun onOpen() {}
    override fun onProxyBlock(obj: JSONObject) {}
    override fun onStampEnqueue(obj: JSONObject) {}
    override fun onStampView(obj: JSONObject) {}
    override fun onSuperCommentEnqueue(obj: JSONObject) {}
    override fun onSuperCommentView(obj: JSONObject) {}
    override fun onMessageSuperCommentQueueInfo(obj: JSONObject) {}
    override fun onL1GiftArrive(obj: JSONObject) {}
    override fun onBoxLevelUpdate(array: JSONArray) {}
    override fun onSpecialGiftEnqueue(obj: JSONObject) {}
    override fun onSpecialGiftView(obj: JSONObject) {}
    override fun onAdBonusEnqueue(obj: JSONObject) {}
    override fun onAdBonusView(obj: JSONObject) {}
    override fun onCommentRemoved(obj: JSONObject) {}
    override fun onMessageKaraoke(obj: JSONObject) {}
    override fun onMessageCommentSendError(obj: JSONObject) {}
    override fun onRunEffect(obj: JSONObject) {}
    override fun onMessageStats(obj: JSONObject) {
        if (LiveRoomInfo(obj).isFinished) ended.value = true
    }
    override fun onItemSets(itemId: Int, itemSetCount: Int) {}
}

/**
 * The room's work in its own scope (kind 2, the only kind launched): enters the streamer's live
 * (GET /v5/live/<user id>), then joins its comment socket while it is on air; a recreated viewer
 * keeps the room it entered.
 */
@Suppress("UNUSED_PARAMETER")
fun LiveRoomCollector(viewModel: LiveRoomViewModel, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = body@{
    if (viewModel.live.value != null) return@body
    val url = ApiClient2.buildApiUrl("/v5/live/" + (viewModel.user?.id ?: -1L))
    ApiClient2(viewModel.getApplication()).get(url, object : ResultCallback6<Any?> {
        override fun onSuccess(result: Any?) {
            val live = Live((result as JSONObject).getJSONObject("live"))
            // The answer as the live entry reads it (LiveEnterSuccessHandler joins the comment socket of a live on air).
            viewModel.enter.value = parseLiveEnter(result)
            viewModel.live.value = live
        }

        override fun onError(error: ApiError) {
            viewModel.failure.value = error
        }
    })
}

/**
 * The live's state on the screen (kind 1, the only kind launched): its title and the player's state,
 * on air (its stream starts playing) or ended, when entered or while watched (an ended live closes: no PiP, no comment bar).
 */
@Suppress("UNUSED_PARAMETER")
fun LiveStateCollector(activity: BaseLiveActivity, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    val room = activity.liveRoomViewModel()
    combine(room.live.filterNotNull(), room.ended, ::Pair).collect { (live, ended) ->
        // The entry answer's room, until the socket tells a newer one (its stats of the end, which the socket handler keeps).
        if (!ended) activity.liveRoomInfo = live.room
        activity.metaInfo = live.meta
        activity.binding.title.text = live.room.title
        if (live.room.isFinished || ended) {
            activity.liveViewModel().isClosing = true
            activity.binding.playerState.setText(R.string.message_live_has_ended)
            activity.updateLayoutMode(true)
        } else if (!room.entered && room.enter.value != null) {
            activity.binding.playerState.setText(R.string.live_on_air)
            // The live entry: the answer applied to the viewer (its player, comment socket, comments, gifts and overlay).
            room.entered = true
            runLiveEnter(activity, this, room.enter.value!!)
        } else {
            activity.binding.playerState.setText(R.string.live_on_air)
            // A viewer made again in a room it entered plays the live as the live entry did: IVS on the IVS service,
            // TRTC on the TRTC player's view, any other server through HLS.
            when (live.meta.broadcastServer) {
                LiveMetaInfo.BroadcastServerType.IVS -> {
                    activity.applyPlayerVisibility(PlayerVisibilityState.IVS)
                    BaseLiveActivity.playStream(activity, Uri.parse(live.meta.hls))
                }
                LiveMetaInfo.BroadcastServerType.TRTC -> {
                    activity.applyPlayerVisibility(PlayerVisibilityState.TRTC)
                    activity.startPlayback()
                }
                else -> {
                    activity.applyPlayerVisibility(PlayerVisibilityState.HLS)
                    activity.hlsUrl.postValue(live.meta.hls)
                }
            }
        }
    }
}

/**
 * The view models' streams on the screen, each a LiveActivityCollector kind: the comments while
 * started (1), the system message (2), error messages (3), coin shortages while resumed (4), bought
 * and sent gifts (5, 6), profiles to open while resumed (8) and the one-shot events (9, 10).
 */
@Suppress("UNUSED_PARAMETER")
fun LiveViewModelCollector(activity: BaseLiveActivity, viewModel: tv.quasalia.viewmodel.LiveViewModel, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    for (index in intArrayOf(1, 2, 3, 4, 5, 6, 8, 9, 10)) {
        launch { LiveActivityCollector(activity as tv.quasalia.android.LiveActivitySub, index)(this) }
    }
}

/**
 * The room's events on the screen: kind 4 hands the room's comments to the live view model (the
 * list, and the user comments to read aloud); kind 1 closes the viewer with a message when the live
 * could not be entered.
 */
@Suppress("UNUSED_PARAMETER")
fun LiveEventCollector(activity: BaseLiveActivity, continuation: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit = {
    val viewModel = activity.liveViewModel()
    if (kind == 4) {
        val speak = { comment: LiveComment ->
            if (comment.type == LiveComment.Type.USER_COMMENT) {
                viewModel.speechComments.commentsToSpeak.delegate.tryEmit(comment.body)
            }
        }
        // The socket handler shows the socket's comments itself: they are only read aloud.
        launch { activity.liveRoomViewModel().streamState.receivedComments.collect { speak(it) } }
        activity.liveRoomViewModel().comments.collect { comment ->
            viewModel.events.emit(comment)
            speak(comment)
        }
    } else {
        activity.liveRoomViewModel().failure.filterNotNull().collect {
            Toast.makeText(activity, R.string.error_live_not_found, Toast.LENGTH_SHORT).show()
            activity.finish()
        }
    }
}

/**
 * The gift bar's button: the gift list; a chosen gift is bought, or without enough coins the coin purchase dialog opens.
 */
class ActivityResultCallback(private val activity: BaseLiveActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.liveRoomViewModel().loadGifts({ items, coins ->
            activity.updateCurrentUser(User(JSONObject().put("id", AuthTokenStore.current?.userId ?: 0L).put("free_coin", coins.optInt("free_coin")).put("coin", coins.optInt("coin"))))
            val labels = items.map { activity.getString(R.string.live_gift_item, it.id, it.price) }.toTypedArray()
            AlertDialog.Builder(activity).setItems(labels) { _, which -> sendGift(items[which]) }.show()
        }, ::showError)
    }

    private fun sendGift(item: LiveGiftItem) {
        val user = activity.currentUser ?: return
        if (!PurchaseUtils.purchasable(user, item)) {
            activity.liveStateViewModel().lackCoin.tryEmit(user)
            return
        }
        activity.liveRoomViewModel().buyGift(item, { activity.liveViewModel().eventFlows.primary.tryEmit(it) }, ::showError)
    }

    /** A refused call's message (its "message" in Japanese, as the app reads it) goes to the error messages; null: the common one. */
    private fun showError(error: ApiError) {
        val message = runCatching { JSONObject(error.getBody()).getJSONObject("message").getString("ja") }.getOrNull()
        activity.liveStateViewModel().messages.tryEmit(message)
    }
}

/** Observes the live's event with the viewer's handler while the viewer lives. */
object LiveEventObservers {
    @JvmStatic
    fun <T> observe(owner: LifecycleOwner, observer: Observer<T>, liveData: LiveData<T>) {
        liveData.observe(owner, observer)
    }
}

/**
 * TouchHandler's kind 0, the one LiveActivitySub makes (it imports this under that name;
 * TouchHandler.java stays left out, its other kinds need the movie player's, the official player's
 * and an ad SDK's left-out parts): a tap on the video opens the collab partner's profile, every other
 * touch goes on to the touch target, moved into the parent's coordinates.
 */
@Suppress("UNUSED_PARAMETER")
class LiveTouchHandler(private val detector: android.view.GestureDetector, private val activity: tv.quasalia.android.LiveActivitySub, kind: Int) :
    View.OnTouchListener {
    override fun onTouch(v: View, event: android.view.MotionEvent): Boolean {
        if (detector.onTouchEvent(event) && event.action == android.view.MotionEvent.ACTION_UP) {
            activity.showProfileDialog()
            v.performClick()
            return true
        }
        val motionEvent = android.view.MotionEvent.obtain(event)
        motionEvent.offsetLocation(v.x, v.y)
        val handled = activity.binding.touchTarget.onTouchEvent(motionEvent)
        motionEvent.recycle()
        return handled
    }
}
