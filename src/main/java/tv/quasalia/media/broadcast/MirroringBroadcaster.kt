/*
 * Wraps a MirroringBroadcastMuxer and a LiveEndNotifier behind one object. Muxer events pass
 * through broadcastMuxerStateCallback to a weakly held LiveStateCallback, and room events pass
 * through liveWebSocketCallback to a weakly held LiveWebSocketCallback, with this broadcaster
 * given as the source. The two sides meet in three places: onReadyToChat restarts the chat socket,
 * and an RTMP failure or a stopped media projection ends the notifier before the listener is told.
 * Congestion is kept as a StateFlow, while the other read-only values are fetched from the muxer
 * on each read.
 */
package tv.quasalia.media.broadcast

import android.content.Context
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import tv.quasalia.media.exporter.MirroringBroadcastMuxer
import tv.quasalia.service.data.L1Gift
import tv.quasalia.service.data.LiveComment
import tv.quasalia.service.data.LiveEndResponse
import tv.quasalia.service.data.LivePrepareData
import tv.quasalia.service.data.LiveRoomInfo
import tv.quasalia.service.data.LiveViewerInfo
import tv.quasalia.util.LiveWebSocket
import unnamed.LiveEndNotifier
import unnamed.LiveError
import unnamed.LiveRoomListener

/**
 * MirroringBroadcastMuxer を使用して配信を行うためのユーティリティクラス。
 */
class MirroringBroadcaster(context: Context) {

    interface LiveStateCallback {
        fun onConnectionSuccess(broadcaster: MirroringBroadcaster)
        fun onConnectionFailed(broadcaster: MirroringBroadcaster, error: LiveError)
        fun onConnectionFailedRtmp(muxer: MirroringBroadcastMuxer)
        fun onDisconnectionSuccess(broadcaster: MirroringBroadcaster, liveEndResponse: LiveEndResponse?)
        fun onDisconnectionFailed(broadcaster: MirroringBroadcaster, error: LiveError)
        fun onStopMediaProjection(broadcaster: MirroringBroadcaster)
    }

    /**
     * Lazy so that broadcastMuxerStateCallback, declared below, is already initialized when the
     * muxer is built; an eager initializer would run before that property and register an
     * uninitialized value. The first use of any member that delegates to the muxer creates it, and
     * onDestroy counts as such a use.
     */
    private val broadcastMuxer by lazy {
        MirroringBroadcastMuxer(context).apply {
            setStateCallback(broadcastMuxerStateCallback)
        }
    }

    /**
     * When the weak reference is null or cleared, each event is dropped with no error, apart from
     * any steps done here before forwarding.
     */
    private val broadcastMuxerStateCallback = object : MirroringBroadcastMuxer.LiveStateCallback {
        override fun onConnectionSuccess(muxer: MirroringBroadcastMuxer) {
            liveStateCallbackWeakReference?.get()?.onConnectionSuccess(this@MirroringBroadcaster)
        }

        override fun onConnectionFailed(muxer: MirroringBroadcastMuxer, error: LiveError) {
            liveStateCallbackWeakReference?.get()?.onConnectionFailed(this@MirroringBroadcaster, error)
        }

        // The notifier is ended first, so the chat side is already closed when the listener learns
        // the stream failed; the listener receives the muxer itself, not this broadcaster.
        override fun onConnectionFailedRtmp(muxer: MirroringBroadcastMuxer) {
            webSocketRepository.endLive()
            liveStateCallbackWeakReference?.get()?.onConnectionFailedRtmp(muxer)
        }

        // Closes and then restarts the current socket on the new chat path; this requires
        // liveWebSocket to already hold a LiveWebSocket when the muxer reports it is ready.
        override fun onReadyToChat(muxer: MirroringBroadcastMuxer, chatPath: String) {
            webSocketRepository.run {
                (liveWebSocket.value as LiveWebSocket).closeToRestart()
                (liveWebSocket.value as LiveWebSocket).start(chatPath)
            }
        }

        // The muxer's non-null response is passed on as the nullable parameter of
        // LiveStateCallback.
        override fun onDisconnectionSuccess(muxer: MirroringBroadcastMuxer, liveEndResponse: LiveEndResponse) {
            liveStateCallbackWeakReference?.get()?.onDisconnectionSuccess(this@MirroringBroadcaster, liveEndResponse)
        }

        override fun onDisconnectionFailed(muxer: MirroringBroadcastMuxer, error: LiveError) {
            liveStateCallbackWeakReference?.get()?.onDisconnectionFailed(this@MirroringBroadcaster, error)
        }

        // This is the only event not forwarded to a listener; it is published on hasCongestion
        // instead.
        override fun onCongestionStateChanged(hasCongestion: Boolean) {
            _hasCongestion.value = hasCongestion
        }

        override fun onStopMediaProjection(muxer: MirroringBroadcastMuxer) {
            webSocketRepository.endLive()
            liveStateCallbackWeakReference?.get()?.onStopMediaProjection(this@MirroringBroadcaster)
        }
    }

    /**
     * Held weakly, so the caller must keep its own strong reference to the callback; once it is
     * collected, events stop arriving without any error.
     */
    var liveStateCallbackWeakReference: WeakReference<LiveStateCallback>? = null

    interface LiveWebSocketCallback {
        fun onUpdateRoomInfo(roomInfo: LiveRoomInfo)
        fun onReceiveL1Gift(l1Gift: L1Gift)
        fun onRemoveComment(messageId: String)
        fun onRemoveCommentsByUser(userId: Long)
        fun onUpdateViewerList(viewerInfo: LiveViewerInfo)
        fun onReceiveComment(comment: LiveComment)
        fun onGiftBoxLevelUpdate(levelList: List<Int>)
        fun onUpdateItemSets(itemId: Int, itemSetCount: Int)
        fun onFinish()
        fun onConnect()
    }

    /**
     * Lazy for the same ordering reason as broadcastMuxer: liveWebSocketCallback is declared after
     * this property.
     */
    private val webSocketRepository by lazy {
        LiveEndNotifier(context).apply {
            listener = liveWebSocketCallback
        }
    }

    private val liveWebSocketCallback = object : LiveRoomListener {
        override fun onUpdateRoomInfo(roomInfo: LiveRoomInfo) {
            webSocketCallbackWeakReference?.get()?.onUpdateRoomInfo(roomInfo)
        }

        override fun onReceiveL1Gift(l1Gift: L1Gift) {
            webSocketCallbackWeakReference?.get()?.onReceiveL1Gift(l1Gift)
        }

        override fun onRemoveComment(messageId: String) {
            webSocketCallbackWeakReference?.get()?.onRemoveComment(messageId)
        }

        override fun onRemoveCommentsByUser(userId: Long) {
            webSocketCallbackWeakReference?.get()?.onRemoveCommentsByUser(userId)
        }

        override fun onUpdateViewerList(viewerInfo: LiveViewerInfo) {
            webSocketCallbackWeakReference?.get()?.onUpdateViewerList(viewerInfo)
        }

        override fun onReceiveComment(comment: LiveComment) {
            webSocketCallbackWeakReference?.get()?.onReceiveComment(comment)
        }

        override fun onGiftBoxLevelUpdate(levelList: MutableList<Int>) {
            webSocketCallbackWeakReference?.get()?.onGiftBoxLevelUpdate(levelList)
        }

        override fun onUpdateItemSets(itemId: Int, itemSetCount: Int) {
            webSocketCallbackWeakReference?.get()?.onUpdateItemSets(itemId, itemSetCount)
        }

        override fun onFinish() {
            webSocketCallbackWeakReference?.get()?.onFinish()
        }

        override fun onConnect() {
            webSocketCallbackWeakReference?.get()?.onConnect()
        }
    }

    /**
     * The same weak-reference rule as liveStateCallbackWeakReference applies here.
     */
    var webSocketCallbackWeakReference: WeakReference<LiveWebSocketCallback>? = null

    private val _hasCongestion = MutableStateFlow(false)
    val hasCongestion = _hasCongestion.asStateFlow()
    /**
     * These custom getters have no backing field, so every read asks the muxer again and returns
     * its current value.
     */
    val broadcastState get() = broadcastMuxer.getBroadcastState()
    val userCurrentMissionBroadcaster get() = broadcastMuxer.getUserCurrentMissionBroadcaster()
    val eventData get() = broadcastMuxer.getEventData()
    val level get() = broadcastMuxer.getLevel()
    val micVolume get() = broadcastMuxer.getMicVolume()

    fun startLive(livePrepareData: LivePrepareData) {
        broadcastMuxer.startLive(livePrepareData)
    }

    fun endLive() {
        broadcastMuxer.endLive()
    }

    fun updateStreamRotation() {
        broadcastMuxer.updateStreamRotation()
    }

    fun stopStream() {
        broadcastMuxer.stopStream()
    }

    /**
     * Destroys the muxer before ending the notifier; because both are lazy, calling this on an
     * unused broadcaster first constructs them.
     */
    fun onDestroy() {
        broadcastMuxer.onDestroy()
        webSocketRepository.endLive()
    }

    fun setMicVolume(volume: Float) {
        broadcastMuxer.setMicVolume(volume)
    }

    fun setInternalVolume(volume: Float) {
        broadcastMuxer.setInternalVolume(volume)
    }

    fun setIsInternalAudioMixed(isInternalAudioMixed: Boolean) {
        broadcastMuxer.setInternalAudioMixed(isInternalAudioMixed)
    }
}
