package unnamed

import tv.quasalia.widget.LackCoinDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Messenger
import android.view.inputmethod.InputMethodManager
import android.os.Parcelable
import android.graphics.SurfaceTexture
import android.util.Size
import android.view.Surface
import android.view.TextureView
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import tv.quasalia.dialog.LiveFinishDialog
import tv.quasalia.util.show
import tv.quasalia.android.R
import tv.quasalia.media.player.HlsExoPlayerService
import tv.quasalia.media.player.HlsExoPlayerServiceBinder
import tv.quasalia.media.player.IvsPlayerService
import tv.quasalia.media.player.PlayerVisibilityState
import tv.quasalia.media.player.trtc.TRTCPlayerListener
import tv.quasalia.media.player.trtc.TRTCPlayerService
import com.tencent.live2.V2TXLivePlayer
import tv.quasalia.service.data.trtc.TRTCSeiMessage
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.LiveMetaInfo
import tv.quasalia.service.data.LiveMigrationManager
import tv.quasalia.service.data.LiveRoomInfo
import tv.quasalia.service.data.User
import tv.quasalia.service.data.LiveGiftItem
import tv.quasalia.service.data.BaseGiftProtocol
import tv.quasalia.service.data.GiftTheme
import tv.quasalia.service.data.LiveScoreMultiplier
import tv.quasalia.model.ComponentHost
import tv.quasalia.model.GiftHandler
import tv.quasalia.model.UserVModel
import tv.quasalia.util.PurchaseUtils
import tv.quasalia.widget.LoadState
import org.json.JSONObject
import tv.quasalia.service.data.liveapp.LiveAppCommentPosition
import tv.quasalia.util.GiftResourceManager
import tv.quasalia.widget.LiveCommentEditorFragment
import tv.quasalia.util.tts.QuasaliaTextToSpeech
import tv.quasalia.viewmodel.LiveViewModel

/**
 * The base of the live viewer (LiveActivitySub): [createLiveIntent] opens a user's live.
 *
 * Written from its callers (in no file of the tree): the view models, the streamer, the room, the saved
 * state, the binding (activity_live_sub) and what LiveActivitySub calls for the video's layout, the
 * system message and PiP, and the viewer's coins, state and battle view models and gift queues
 * (LiveEventEmitter, LiveActivityCollector), and the players LiveEnterSuccessHandler hands the live's stream
 * to (hlsUrl, hlsHolder, playStream, startPlayback and applyPlayerVisibility; the IVS player's side is its base, LivePlayerController), and the
 * comment editor it hosts (commentEditorFragment: its Listener posts to the room; its Dependency and Delegate hold the
 * picked gift and load the shelves' items) with the observers of LiveFragmentObserver. Not written (no
 * caller in the build): liveComponents; the video's size is the video area's.
 */
abstract class BaseLiveActivity : LivePlayerController(), FanRequestListener, LiveCommentEditorFragment.Listener,
    LiveCommentEditorFragment.Dependency, LiveCommentEditorFragment.Delegate, ComponentHost, LiveGiftConfirmDependency,
    AdBonusHost {

    /** The viewer's comment editor (the bar with the input, the stamps and the super comments), in the layout's editor area; made in onCreate. */
    lateinit var commentEditorFragment: LiveCommentEditorFragment

    /** The gift resources' manager (its download state and completion reach the comment editor: LiveFragmentObserver kinds 5 and 6). */
    lateinit var giftResourceManager: GiftResourceManager

    /** The viewer's handler of timed messages on the main thread (20: the seek bar's position of a live that can be sought). */
    @JvmField
    val tts: Handler = Handler(Looper.getMainLooper())

    /** A comment written in the editor goes to the room; without the room's comment socket (an ended live) it fails. */
    override fun postComment(text: String, callback: LiveCommentEditorFragment.GiftActionCallback) {
        val room = liveRoomViewModel()
        if (!room.isJoined) {
            callback.onError(getString(R.string.activity_live_connection_failed_message))
            return
        }
        room.sendComment(text)
        callback.onSuccess()
    }

    /** An L1 gift chosen in the editor is bought for the live (as the comment bar's gift list buys it). */
    override fun postL1Gift(item: LiveGiftItem) = postGift(item, null, object : LiveCommentEditorFragment.GiftActionCallback {
        override fun onSuccess() {}
    })

    /**
     * A gift (an L1 gift's "count", a super comment's "body", a special gift's "anonymous") is bought for the streamer's
     * live; GiftPurchaseCallback takes the answer (the purchase to the room, the coins, the logs, the editor's callback).
     */
    override fun postGift(item: LiveGiftItem, extras: Bundle?, callback: LiveCommentEditorFragment.GiftActionCallback) {
        val host = hostUser ?: return
        val count = extras?.getInt("count", 0) ?: 0
        val body = extras?.getString("body")
        val anonymous = extras?.getBoolean("anonymous") ?: false
        liveRoomViewModel().sendItem(item, count, body, anonymous,
            GiftPurchaseCallback(this, item, body, host, metaInfo, count, anonymous, this, callback, item.getGiftDefinition()))
    }

    /** The gifts sent from this viewer (GiftPurchaseCallback's count of successful sends). */
    @JvmField
    var giftSendCount = 0

    /** The viewer's queue of bought L1 gifts (they go to the room's comment socket); made in onCreate. */
    @JvmField
    var normalGiftQueue: NormalGiftQueue? = null

    /** The viewer's live view (the player's overlay: the karaoke state); the binding's, set in onCreate. */
    lateinit var liveView: PlayerOverlayController

    /** The entered live's session: a sent purchase registers with the room of this live only. */
    @JvmField
    var streamKey = -1L

    private val sentPurchaseLazy = viewModels<SentPurchaseViewModel>()

    /** The viewer's sent purchases: to the live's sent gifts (LiveActivityCollector) and the room. */
    fun getSentPurchaseViewModel(): SentPurchaseViewModel =
        sentPurchaseLazy.value.also {
            it.sent = liveViewModel().eventFlows.secondary
            it.room = liveRoomViewModel()
        }

    /** The viewer's own user update (its coins, level or rank changed). */
    fun updateHostUser(user: User?) = updateCurrentUser(user)

    /**
     * The viewer's level from an answer about [user] (its level, level_exp and level_goal; none when level is 0): a
     * rise is told in the comments, with each feature it unlocks.
     */
    fun applyLevelData(json: org.json.JSONObject?, user: User?) {
        if (user == null) return
        val level = tv.quasalia.util.JsonUtils.optInts(json, 0, "level")
        if (level <= 0) return
        if (user.level != 0 && level > user.level) {
            val list = binding.commentListView
            list.addSystemMessage(getString(R.string.level_raised_up).format(user.name, level))
            for (feature in LimitedFeatureProvider.featuresBetween(user.level, level)) {
                if (feature.kind == 0) list.addSystemMessage(getString(R.string.feature_unlocked).format(level, feature.name))
            }
        }
        user.setLevelData(level, tv.quasalia.util.JsonUtils.optInts(json, 0, "level_exp").toLong(), tv.quasalia.util.JsonUtils.optInts(json, 1, "level_goal").toLong())
        updateCurrentUser(user)
    }

    /** The editor closed: the keyboard goes. */
    override fun onEditorClosed() {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    override fun onEditorOpened(mode: LiveCommentEditorFragment.Mode) {}

    /** An ad bonus draw's result (LiveAdBonusCallback): a win shows the coins won, a miss the miss dialog, a failed draw (-1) nothing. */
    override fun showAdBonusResult(adBonus: tv.quasalia.service.AdBonus, freeCoin: Long) {
        if (freeCoin == 0L) {
            AdBonusDialog.newInstance(adBonus, 0).show(this, "AdBonusResultMissDialog")
        } else if (freeCoin > 0) {
            AdBonusDialog.newInstance(adBonus, freeCoin).show(this, "AdBonusResultHitDialog")
        }
    }

    override fun onSuperCommentOpened() {}

    /** The editor asks for coins: the lack-coin purchase (as a fan request for lack of coins). */
    override fun onChargeRequested() {
        LackCoinDialog.newInstance(currentUser, tv.quasalia.service.reward.ServiceSource.LACK_COIN).show(supportFragmentManager, "LackCoinDialog")
    }

    /** The gift picked on the editor's shelves (the editor's Dependency): the editor previews it and sends it. */
    private val pickedGift = MutableLiveData<LiveGiftItem?>()

    override fun selectedGift() = pickedGift

    /** The editor's gift button shows the live's score multiplier; no part of this viewer reads one from the room (1). */
    override fun scoreMultiplier(): LiveData<LiveScoreMultiplier> =
        MutableLiveData(LiveScoreMultiplier())

    /** The editor's viewer changed (its coins after a purchase). */
    override fun updateUser(user: User) = updateCurrentUser(user)

    /** The editor's bar models, for a chat popup (ChatPopupHost's listener); no chat popup of this viewer reads them. */
    override fun setUserModel(model: UserVModel?) {}

    override fun setGiftHandler(handler: GiftHandler?) {}

    /** The viewer, whose coins pay a gift the editor's confirmation (LiveGiftConfirmDialog) asks about. */
    override val me: User? get() = currentUser

    /** What this viewer hands out by tag: itself, as the host of the gift confirmation. */
    override fun tagMap(): Map<Any, Any> = linkedMapOf(LiveGiftConfirmDialog.TAG to this)

    @Suppress("UNCHECKED_CAST")
    override fun <X> getByTag(tag: Any): X? = tagMap()[tag] as X?

    /** The editor's shelves' items: not loaded until a shelf is first opened. */
    private var itemsState = LoadState.Obsolete

    override fun itemsLoadState() = itemsState

    override fun isBusy() = isLeaving

    /**
     * The live's items (GET /v2/items/available) onto the editor's shelves, with the viewer's coins: the super comments
     * on theirs, the other gifts and stamps on the stamp shelf; the shelf asked for while they loaded opens then.
     */
    override fun reloadItems() {
        itemsState = LoadState.Loading
        liveRoomViewModel().loadGifts({ items, coins ->
            // The answer's coins are the viewer's: the editor checks a pick against them.
            currentUser?.let { commentEditorFragment.guest = PurchaseUtils.updateUser(this, it, coins.optInt("free_coin"), coins.optInt("coin")) }
            fun shelf(items: List<LiveGiftItem>) =
                ArrayList(listOfNotNull(GiftTheme(JSONObject()).also { it.items.addAll(items) }.takeIf { items.isNotEmpty() }))
            val (comments, stamps) = items.filter { it.getResourceType() != null }
                .partition { it.getResourceType() == BaseGiftProtocol.ResourceType.SuperComment }
            commentEditorFragment.setItemShelf(shelf(comments))
            commentEditorFragment.setCommentItemShelf(shelf(stamps))
            itemsState = LoadState.Success
            commentEditorFragment.restoreDefaultMode()
        }, { itemsState = LoadState.Failure })
    }

    /** Whether the liveapp (a game or the browser) shows. */
    fun isLiveappShowing(): Boolean = liveappStateViewModel().uiStates.value.isShowingLiveapp

    /** Moves the comment list to the upper comment area (under the header) or back to the lower one (under the item sets). */
    fun setCommentPosition(position: LiveAppCommentPosition) {
        val list = binding.commentListView
        val parent = list.parent as ViewGroup
        val anchor = if (position == LiveAppCommentPosition.TOP) binding.headerView else binding.eventTimer
        parent.removeView(list)
        parent.addView(list, parent.indexOfChild(anchor) + 1)
    }

    /** The screen follows the liveapp's state again (the comments where its state puts them). */
    fun refreshUiState() = setCommentPosition(liveappStateViewModel().uiStates.value.liveappState.commentPosition)

    /** The live's game has no room for this viewer: the viewer is told the feature needs a login. */
    fun showGuestDialog() {
        android.app.AlertDialog.Builder(this).setMessage(R.string.alert_live_term_guest).setPositiveButton(android.R.string.ok, null).show()
    }

    /** The stream's meta data (hls url, ...) of the live that is shown. */
    @JvmField
    var metaInfo = LiveMetaInfo()

    /** The live's session (the stream's meta data; before the live answered, its default). */
    fun getSessionId(): Long = metaInfo.sessionId

    /**
     * The room's comment socket, as the comment editor's send (EditorActionHandler kind 1) writes to it; before the
     * viewer joined the room (or once it left) the same "unopened websocket" refusal the socket gives.
     */
    val liveWebSocket: tv.quasalia.util.LiveWebSocket
        @Throws(tv.quasalia.util.LiveWebSocket.WebSocketNotAliveException::class)
        get() = liveRoomViewModel().socket
            ?: throw tv.quasalia.util.LiveWebSocket.WebSocketNotAliveException("Attempted some operation for unopened websocket.")

    private val liveViewModelLazy = viewModels<LiveViewModel>()

    private val playerViewModelLazy = viewModels<LivePlayerViewModel>()

    /** The player's state (picture-in-picture). */
    fun playerViewModel(): LivePlayerViewModel = playerViewModelLazy.value

    /** The live's view model (comments, purchases, the screen's events). */
    fun liveViewModel(): LiveViewModel = liveViewModelLazy.value

    private val liveRoomViewModelLazy = viewModels<LiveRoomViewModel>()

    /** The live's room (the live as the server tells it, its comment socket). */
    fun liveRoomViewModel(): LiveRoomViewModel = liveRoomViewModelLazy.value

    private val mainViewModelLazy = viewModels<LiveMainViewModel>()
    private val liveappViewModelLazy = viewModels<LiveappPanelViewModel>()
    private val liveappStateViewModelLazy = viewModels<LiveappViewModel>()
    private val overlayViewModelLazy = viewModels<LiveOverlayViewModel>()

    /** The overlay, the collab and the status line (LiveActivitySubContent). */
    fun mainViewModel(): LiveMainViewModel = mainViewModelLazy.value

    /** The liveapp panel (LiveActivitySubContent kind 1). */
    fun liveappViewModel(): LiveappPanelViewModel = liveappViewModelLazy.value

    /** The liveapp's state (shown or not, browser or game). */
    fun liveappStateViewModel(): LiveappViewModel = liveappStateViewModelLazy.value

    /** The subtitles and the overlay's text. */
    fun overlayViewModel(): LiveOverlayViewModel = overlayViewModelLazy.value

    /** Hides the liveapp panel. */
    fun hideLiveapp() {
        liveappViewModel().displayMode.value = LiveappDisplayMode.HIDDEN
    }

    /** The viewer's views (activity_live_sub). */
    lateinit var binding: ActivityLiveSubBinding

    // hostUser (the streamer whose live is shown) and currentUser (the signed-in viewer with its coins) are
    // LivePlayerController's fields: the viewer's socket handler reads them as Java fields.

    /** The streamer as LiveActivityEventHandler names it ([hostUser]). */
    var user: User?
        get() = hostUser
        set(value) { hostUser = value }

    /**
     * A user info sheet's fan request (DeferredFragmentAction kind 0): for lack of coins the viewer
     * is offered coins (the lack-coin purchase, as the gift panel offers it).
     */
    override fun onShowFanRequest(reason: FanRequestReason) {
        LackCoinDialog.newInstance(currentUser, tv.quasalia.service.reward.ServiceSource.LACK_COIN).show(supportFragmentManager, "LackCoinDialog")
    }

    /** The viewer's coins changed (LiveEventEmitter kind 4). */
    fun updateCurrentUser(user: User?) {
        currentUser = user
    }

    /** Gift item ids to their resource ids, for the gifts shown on the viewer's boards; the viewer has no gift boards (null). */
    @JvmField
    var sparseIntArray: android.util.SparseIntArray? = null

    /** The viewer's gift comment board and special gift queues; none without the gift boards. */
    @JvmField
    var giftCommentQueue: GiftCommentQueue? = null

    @JvmField
    var specialGiftQueues: GiftQueues? = null

    /** The room under the name LiveEventEmitter kind 4 gives it: it sends the viewer's bought gifts on. */
    fun getStreamViewModel(): LiveRoomViewModel = liveRoomViewModel()

    private val liveStateViewModelLazy = viewModels<LiveStateViewModel>()
    private val liveEventViewModelLazy = viewModels<tv.quasalia.viewmodel.livebattle.LiveBattleViewModel>()

    /** The system message, the error messages and the coin shortages (LiveActivityCollector kinds 2 to 4). */
    fun liveStateViewModel(): LiveStateViewModel = liveStateViewModelLazy.value

    /** The live battle's events (LiveActivityCollector's last kind). */
    fun liveEventViewModel(): tv.quasalia.viewmodel.livebattle.LiveBattleViewModel = liveEventViewModelLazy.value

    /** The streamer as LiveActivitySub names it ([user]). */
    val liveUser: User? get() = user

    /** Moves the viewer to another live (flicks, a live that moved). */
    val liveMigrationManager: LiveMigrationManager get() = LiveMigrationManager

    /** The live's room as LiveActivitySub.onVideoSizeChanged and IvsPlayerListener name it (its kind, whether it ended). */
    @JvmField
    var liveInfo = LiveRoomInfo()

    /** The live's room (kind, orientation, ...), as the server last told it. */
    var liveRoomInfo: LiveRoomInfo
        get() = liveInfo
        set(value) { liveInfo = value }

    /** The video's long side over its short side (a landscape mirroring live: short over long); 0 until known. */
    var videoAspectRatio = 0F

    /** The screen's orientation (Configuration.orientation, 1 upright) as GuidelineInsetsListener reads it: upright, the guidelines sit below the status bar. */
    @JvmField
    var orientationMode = Configuration.ORIENTATION_UNDEFINED

    /** Sizes the video's area: the screen's width times [videoAspectRatio] upright, the whole screen when turned or while the ratio is unknown. */
    fun applyVideoLayout(configuration: Configuration) {
        orientationMode = configuration.orientation
        val params = binding.videoTouchView.layoutParams
        params.height = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE || videoAspectRatio == 0F) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            (resources.displayMetrics.widthPixels * videoAspectRatio).toInt()
        }
        binding.videoTouchView.layoutParams = params
    }

    /** The video's current size on the screen (its area), for the PiP window's ratio. */
    fun currentVideoSize(): Size = Size(binding.videoTouchView.width, binding.videoTouchView.height)

    /** The system message goes to a live on air only. */
    fun shouldShowSystemMessage(): Boolean = !liveRoomInfo.isFinished

    /** Whether the device offers picture-in-picture. */
    fun canEnterPip(): Boolean = packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)

    /** The event the live takes part in: its title goes to the comment list. */
    val liveEventHandler = Observer<LiveEvent?> { event ->
        if (event != null) binding.commentListView.addSystemMessage(event.title)
    }

    /** The player reports the video's size (LiveActivitySub works out [videoAspectRatio] and the layout from it). */
    open fun onVideoSizeChanged(videoSize: Size) {
    }

    /** Whether the system message was considered for this instance (it is added at most once). */
    var isSystemMessageShown = false

    /** The state the viewer was recreated from (null on a fresh start). */
    var savedLiveState: Bundle? = null

    /** Set once the user leaves the live (the viewer then enters no PiP). */
    var isLeaving = false

    /** The comment reader, made when it is first used. */
    val textToSpeech: Lazy<QuasaliaTextToSpeech> = lazy { QuasaliaTextToSpeech() }

    // hlsUrl, the HLS stream to play (LiveEnterSuccessHandler posts the live's hls URL), is the base's
    // (tv.quasalia.android.BaseActivity): the bound service below prepares it.

    /** The bound HLS player service; null until it is bound. */
    @JvmField
    val hlsHolder = MutableLiveData<HlsExoPlayerService?>()

    private var hlsBound = false

    /**
     * The HLS player's events: a prepared player draws on the viewer's texture view and plays in the
     * foreground, its notification reopening this live (PlayerEventListener2.onPrepared, ActionRunner2 kind 16);
     * buffering and a stream that cannot be played say so on the player's line (as PlayerEventListener2 does).
     */
    private val hlsMessenger = Messenger(HlsExoPlayerService.MessageHandler(object : HlsExoPlayerService.MessageHandler.Listener {
        override fun onPrepared() {
            val service = hlsHolder.value ?: return
            service.player.setVideoTextureView(binding.hlsTextureView)
            service.startForeground(buildLaunchInfo(service).second, null)
        }
        override fun onPlayerStateChanged(playWhenReady: Boolean, state: Int) {
            if (state == 2) binding.playerState.text = binding.playerState.text.ifEmpty { getString(R.string.trtc_player_loading) }
            else if (state == 3) binding.playerState.text = null
        }
        override fun onPlayerError(error: PlaybackFailure) = binding.playerState.setText(R.string.failed_to_play_media_error_msg)
        override fun onRequestFinish() = finish()
        override fun onPlaylistStuck() {}
        override fun onVideoSizeChanged(width: Int, height: Int) = onVideoSizeChanged(Size(width, height))
    }))

    private val hlsConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            val service = (binder as? HlsExoPlayerServiceBinder)?.service ?: return
            service.registerClient(hlsMessenger)
            hlsHolder.value = service
            hlsUrl.value?.let(service::prepare)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            hlsHolder.value = null
        }
    }

    private var ivsConnection: PlayerServiceConnection? = null

    /** The bound TRTC player service (as LiveEnterSuccessHandler names it); null until it is bound. */
    @JvmField
    var trtcListener: TRTCPlayerListener? = null

    private var trtcBound = false

    /**
     * The TRTC player's events, as the HLS player's: loading and playing on the player's line, an
     * error says the live cannot be played, a new video size lays the video out.
     */
    @JvmField
    val trtcHandler: Handler = TRTCPlayerService.TRTCMessageHandler(object : TRTCPlayerService.TRTCMessageHandler.Listener {
        override fun onVideoLoading(player: V2TXLivePlayer?) = binding.playerState.setText(R.string.trtc_player_loading)
        override fun onVideoPlaying(player: V2TXLivePlayer?) { binding.playerState.text = null }
        override fun onError(code: Int, msg: String) = binding.playerState.setText(R.string.failed_to_play_media_error_msg)
        override fun onVideoResolutionChanged(player: V2TXLivePlayer?, width: Int, height: Int) = onVideoSizeChanged(Size(width, height))
        override fun onRequestFinish() = finish()
        override fun onReceiveSeiMessage(player: V2TXLivePlayer?, seiMessage: TRTCSeiMessage) {}
    })

    private val trtcConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            val player = binder as? TRTCPlayerListener ?: return
            trtcListener = player
            startTrtc(player)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            trtcListener = null
        }
    }

    /** Shows the player view of [state] (the HLS texture, the IVS texture or the TRTC view) and hides the others. */
    fun applyPlayerVisibility(state: PlayerVisibilityState) {
        binding.hlsTextureView.visibility = state.hlsVisibility
        binding.ivsTextureView.visibility = state.ivsVisibility
        binding.trtcContainer.visibility = state.trtcVisibility
    }

    /** Plays the live's TRTC stream (its webrtc URL) on the TRTC player view: at once when the service is bound, else once it binds. */
    fun startPlayback() {
        trtcListener?.let { startTrtc(it); return }
        if (!trtcBound) trtcBound = bindService(Intent(this, TRTCPlayerService::class.java), trtcConnection, BIND_AUTO_CREATE)
    }

    /** The launch info goes first: without it the service does not play in the foreground (the first commit sets it in a file not in the tree). */
    private fun startTrtc(player: TRTCPlayerListener) {
        player.setMessageHandler(trtcHandler)
        player.retrieveService()?.let { player.setLaunchInfo(buildLaunchInfo(it)) }
        player.setRenderView(binding.trtcVideoView)
        player.startPlay(metaInfo.webrtc)
    }

    /** The viewer as IvsPlayerListener reaches it. */
    override fun getHolder(): LiveActivityProvider = ProviderHolder(this)

    override fun applyVideoSize(size: Size?) {
        if (size != null) onVideoSizeChanged(size)
    }

    /** The live has ended: the finish dialog (as LiveActivity shows it: 306 ended while watching, 892 a replay's end). */
    fun showFinishDialog(isReplay: Boolean) {
        val host = hostUser ?: return
        LiveFinishDialog.newInstance(host, liveInfo, if (!isReplay) 306 else 892, metaInfo.sessionId).show(supportFragmentManager, "LiveFinishDialog")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedLiveState = savedInstanceState
        user = (savedInstanceState ?: intent.extras)?.getParcelable("user")
        super.onCreate(savedInstanceState)
        binding = ActivityLiveSubBinding(layoutInflater.inflate(R.layout.activity_live_sub, null))
        liveView = binding.playerOverlay
        normalGiftQueue = NormalGiftQueue(liveRoomViewModel())
        // The gift box takes its levels from the viewer's level queue (the live entry makes both again).
        binding.giftView.eventManager = clickHandler
        // The gift resources' manager is made here on the main thread, as LiveActivity.onCreate takes it (it sets its
        // LiveData when made; the socket handler reads it on the socket's thread).
        giftResourceManager = GiftResourceManager.getInstance(this)
        // The room's comment socket reports to this viewer's socket handler.
        (this as? tv.quasalia.android.LiveActivitySub)?.let { liveRoomViewModel().socketCallback = LiveSocketHandler(it) }
        setContentView(binding.root)
        commentEditorFragment = supportFragmentManager.findFragmentByTag("LiveCommentEditorFragment") as? LiveCommentEditorFragment
            ?: LiveCommentEditorFragment().also {
                supportFragmentManager.beginTransaction().add(R.id.live_comment_editor, it, "LiveCommentEditorFragment").commitNow()
            }
        // The gift resources' download state and completion, and the live game's room, reach the editor and the screen.
        giftResourceManager.stateLiveData.observe(this, LiveFragmentObserver(this, 5))
        giftResourceManager.isItemDownloadCompleted.observe(this, LiveFragmentObserver(this, 6))
        val gameRoom = androidx.lifecycle.ViewModelProvider(this)[GameRoomViewModel::class.java]
        gameRoom.uiStateLiveData.observe(this, LiveFragmentObserver(this, 2))
        // The game's icon goes to the editor's bar.
        gameRoom.roomLiveData.map { it?.gameIconUrl }.observe(this, LiveFragmentObserver(this, 3))
        orientationMode = resources.configuration.orientation
        binding.primaryGuideline.setOnApplyWindowInsetsListener(GuidelineInsetsListener(this, 0))
        binding.secondaryGuideline.setOnApplyWindowInsetsListener(GuidelineInsetsListener(this, 1))
        // The IVS player draws on the IVS texture: PlayerServiceConnection hands a texture that came before the service on.
        binding.ivsTextureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
                surfaceTexture = texture
                playerService?.setSurface(Surface(texture))
            }

            override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
                surfaceTexture = null
                playerService?.setSurface(null)
                return true
            }

            override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {}
            override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
        }
        hlsUrl.observe(this) { url ->
            val service = hlsHolder.value
            if (service != null) service.prepare(url)
            else if (!hlsBound) hlsBound = bindService(Intent(this, HlsExoPlayerService::class.java), hlsConnection, BIND_AUTO_CREATE)
        }
    }

    override fun onDestroy() {
        hlsHolder.value?.unregisterClient(hlsMessenger)
        if (hlsBound) unbindService(hlsConnection)
        if (trtcBound) unbindService(trtcConnection)
        ivsConnection?.let(::unbindService)
        super.onDestroy()
    }

    override fun finish() {
        isLeaving = true
        super.finish()
    }

    /** The viewer's state between comment socket messages (LiveSocketHandler's). */
    val socketState: LiveSocketState by lazy { LiveSocketState(this) }

    /** The live browser's model (its factory: DependencyFactory2 kind 13's five repositories over one client). */
    val browserViewModel: BrowserViewModel by viewModels(factoryProducer = { browserViewModelFactory() })

    /** The gift layer's queue of L1 gifts; the viewer has no gift boards (null), as [giftCommentQueue]. */
    @JvmField
    var giftDispatcher: GiftDispatcher? = null

    private val rewardedAdsLazy = viewModels<RewardedAdsCoordinator>()

    /** The coordinator under the name the live entry (LiveEnterSuccessHandler) gives it. */
    fun getCoordinator(): RewardedAdsCoordinator = getRewardedAdsCoordinator()

    /** The entry answer's earlier comments, held until the comment list was reset for the entered live. */
    @JvmField
    val oldComments = ArrayList<tv.quasalia.service.data.LiveComment>()

    /** The entry answer's earlier super comments and stamps, held until the gift items are loaded. */
    @JvmField
    val oldSuperComments = ArrayList<org.json.JSONObject>()

    /** The streamer's live view recommendation, scheduled on each entry. */
    @JvmField
    var recommendedSession: tv.quasalia.service.bonus.Bonus.LiveView? = null

    /** The main thread's handler of the entry's delayed step ([pendingRunnable]). */
    @JvmField
    val uiHandler = Handler(Looper.getMainLooper())

    @JvmField
    var pendingRunnable: TaskRunnable2? = null

    /** The two gift layers' physics (the L1 gifts and their animations), made again on each entry. */
    @JvmField
    var giftLayerController: tv.quasalia.widget.gift.PhysicsController? = null
    @JvmField
    var giftAnimationController: tv.quasalia.widget.gift.PhysicsController? = null

    /** The gift sprites' positions (the gift box and the gift dispatcher draw from it). */
    @JvmField
    val playerStateHolder = EventBus2()

    /** The gift items' load as the live entry names it (its media permission helper): the socket handler's loader. */
    @JvmField
    val mediaPermissionHelper = GiftItemsLoader()

    /** The session the ad bonus timer counts in; a new session starts the timer again. */
    @JvmField
    var timedSessionId = -1L

    /** The live entry's session ([sessionId]): the ad bonus timer of another session starts again. */
    fun bindSessionTimer(sessionId: Long) {
        streamKey = sessionId
        if (timedSessionId != sessionId) {
            timedSessionId = sessionId
            socketState.bonusTimer.reset()
        }
    }

    /** The ad bonus state the live entry hands the live's ad bonus to. */
    @JvmField
    val bonusState = BonusTimer()

    /** Closes the dialogs shown over the viewer (a new entry). */
    fun dismissDialogs() = dismissAllDialogs(this)

    /** The entered live's audio router (made again on each entry; its gift sender and gift box queue are LivePlayerController's). */
    @JvmField
    var audioRouter: CompositeHelper? = null

    /** The player's flags the live entry sets (LivePlayerController.PROPERTIES 1, 3, 4): the enhanced HLS, the TRTC player started, the TRTC player paused. */
    @JvmField
    val enhancedProp = PlayerFlag(false)
    @JvmField
    val trtcProp = PlayerFlag(false)
    @JvmField
    val pausedProp = PlayerFlag(false)

    /** Stops the HLS player (another player plays the entered live). */
    fun releasePlayer() {
        hlsHolder.value?.player?.stop()
    }

    /** Lays the video out for [configuration] (as the live entry names it). */
    fun applyOrientationLayout(configuration: Configuration) = applyVideoLayout(configuration)

    /** Whether the live can be sought (ENHANCED with the remote flag on), and the seek bar's listener: a position seeks the HLS player. */
    @JvmField
    var seekEnabled = false
    @JvmField
    val seekListener = object : android.widget.SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: android.widget.SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser && seekEnabled) hlsHolder.value?.player?.seekTo(progress * 1000L)
        }

        override fun onStartTrackingTouch(seekBar: android.widget.SeekBar) {}
        override fun onStopTrackingTouch(seekBar: android.widget.SeekBar) {}
    }

    /** The scheduled login bonus the hub left for the viewer (LoginBonusState), shown once the live is entered. */
    fun showScheduledLoginBonus() {
        val message = pendingLoginBonusMessage ?: return
        pendingLoginBonusMessage = null
        binding.commentListView.addSystemMessage(message)
    }

    @JvmField
    var pendingLoginBonusMessage: String? = null

    /** Room for the entry's socket: the room's comment socket, made but not started (the live entry starts it at the live's chat). */
    fun prepareEntrySocket() = liveRoomViewModel().prepareSocket()

    /** The viewer's coordinator of the follow recommendation (LiveActivityTask kind 3): it posts into the room's comments. */
    fun getRewardedAdsCoordinator(): RewardedAdsCoordinator =
        rewardedAdsLazy.value.also { it.comments = liveRoomViewModel().comments }

    /** Before the TRTC view is shown (LiveActivityTask kind 4): the TRTC player binds and plays the live's webrtc stream. */
    fun prepareTrtcSwitch() = startPlayback()

    /** Shows the player view of [state] (LiveActivityTask kind 4). */
    fun setPlayerVisibility(state: PlayerVisibilityState) = applyPlayerVisibility(state)

    /** Lays the video out again for the screen as it is. */
    fun updatePlayerLayout() = applyVideoLayout(resources.configuration)

    /** The live finished ([finished]): the gift bar and the comment editor go; else they show. */
    fun updateLayoutMode(finished: Boolean) {
        binding.interactionView.visibility = if (finished) android.view.View.GONE else android.view.View.VISIBLE
        commentEditorFragment.isVisibleLiveData.value = !finished
    }

    /** The video's orientation changed (LiveActivityTask's default kind): the video is laid out for [configuration]. */
    fun applyConfiguration(configuration: Configuration) = applyVideoLayout(configuration)

    companion object {
        /** LiveActivitySubContent's unused state constant (LiveActivitySub.DEFAULT_STATE). */
        const val DEFAULT_STATE = 0

        /**
         * The intent that opens [user]'s live ("user" extra, read back by the viewer and kept in its
         * saved state with "liveCategory").
         */
        /** [user]'s live, opened for the live list [kind] (createLiveIntent's category). */
        @JvmStatic
        fun newIntent(context: Context, user: Parcelable?, kind: String?): Intent = createLiveIntent(context, kind, user)

        @JvmStatic
        fun createLiveIntent(context: Context, liveCategory: String?, user: Parcelable?): Intent =
            Intent(context, tv.quasalia.android.LiveActivitySub::class.java)
                .putExtra("user", user)
                .putExtra("liveCategory", liveCategory)

        /** Plays [uri] on the IVS player service: at once when it is bound, else once PlayerServiceConnection binds it. */
        @JvmStatic
        fun playStream(activity: BaseLiveActivity, uri: Uri) {
            val player: LivePlayerController = activity
            player.playerService?.let { it.setStream(uri); return }
            player.streamUri = uri
            player.streamRequested = true
            if (activity.ivsConnection != null) return
            activity.ivsConnection = PlayerServiceConnection(player)
            activity.bindService(Intent(activity, IvsPlayerService::class.java), activity.ivsConnection!!, Context.BIND_AUTO_CREATE)
        }
    }
}
