/*
 * Runs a live-stream player inside a lifecycle service that clients bind to, and relays every
 * player callback as a Message to a Handler the client supplies. A client binds, sets the handler,
 * render view and launch info, then calls startPlay, which starts the stream and promotes the
 * service to the foreground with a notification carrying a finish action. Tapping that action
 * sends ACTION_FINISH back through onStartCommand, which becomes a RequestFinish message.
 * TRTCMessageHandler maps each message code back to a Listener callback and parses SEI payloads as
 * JSON. Muting follows DefaultStates, and unbinding stops playback, drops the foreground
 * notification and detaches the handler.
 */
package tv.quasalia.media.player.trtc

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message

import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope

import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePlayer
import tv.quasalia.media.player.trtc.V2TXLivePlayerObserverCompat as V2TXLivePlayerObserver
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.rtmp.ui.TXCloudVideoView

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import tv.quasalia.service.data.trtc.TRTCSeiMessage
import tv.quasalia.util.toFlagInt

import com.squareup.moshi.Moshi
import unnamed.AppLogger
import unnamed.DefaultStates
import unnamed.AppUtils
import unnamed.MovieEvent
import unnamed.NotificationAction
import unnamed.NotificationBuilder

class TRTCPlayerService: LifecycleService()  {
    private var launchInfo: MovieEvent? = null
    private var messageHandler: Handler? = null
    /**
     * Remembers the finish action last added to the notification, so a later startForeground
     * removes it before adding a new one and only one finish button remains.
     */
    private var finishAction: NotificationAction? = null
    /**
     * Receives bitmaps requested through screenShot(); a null image from the player is dropped
     * before reaching it.
     */
    var snapshotListener: TRTCSnapshotListener? = null

    /**
     * Each callback packs its data into handleMessage with a TrtcMessageBehavior code; the layout
     * of obj, arg1 and arg2 chosen here is exactly what TRTCMessageHandler casts back, so the two
     * must change together.
     */
    private val observer = object: V2TXLivePlayerObserver() {
        override fun onAudioLoading(player: V2TXLivePlayer, extraInfo: Bundle) {
            super.onAudioLoading(player, extraInfo)
            handleMessage(TrtcMessageBehavior.AudioLoading.what, player)
            AppLogger.get().log("onAudioLoading")
        }

        override fun onAudioPlaying(player: V2TXLivePlayer, firstPlay: Boolean, extraInfo: Bundle) {
            super.onAudioPlaying(player, firstPlay, extraInfo)
            // The firstPlay flag travels as an int in arg1.
            handleMessage(TrtcMessageBehavior.AudioPlaying.what, player, firstPlay.toFlagInt())
            AppLogger.get().log("onAudioPlaying")
        }

        override fun onConnected(player: V2TXLivePlayer, extraInfo: Bundle) {
            super.onConnected(player, extraInfo)
            handleMessage(TrtcMessageBehavior.Connected.what, player)
            AppLogger.get().log("onConnected")
        }

        override fun onError(player: V2TXLivePlayer, code: Int, msg: String, extraInfo: Bundle) {
            super.onError(player, code, msg, extraInfo)
            // Error layout: message text in obj, code in arg1.
            handleMessage(TrtcMessageBehavior.Error.what, msg, code)
            AppLogger.get().log("onError : code > $code , msg > $msg")
        }

        override fun onReceiveSeiMessage(
            livePlayer: V2TXLivePlayer?,
            payloadType: Int,
            data: ByteArray?,
        ) {
            super.onReceiveSeiMessage(livePlayer, payloadType, data)
            // only the SEI payload type enabled on the player is forwarded
            if (payloadType == 0xf2) {
                // The player and raw payload bytes are packed into one MovieEvent, which the
                // handler unpacks as first and notification.
                handleMessage(TrtcMessageBehavior.ReceiveSeiMessage.what, MovieEvent(livePlayer, data))
            }
        }

        override fun onSnapshotComplete(player: V2TXLivePlayer?, image: Bitmap?) {
            super.onSnapshotComplete(player, image)
            snapshotListener?.onSnapshotComplete(image ?: return)
        }

        override fun onVideoLoading(player: V2TXLivePlayer, extraInfo: Bundle) {
            super.onVideoLoading(player, extraInfo)
            handleMessage(TrtcMessageBehavior.VideoLoading.what, player)
            AppLogger.get().log("onVideoLoading")
        }

        override fun onVideoPlaying(player: V2TXLivePlayer, firstPlay: Boolean, extraInfo: Bundle) {
            super.onVideoPlaying(player, firstPlay, extraInfo)
            handleMessage(TrtcMessageBehavior.VideoPlaying.what, player)
            AppLogger.get().log("onVideoPlaying")
        }

        override fun onVideoResolutionChanged(player: V2TXLivePlayer?, width: Int, height: Int) {
            super.onVideoResolutionChanged(player, width, height)
            // Width goes in arg1 and height in arg2, e.g. 1920x1080 arrives as arg1 = 1920, arg2 =
            // 1080.
            handleMessage(TrtcMessageBehavior.VideoResolutionChanged.what, player, width, height)
            AppLogger.get().log("onVideoResolutionChanged : width > $width , height > $height")
        }

        override fun onWarning(player: V2TXLivePlayer?, code: Int, msg: String?, extraInfo: Bundle?) {
            super.onWarning(player, code, msg, extraInfo)
            // A null msg becomes an empty string so obj is always a non-null String for the
            // handler's cast.
            handleMessage(TrtcMessageBehavior.Warning.what, msg ?: "", code)
            AppLogger.get().log("onWarning : code > $code , msg > $msg")
        }
    }

    /**
     * Created on first use, with the observer attached before playback can start, a fill render
     * mode, a 90 degree rotation and SEI receiving turned on for the payload type that
     * onReceiveSeiMessage checks.
     */
    private val player: V2TXLivePlayer by lazy {
        V2TXLivePlayerImpl(this)
            .apply {
                setObserver(this@TRTCPlayerService.observer)
                setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill)
                setRenderRotation(V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation90)
                enableReceiveSeiMessage(true, 0xf2)
            }
    }

    /**
     * Nullable so onDestroy can break the link in both directions between the binder and this
     * service.
     */
    private var binder: TRTCPlayerServiceBinder? = TRTCPlayerServiceBinder(this)

    /**
     * Fields passed as null are left unset, keeping Message defaults of 0 and null. The message
     * goes straight to handleMessage instead of being queued, so the listener runs synchronously
     * on the thread that delivered the player callback, and nothing is delivered while no handler
     * is set.
     */
    private fun handleMessage(what: Int, obj: Any? = null, arg1: Int? = null, arg2: Int? = null) {
        val message = Message.obtain()
        message.what = what
        if (obj != null) {
            message.obj = obj
        }
        if (arg1 != null) {
            message.arg1 = arg1
        }
        if (arg2 != null) {
            message.arg2 = arg2
        }
        messageHandler?.handleMessage(message)
    }

    private fun startForeground() {
        // Without launch info or a notification builder the service plays without going
        // foreground, so setLaunchInfo must come before startPlay for the notification to appear.
        val notification = launchInfo?.notification as NotificationBuilder? ?: return
        val intent = Intent(this, TRTCPlayerService::class.java)
            .apply {
                action = ACTION_FINISH
            }
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later;
        // FLAG_UPDATE_CURRENT reuses the existing intent with request code 0 rather than creating
        // another.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        val pendingIntent = PendingIntent.getService(this, 0, intent, flags)
        // action that sends ACTION_FINISH back to this service
        val action = NotificationAction(2131231442, getString(2131952808), pendingIntent)
        notification.run {
            // Drops the earlier finish action so repeated startPlay calls do not stack duplicate
            // buttons.
            this@TRTCPlayerService.finishAction?.let { actions.remove(it) }
            actions.add(action)
            this@TRTCPlayerService.finishAction = action
            // Ongoing and not auto-cancelled, so the notification cannot be swiped or tapped away
            // while playing.
            setFlag(Notification.FLAG_ONGOING_EVENT, true)
            baseNotification.`when` = System.currentTimeMillis()
            setFlag(Notification.FLAG_AUTO_CANCEL, false)
            priority = 2
            // This notification property exists only from Android 12 on, hence the version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                foregroundServiceBehavior = 1
            }
        }
        // Reusing the same notification id makes each call replace the shown notification instead
        // of adding one.
        startForeground(2131427423, notification.build())
    }

    private fun mute() {
        // Silences output without stopping the stream, so unMute can restore sound instantly.
        player.setPlayoutVolume(0)
    }

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        // Collected in lifecycleScope, so it stops when the service is destroyed; true mutes and
        // false restores MAX_VOLUME. An upstream error is logged and ends the collection, after
        // which mute state no longer follows.
        DefaultStates.defaultState
            .onEach {
                if (it) {
                    mute()
                } else {
                    unMute()
                }
            }
            .catch { AppLogger.logError(it, null) }
            .launchIn(lifecycleScope)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the observer stops callbacks from reaching a destroyed service; clearing the
        // binder's reference keeps clients that still hold it from reaching this instance.
        player.setObserver(null)
        binder?.service = null
        binder = null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A blank action counts as none; only ACTION_FINISH triggers RequestFinish, and the
        // service only forwards the request, leaving what happens next to the listener.
        val action = intent?.action?.takeIf { it.isNotEmpty() }
        if (action != null && action == ACTION_FINISH) {
            handleMessage(TrtcMessageBehavior.RequestFinish.what)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Returning true asks the system to call onRebind when a client binds again. Clearing the
     * handler means later player callbacks are dropped.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        stopPlay()
        stopForeground(true)
        messageHandler = null
        return true
    }

    private fun unMute() {
        player.setPlayoutVolume(MAX_VOLUME)
    }

    fun pause() {
        // Acts only when isPlaying() reports TRTC_PLAYING. Audio and video are left paused, which
        // is why startPlay resumes both after starting the stream.
        if (player.isPlaying() == TRTC_PLAYING) {
            player.pauseAudio()
            player.pauseVideo()
            player.stopPlay()
        }
    }

    /**
     * The bitmap arrives asynchronously through the observer's onSnapshotComplete and then
     * snapshotListener.
     */
    fun screenShot() {
        player.snapshot()
    }

    fun setLaunchInfo(info: MovieEvent) {
        launchInfo = info
    }

    /**
     * Every forwarded player event goes to this handler; events raised before it is set are
     * discarded.
     */
    fun setMessageHandler(handler: Handler) {
        messageHandler = handler
    }

    fun setRenderFillMode(mode: V2TXLiveDef.V2TXLiveFillMode) {
        player.setRenderFillMode(mode)
    }

    fun setRenderRotation(rotation: V2TXLiveDef.V2TXLiveRotation) {
        player.setRenderRotation(rotation)
    }

    fun setRenderView(renderView: TXCloudVideoView) {
        player.setRenderView(renderView)
    }

    private fun stopPlay() {
        if (player.isPlaying() == TRTC_PLAYING) {
            player.stopPlay()
        }
    }

    /**
     * Resuming audio and video undoes a prior pause(); startForeground runs last and needs launch
     * info already set.
     */
    fun startPlay(webrtc: String) {
        player.startLivePlay(webrtc)
        player.resumeAudio()
        player.resumeVideo()
        startForeground()
    }

    /**
     * Handler() binds to the Looper of the thread that constructs it. Decodes messages built by
     * the service's handleMessage into Listener calls.
     */
    open class TRTCMessageHandler(
        private val listener: Listener,
    ): Handler() {
        /**
         * Built on the first SEI message rather than when the handler is constructed.
         */
        private val seiMessageAdapter by lazy {
            val factory = Moshi.Builder()
            AppUtils.buildRequest(factory, factory, TRTCSeiMessage::class.java)
        }

        override fun handleMessage(message: Message) {
            // Codes are matched to the first enum entry with the same value, e.g. what = 13
            // selects ReceiveSeiMessage; unknown codes and entries without a branch fall through
            // to else and are ignored.
            val behavior = TrtcMessageBehavior.values().firstOrNull { it.what == message.what }
            when (behavior) {
                TrtcMessageBehavior.Error -> {
                    // These casts assume the service's layout; a non-String obj here would throw
                    // ClassCastException.
                    listener.onError(message.arg1, message.obj as String)
                }
                TrtcMessageBehavior.Warning -> {
                    listener.onWarning(message.arg1, message.obj as String)
                }
                TrtcMessageBehavior.VideoResolutionChanged -> {
                    listener.onVideoResolutionChanged(message.obj as V2TXLivePlayer?, message.arg1, message.arg2)
                }
                TrtcMessageBehavior.Connected -> {
                    listener.onConnected(message.obj as V2TXLivePlayer?)
                }
                TrtcMessageBehavior.VideoPlaying -> {
                    listener.onVideoPlaying(message.obj as V2TXLivePlayer?)
                }
                TrtcMessageBehavior.VideoLoading -> {
                    listener.onVideoLoading(message.obj as V2TXLivePlayer?)
                }
                TrtcMessageBehavior.AudioPlaying -> {
                    listener.onAudioPlaying(message.obj as V2TXLivePlayer?)
                }
                TrtcMessageBehavior.AudioLoading -> {
                    listener.onAudioLoading(message.obj as V2TXLivePlayer?)
                }
                TrtcMessageBehavior.RequestFinish -> {
                    listener.onRequestFinish()
                }
                TrtcMessageBehavior.ReceiveSeiMessage -> {
                    val info = message.obj as MovieEvent
                    val livePlayer = info.first
                    // A missing payload or a parse failure yields a default TRTCSeiMessage, so the
                    // listener is always called.
                    val bytes = info.notification as? ByteArray
                    // unparsable payloads fall back to an empty message
                    val messageObj = bytes?.let { data ->
                        runCatching { seiMessageAdapter.fromJson(String(data, Charsets.UTF_8)) as TRTCSeiMessage? }.getOrNull()
                    } ?: TRTCSeiMessage()
                    // A safe cast, so an unexpected object reaches the listener as a null player
                    // instead of throwing.
                    val player = livePlayer as? V2TXLivePlayer
                    messageObj.let { listener.onReceiveSeiMessage(player, it) }
                }
                else -> Unit
            }
        }

        /**
         * Only onRequestFinish and onReceiveSeiMessage lack default bodies, so every implementer
         * must supply those two.
         */
        interface Listener {
            fun onRequestFinish()
            fun onError(code: Int, msg: String) { }
            fun onAudioLoading(player: V2TXLivePlayer?) { }
            fun onAudioPlaying(player: V2TXLivePlayer?) { }
            fun onConnected(player: V2TXLivePlayer?) { }
            fun onVideoLoading(player: V2TXLivePlayer?) { }
            fun onVideoPlaying(player: V2TXLivePlayer?) { }
            fun onVideoResolutionChanged(player: V2TXLivePlayer?, width: Int, height: Int) { }
            fun onWarning(code: Int, msg: String) { }
            fun onReceiveSeiMessage(player: V2TXLivePlayer?, seiMessage: TRTCSeiMessage)
        }
    }

    /**
     * The what values are the shared message protocol between the service and TRTCMessageHandler;
     * they must stay unique because the handler takes the first match.
     */
    enum class TrtcMessageBehavior(val what: Int) {
        Error(what = 1),
        Warning(what = 2),
        VideoResolutionChanged(what = 3),
        Connected(what = 4),
        VideoPlaying(what = 5),
        AudioPlaying(what = 6),
        VideoLoading(what = 7),
        AudioLoading(what = 8),
        PlayoutVolumeUpdate(what = 9),
        StatisticsUpdate(what = 10),
        SnapshotComplete(what = 11),
        RenderVideoFrame(what = 12),
        ReceiveSeiMessage(what = 13),
        RequestFinish(what = 14),
    }

    companion object {
        /**
         * Compared with the result of player.isPlaying() in pause and stopPlay.
         */
        const val TRTC_PLAYING = 1
        private const val TAG = "debugTRTC"
        private const val ACTION_FINISH = "finish"
        /**
         * Playout volume restored by unMute.
         */
        private const val MAX_VOLUME = 100
    }
}
