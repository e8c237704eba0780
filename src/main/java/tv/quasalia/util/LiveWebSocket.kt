/*
 * Wraps an OkHttp WebSocket for live-broadcast chat. start opens the connection with headers
 * supplied by the Callback. onMessage parses incoming JSON text and routes it to the Callback by
 * its "kind" number, and the send helpers build outgoing JSON. The started and closed flags,
 * checked by checkAlive, gate sends, closes and restarts, so start must run before any send. A
 * failure schedules a reconnect 2000 ms later on a single-thread executor, and the restarted flag
 * makes the next onOpen report onReconnect instead of onOpen. Queue-info sends are throttled by
 * two timestamps so positive counts are held back within 3000 ms of the last one.
 */
package tv.quasalia.util

import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import timber.log.Timber

import unnamed.NetworkHeaders

import java.util.concurrent.Executors
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import tv.quasalia.service.data.Karaoke
import tv.quasalia.service.data.LiveComment
import tv.quasalia.service.data.LiveViewerInfo
import tv.quasalia.service.data.VipRank

/**
 * 生放送用WebSocket
 */
class LiveWebSocket : WebSocketListener() {
    /**
     * Set just before a restart's start call and cleared by onFailure and onOpen. It tells onOpen
     * whether to report onReconnect or onOpen. These flags are volatile because OkHttp callbacks
     * and the restart executor run on threads other than the caller's.
     */
    @Volatile private var restarted = false
    /**
     * Set by close even when close itself fails, and cleared again only by start.
     */
    @Volatile private var closed = false
    /**
     * Cleared by closeToRestart, so checkAlive then reports the socket as unopened rather than
     * closed until start runs again.
     */
    @Volatile private var started = false
    /**
     * Holds the single pending reconnect; scheduleRestart refuses to queue another while this one
     * is not done.
     */
    private var restartFuture: ScheduledFuture<*>? = null
    /**
     * Runs delayed reconnects one at a time; destroy shuts it down, after which no new restart can
     * be scheduled.
     */
    private val executor = Executors.newSingleThreadScheduledExecutor()

    private var webSocket: WebSocket? = null
    /**
     * Receives every event; onMessage drops all incoming messages while this is null, and start
     * throws without it.
     */
    var callback: LiveWebSocket.Callback? = null

    /**
     * Time of the last super-comment queue info; start resets it to the current time.
     */
    private var lastQueueInfoSent: Long = 0
    /**
     * Time of the last special-gift queue info; also stamped by sendAdBonusQueueInfo.
     */
    private var lastSpecialQueueInfoSent: Long = 0

    /**
     * Returns silently only when started is true and closed is false. The unopened check comes
     * first, so after closeToRestart (started false, closed true) the message says unopened.
     */
    private fun checkAlive() {
        val message =
            if (!started) "Attempted some operation for unopened websocket."
            else if (closed) "Attempted some operation for closed websocket."
            else return

        throw WebSocketNotAliveException(message)
    }

    /**
     * Fires onItemSets only for the view kinds listed in isItemView. A missing item_set_count
     * reads as 0 and so gives no callback.
     */
    private fun checkForItemSet(comment: JSONObject) {
        val itemSetCount = comment.optInt("item_set_count")
        val isItemView = isItemView(comment)

        if (isItemView && itemSetCount > 0) {
            val itemId = comment.optInt("item_id")
            callback?.onItemSets(itemId, itemSetCount)
        }
    }

    /**
     * The five kinds here are 42, 48, 53, 45 and 46.
     */
    private fun isItemView(comment: JSONObject): Boolean {
        val kind = comment.optInt("kind")
        return kind == MESSAGE_KIND_SUPER_COMMENT_VIEW || kind == MESSAGE_KIND_L5GIFT_VIEW || kind == MESSAGE_KIND_ADBONUS_VIEW || kind == MESSAGE_KIND_COMMUNICATION_STAMP_VIEW || kind == MESSAGE_KIND_L1GIFT
    }

    /**
     * Runs for every parsed message, after the kind-specific dispatch in onMessage, so one message
     * can reach several callbacks.
     */
    private fun onUserComment(comment: JSONObject) {

        val kind = comment.optInt("kind")

        // These numbers equal MESSAGE_KIND_COMMENT, SUPER_COMMENT_VIEW, L5GIFT_VIEW, ADBONUS_VIEW,
        // COMMUNICATION_STAMP_VIEW and L1GIFT. A message with no "kind" reads as 0 and is
        // accepted.
        if (kind != 0 && kind != 42 && kind != 48 && kind != 53 && kind != 45 && kind != 46) {
            return
        }

        val userId = comment.optLong("user_id")
        val created = comment.optLong("created")
        // Defaults to 1 when the field is absent; a missing user_id or created reads as 0.
        val count = comment.optInt("count", 1)

        // With no "body" key the callback receives a null message rather than an empty string.
        val json = comment.takeIf { it.has("body") }

        val commentJson = json?.optString("body")

        callback?.onUserComment(userId, created, count, commentJson, kind)
    }

    /**
     * Reuses the current socket's URL, cancels that socket and reopens through start. Setting
     * restarted before start makes the new connection's onOpen call onReconnect.
     */
    private fun restart() {
        checkAlive()

        val requestUrl = webSocket?.request()?.url.toString()
        webSocket?.cancel()
        restarted = true

        start(requestUrl)
    }

    /**
     * Swallows the not-alive case, so a reconnect that fires after close or destroy only logs a
     * warning.
     */
    private fun restartWithHandling() {
        try {
            restart()
        } catch (e: WebSocketNotAliveException) {
            Timber.w(e, "websocket is already closed. restarting was canceled.")
        }
    }

    /**
     * Queues at most one reconnect. A second failure while a restart is still pending adds
     * nothing. The executor can shut down between the check and schedule, so the rejection is
     * caught as well.
     */
    private fun scheduleRestart() {
        if (!executor.isShutdown && !executor.isTerminated) {
            if (restartFuture == null || restartFuture!!.isDone) {
                try {
                    restartFuture = executor.schedule({ restartWithHandling() }, TIME_RECONNECT_RETRY_MILLI.toLong(), TimeUnit.MILLISECONDS)
                } catch (e: RejectedExecutionException) {
                    Timber.w(e, "Task rejected due to executor shutdown.")
                }
            }
        }
    }

    /**
     * A count of zero or less always passes the throttle. Example: with lastQueueInfoSent at 10000
     * and the clock at 12500, a count of 4 is dropped (2500 < 3000) but a count of 0 is sent. This
     * method never updates either timestamp; callers do.
     */
    private fun sendQueueInfo(count: Int, kind: Int) {
        // 直近のイベント時間からSEND_INTERVAL以上開いている時は送る
        if (count <= 0 || System.currentTimeMillis() - this.lastQueueInfoSent >= QUEUE_INFO_SEND_INTERVAL.toLong()) {
            checkAlive()

            val json = JSONObject()
            try {
                json.put("kind", kind)
                // The count travels as a string, not a number.
                json.put("body", count.toString())
                send(json)
            } catch (e: JSONException) {
                Timber.e(e, null)
            }
        }
    }

    /**
     * closed is set in finally, so it becomes true even when the socket was never opened.
     * onPrepareClosing runs only if the close call was reached.
     */
    fun close() {
        try {
            checkAlive()
            // A graceful close: queued outgoing messages are sent before the close frame.
            webSocket?.close(1000, "bye")

            this.callback?.onPrepareClosing()
        } catch (e: WebSocketNotAliveException) {
            Timber.e(e, null)
        } finally {
            closed = true
        }
    }

    /**
     * Leaves both flags as if never started, so the only call checkAlive accepts after this is
     * start.
     */
    fun closeToRestart() {
        close()
        started = false
    }

    /**
     * The executor is shut down first so a failure arriving during teardown cannot schedule a new
     * retry. Cancelling restartFuture is what stops an already-queued retry, because a
     * ScheduledThreadPoolExecutor's default policy still runs delayed tasks after shutdown.
     */
    fun destroy() {
        if (!executor.isShutdown) executor.shutdown()

        try {
            checkAlive()
            close()
        } catch (e: WebSocketNotAliveException) {
            Timber.w(e, "illegal close operation. closing was canceled.")
        }

        restartFuture?.cancel(true)
        restartFuture = null

        callback = null
        webSocket = null
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        super.onFailure(webSocket, t, response)
        val responseMessage = response?.toString() ?: "null"
        Timber.e(t, "websocket on failure. response = %s", responseMessage)

        // Cleared here so that if the retry's start fails before onOpen, the next attempt sets it
        // again and only a successful open consumes it.
        restarted = false

        try {
            // After close or destroy this throws, so no retry is scheduled and onFailure is not
            // forwarded.
            checkAlive()

            scheduleRestart()

            this.callback?.onFailure()
        } catch (e: WebSocketNotAliveException) {
            Timber.w(e, "websocket is already closed. restarting was canceled.")
        }
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        super.onMessage(webSocket, text)

        // Messages are discarded, not queued, while no callback is attached; unparseable text is
        // logged and dropped too.
        if (this.callback == null) return

        val json: JSONObject

        try {
            json = JSONObject(text)
        } catch (e: JSONException) {
            Timber.e(e, null)
            return
        }

        when (json.optInt("kind")) {
            MESSAGE_KIND_COMMENT_DELETED -> this.callback?.onCommentRemoved(json)
            MESSAGE_KIND_PROXY_BLOCK -> this.callback?.onProxyBlock(json)
            MESSAGE_KIND_SUPER_COMMENT_ENQUEUE -> this.callback?.onSuperCommentEnqueue(json)
            MESSAGE_KIND_SUPER_COMMENT_VIEW -> this.callback?.onSuperCommentView(json)
            MESSAGE_KIND_SUPER_COMMENT_QUEUE_INFO -> this.callback?.onMessageSuperCommentQueueInfo(json)
            MESSAGE_KIND_COMMUNICATION_STAMP_ENQUEUE -> this.callback?.onStampEnqueue(json)
            MESSAGE_KIND_COMMUNICATION_STAMP_VIEW -> this.callback?.onStampView(json)
            MESSAGE_KIND_L1GIFT -> {
                this.callback?.onL1GiftArrive(json)
                (json.optJSONArray("box_levels")?.takeIf { it.length() > 0 })?.let { boxes ->
                    this.callback?.onBoxLevelUpdate(boxes)
                }
            }
            MESSAGE_KIND_L5GIFT_ENQUEUE -> this.callback?.onSpecialGiftEnqueue(json)
            MESSAGE_KIND_L5GIFT_VIEW -> this.callback?.onSpecialGiftView(json)
            MESSAGE_KIND_ADBONUS_ENQUEUE -> this.callback?.onAdBonusEnqueue(json)
            MESSAGE_KIND_ADBONUS_VIEW -> this.callback?.onAdBonusView(json)
            MESSAGE_KIND_COMMENT_SEND_ERROR -> this.callback?.onMessageCommentSendError(json)
            MESSAGE_KIND_ROOM_INFO -> this.callback?.onMessageStats(json)
            MESSAGE_KIND_MUSIC_INFO -> this.callback?.onMessageKaraoke(json)
            MESSAGE_KIND_RUN_EFFECT -> this.callback?.onRunEffect(json)
            // If LiveViewerInfo.from returns null, the message produces no viewer-list callback.
            MESSAGE_KIND_VIEWER_LIST -> LiveViewerInfo.from(json)?.let { viewerInfo ->
                this.callback?.onViewerList(viewerInfo)
            }
            MESSAGE_KIND_COLLAB_END -> this.callback?.onCollabEnd(json)
            MESSAGE_KIND_COLLAB_GIFT_ENQUEUE -> this.callback?.onRemoteUserGift(json)
            MESSAGE_KIND_BROWSING_START -> this.callback?.onBrowsingStart()
            MESSAGE_KIND_BROWSING_VIDEO_SYNC -> this.callback?.onBrowsingVideoSync(json)
            MESSAGE_KIND_BROWSING_RECEIVE_REQUEST_URL -> this.callback?.onBrowsingRequestUrl(json)
            MESSAGE_KIND_BROWSING_END -> this.callback?.onBrowsingEnd()
            MESSAGE_KIND_PROMOTE_VVIP, MESSAGE_KIND_PROMOTE_AFTER_VVIP -> {
                // A missing user_id reads as -1, and the rank-up callback needs a positive id and
                // a parsed vip_rank object.
                val userId = json.optLong("user_id", -1L)
                val vipRank = json.optJSONObject("vip_rank")?.let { VipRank.fromJson(it) }

                if (userId > 0L && vipRank != null) {
                    this.callback?.onVipRankUp(userId, vipRank)
                }
            }
            MESSAGE_KIND_MISSION_COMPLETION_VIEWER -> this.callback?.onReceiveFreeCoin(json.optInt("received_free_coin", 0))
        }

        // These three steps run for every parsed message, whatever kind the when above matched,
        // including kinds it does not handle.
        checkForItemSet(json)
        onUserComment(json)

        // コメントとして読み取る
        LiveComment.convertToComment(json)?.let {
            this.callback?.onMessageComment(it, json.optInt("kind"))
        }
    }

    /**
     * Reports onReconnect for connections opened by restart and onOpen for the first one, then
     * clears the flag so a later open counts as fresh.
     */
    override fun onOpen(webSocket: WebSocket, response: Response) {
        super.onOpen(webSocket, response)
        if (restarted) this.callback?.onReconnect() else this.callback?.onOpen()

        restarted = false
    }

    /**
     * Every public sender funnels through here, so each one throws WebSocketNotAliveException
     * before start or after close.
     */
    fun send(obj: JSONObject) {
        checkAlive()
        webSocket?.send(obj.toString())
    }

    @Throws(WebSocketNotAliveException::class)
    fun sendAdBonusQueueInfo(length: Int) {
        // Throttled by lastQueueInfoSent inside sendQueueInfo, yet it stamps
        // lastSpecialQueueInfoSent afterwards, even when nothing was sent.
        sendQueueInfo(length, MESSAGE_KIND_ADBONUS_QUEUE)
        lastSpecialQueueInfoSent = System.currentTimeMillis()
    }

    fun sendBrowsingVideoSyncTime(playbackTime: Double) {
        checkAlive()

        val json = JSONObject()
        try {
            json.put("kind", MESSAGE_KIND_BROWSING_VIDEO_SYNC)
            json.put("browsing_broadcaster_playback_time", playbackTime)
            send(json)
        } catch (e: JSONException) {
            Timber.e(e, null)
        }
    }

    fun sendComment(text: String, level: Int, messageId: String) {
        checkAlive()

        val json = JSONObject()
        try {
            json.put("kind", MESSAGE_KIND_COMMENT)
            json.put("body", text)
            json.put("level", level)
            // message_id is omitted entirely when empty rather than sent as an empty string.
            if (messageId.isNotEmpty()) {
                json.put("message_id", messageId)
            }
            send(json)
        } catch (e: JSONException) {
            Timber.e(e, null)
        }
    }

    @Throws(WebSocketNotAliveException::class)
    fun sendLiveEndSignal() {
        checkAlive()

        val signal = JSONObject()
        try {
            signal.put("kind", MESSAGE_KIND_LIVE_END)
            send(signal)
        } catch (e: JSONException) {
            Timber.e(e, null)
        }
    }

    fun sendMusicInfo(music: Karaoke.Music?) {
        checkAlive()

        val json = JSONObject()
        try {
            json.put("kind", MESSAGE_KIND_MUSIC_INFO)
            // With a null music the message carries only the kind, with no body or music_id.
            if (music != null) {
                json.put("body", music.name)
                json.put("music_id", music.id)
            }
            send(json)

        } catch (e: JSONException) {
            Timber.e(e, null)
        }
    }

    @Throws(WebSocketNotAliveException::class)
    fun sendSpecialQueueInfo(length: Int) {
        // A positive length passes only when both timestamps are at least 3000 ms old, since
        // sendQueueInfo then checks lastQueueInfoSent. A length of zero or less skips both checks.
        if (length > 0 && System.currentTimeMillis() - this.lastSpecialQueueInfoSent < QUEUE_INFO_SEND_INTERVAL.toLong()) {
            return
        }

        sendQueueInfo(length, MESSAGE_KIND_SPECIAL_GIFT_QUEUE)
        lastSpecialQueueInfoSent = System.currentTimeMillis()
    }

    fun sendSuperCommentQueueInfo(length: Int) {
        // 直近のイベント時間からSEND_INTERVAL以上開いている時は送る
        if (length <= 0 || System.currentTimeMillis() - this.lastQueueInfoSent >= QUEUE_INFO_SEND_INTERVAL.toLong()) {
            sendQueueInfo(length, MESSAGE_KIND_SUPER_COMMENT_QUEUE_INFO)
            lastQueueInfoSent = System.currentTimeMillis()
        }
    }

    /**
     * Throws IllegalArgumentException for a null or empty path and RuntimeException without a
     * callback, both before any socket is created. The two timestamp resets mean positive queue
     * info is held back for the first 3000 ms after each start.
     */
    fun start(chatPath: String?) {
        if (chatPath.isNullOrEmpty()) throw IllegalArgumentException("no path found")

        val client = NetworkHeaders.INSTANCE.client

        val builder = Request.Builder().apply {
            url(chatPath)
        }

        if (callback != null) {
            // The callback gets the builder so it can add request headers before the request is
            // built.
            this.callback?.setRequestHeader(builder)
        } else {
            throw RuntimeException("No callback found.")
        }

        val request = builder.build()

        // The connection opens asynchronously on OkHttp's threads; onOpen or onFailure is called
        // back on this listener.
        webSocket = client.newWebSocket(request, this)
        started = true
        closed = false
        lastQueueInfoSent = System.currentTimeMillis()
        lastSpecialQueueInfoSent = System.currentTimeMillis()
    }

    /**
     * Methods with empty bodies are optional for implementers; the rest must be implemented.
     */
    interface Callback {
        fun onUserComment(userId: Long, created: Long, count: Int, message: String?, kind: Int) {}
        fun onProxyBlock(obj: JSONObject)
        fun onStampEnqueue(obj: JSONObject)
        fun onStampView(obj: JSONObject)
        fun onSuperCommentEnqueue(obj: JSONObject)
        fun onSuperCommentView(obj: JSONObject)
        fun onMessageSuperCommentQueueInfo(obj: JSONObject)
        fun onL1GiftArrive(obj: JSONObject)
        fun onBoxLevelUpdate(array: JSONArray)
        fun onSpecialGiftEnqueue(obj: JSONObject)
        fun onSpecialGiftView(obj: JSONObject)
        fun onAdBonusEnqueue(obj: JSONObject)
        fun onAdBonusView(obj: JSONObject)
        fun onCommentRemoved(obj: JSONObject)
        fun onMessageKaraoke(obj: JSONObject)
        fun onMessageCommentSendError(obj: JSONObject)
        fun onRunEffect(obj: JSONObject)
        fun onMessageStats(obj: JSONObject)
        fun onViewerList(viewerInfo: LiveViewerInfo) {}
        fun onReconnect() {}
        fun onOpen()
        fun onRemoteUserGift(obj: JSONObject) {}
        fun onCollabEnd(obj: JSONObject) {}
        fun onBrowsingStart() {}
        fun onBrowsingEnd() {}
        fun onBrowsingVideoSync(obj: JSONObject) {}
        fun onBrowsingRequestUrl(obj: JSONObject) {}
        fun onFailure() {}
        fun onItemSets(itemId: Int, itemSetCount: Int)
        fun onVipRankUp(userId: Long, vipRank: VipRank) {}
        fun onPrepareClosing() {}
        fun onReceiveFreeCoin(receivedFreeCoin: Int) {}
        fun onMessageComment(comment: LiveComment, kind: Int) {}
        /**
         * Called by start on every connect and reconnect.
         */
        fun setRequestHeader(requestBuilder: Request.Builder): Request.Builder
    }

    class WebSocketNotAliveException constructor(detailMessage: String) : Exception(detailMessage)

    companion object {
        /**
         * Delay before a scheduled reconnect runs after a failure.
         */
        private const val TIME_RECONNECT_RETRY_MILLI = 2000

        /**
         * Minimum gap between positive queue-info sends.
         */
        private const val QUEUE_INFO_SEND_INTERVAL = 3000

        /** RunnableDispatcher kind 11 (the scheduled reconnect): restarts the socket as a failure's retry does. */
        @JvmStatic
        fun reconnect(socket: LiveWebSocket) = socket.restartWithHandling()

        /**
         * Values of the "kind" field in both directions. Some here are only sent by this class (0,
         * 20, 49, 54), and several others are not referenced anywhere in it.
         */
        const val MESSAGE_KIND_COMMENT = 0
        const val MESSAGE_KIND_ROOM_INFO = 10
        const val MESSAGE_KIND_MUSIC_INFO = 11
        const val MESSAGE_KIND_VIEWER_LIST = 13
        const val MESSAGE_KIND_COMMENT_DELETED = 2
        const val MESSAGE_KIND_PROXY_BLOCK = 3
        const val MESSAGE_KIND_COMMUNICATION_STAMP_ENQUEUE = 44
        const val MESSAGE_KIND_COMMUNICATION_STAMP_VIEW = 45
        const val MESSAGE_KIND_SUPER_COMMENT_ENQUEUE = 41
        const val MESSAGE_KIND_SUPER_COMMENT_VIEW = 42
        const val MESSAGE_KIND_SUPER_COMMENT_QUEUE_INFO = 43
        const val MESSAGE_KIND_L1GIFT = 46
        const val MESSAGE_KIND_L5GIFT_ENQUEUE = 47
        const val MESSAGE_KIND_L5GIFT_VIEW = 48
        const val MESSAGE_KIND_SPECIAL_GIFT_QUEUE = 49
        const val MESSAGE_KIND_SERVER_MESSAGE = 50
        const val MESSAGE_KIND_SERVER_ALERT = 51
        const val MESSAGE_KIND_ADBONUS_ENQUEUE = 52
        const val MESSAGE_KIND_ADBONUS_VIEW = 53
        const val MESSAGE_KIND_ADBONUS_QUEUE = 54
        const val MESSAGE_KIND_COMMENT_SEND_ERROR = 55
        const val MESSAGE_KIND_SERVER_ALERT_TO_ROOM = 56
        const val MESSAGE_KIND_ENTER_BEGINNER = 60
        const val MESSAGE_KIND_ENTER_OVER_30 = 61
        const val MESSAGE_KIND_FOLLOW = 62
        const val MESSAGE_KIND_FANCLUB_SUBSCRIBED = 63
        const val MESSAGE_KIND_GET_SUPERFAN_RANK = 64
        const val MESSAGE_KIND_OPEN_GAME_ROOM = 70
        const val MESSAGE_KIND_RUN_EFFECT = 100
        const val MESSAGE_KIND_MISSION_COMPLETION_LIVER = 80
        const val MESSAGE_KIND_MISSION_COMPLETION_VIEWER = 81
        const val MESSAGE_KIND_MISSION_SERIES_COMPLETION = 82
        const val MESSAGE_KIND_GROUPCHAT_OPEN = 90
        const val MESSAGE_KIND_GROUPCHAT_JOIN = 91
        const val MESSAGE_KIND_COLLAB_SEND_INVITATION = 110
        const val MESSAGE_KIND_COLLAB_RECEIVE_INVITATION = 112
        const val MESSAGE_KIND_COLLAB_ACCEPT_INVITATION = 114
        const val MESSAGE_KIND_COLLAB_END = 118
        const val MESSAGE_KIND_COLLAB_GIFT_ENQUEUE = 120
        const val MESSAGE_KIND_BROWSING_START = 130
        const val MESSAGE_KIND_BROWSING_RECEIVE_REQUEST_URL = 132
        const val MESSAGE_KIND_BROWSING_END = 133
        const val MESSAGE_KIND_BROWSING_VIDEO_SYNC = 140
        const val MESSAGE_KIND_PROMOTE_VVIP = 150
        const val MESSAGE_KIND_PROMOTE_AFTER_VVIP = 151

        /**
         * Sent alone, with no body, by sendLiveEndSignal.
         */
        const val MESSAGE_KIND_LIVE_END = 20
    }
}
