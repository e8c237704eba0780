package tv.quasalia.media.player.trtc

import android.os.Bundle
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver
import unnamed.MovieEvent
import unnamed.NotificationBuilder

/*
 * Names TRTCPlayerService uses that are in no file of the tree, written from its lines: the player
 * observer and player calls of the LiteAV SDK version it was written for (the served
 * LiteAVSDK_Professional 9.1 has play status updates and startPlay instead), the launch info's
 * notification and the notification builder's fields under the names it uses.
 */

/**
 * The SDK's player observer with the callbacks TRTCPlayerService overrides (connected, loading,
 * playing, resolution); SDK 9.1 reports loading and playing as play status updates, handed on here.
 */
abstract class V2TXLivePlayerObserverCompat : V2TXLivePlayerObserver() {
    open fun onConnected(player: V2TXLivePlayer, extraInfo: Bundle) {}
    open fun onVideoLoading(player: V2TXLivePlayer, extraInfo: Bundle) {}
    open fun onVideoPlaying(player: V2TXLivePlayer, firstPlay: Boolean, extraInfo: Bundle) {}
    open fun onAudioLoading(player: V2TXLivePlayer, extraInfo: Bundle) {}
    open fun onAudioPlaying(player: V2TXLivePlayer, firstPlay: Boolean, extraInfo: Bundle) {}
    open fun onVideoResolutionChanged(player: V2TXLivePlayer?, width: Int, height: Int) {}

    override fun onVideoPlayStatusUpdate(player: V2TXLivePlayer, status: V2TXLiveDef.V2TXLivePlayStatus, reason: V2TXLiveDef.V2TXLiveStatusChangeReason, extraInfo: Bundle?) {
        when (status) {
            V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusLoading -> onVideoLoading(player, extraInfo ?: Bundle())
            V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusPlaying -> onVideoPlaying(player, reason != V2TXLiveDef.V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonBufferingEnd, extraInfo ?: Bundle())
            else -> Unit
        }
    }

    override fun onAudioPlayStatusUpdate(player: V2TXLivePlayer, status: V2TXLiveDef.V2TXLivePlayStatus, reason: V2TXLiveDef.V2TXLiveStatusChangeReason, extraInfo: Bundle?) {
        when (status) {
            V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusLoading -> onAudioLoading(player, extraInfo ?: Bundle())
            V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusPlaying -> onAudioPlaying(player, reason != V2TXLiveDef.V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonBufferingEnd, extraInfo ?: Bundle())
            else -> Unit
        }
    }
}

/** startPlay under the name of the SDK version TRTCPlayerService was written for. */
fun V2TXLivePlayer.startLivePlay(url: String): Int = startPlay(url)

/** The launch info's notification builder (its second). */
val MovieEvent.notification: Any? get() = second

/** The builder's actions, notification and flags under the names TRTCPlayerService uses. */
@Suppress("RestrictedApi")
val NotificationBuilder.actions: ArrayList<androidx.core.app.NotificationCompat.Action> get() = mActions

val NotificationBuilder.baseNotification: NotificationFields get() = NotificationFields(this)

/** The builder's notification as TRTCPlayerService sets it (its time: setWhen). */
class NotificationFields(private val builder: NotificationBuilder) {
    var `when`: Long = 0
        set(value) {
            field = value
            builder.setWhen(value)
        }
}

fun NotificationBuilder.setFlag(mask: Int, value: Boolean) {
    when (mask) {
        android.app.Notification.FLAG_ONGOING_EVENT -> setOngoing(value)
        android.app.Notification.FLAG_AUTO_CANCEL -> setAutoCancel(value)
    }
}
