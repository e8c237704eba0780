package unnamed

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the app may post notifications, as the follow screen asks (NotificationManagerCompat's). */
class NotificationManagerWrapper(context: Context) {
    @JvmField
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
}

/** The notification channel checks the app's screens make. */
object NotificationChannels {
    /** True unless the channel exists and the user has turned it off (importance none). */
    @JvmStatic
    fun isChannelEnabled(context: Context, channelId: String): Boolean =
        NotificationManagerCompat.from(context).getNotificationChannel(channelId)?.importance != NotificationManager.IMPORTANCE_NONE

    /**
     * The mirroring broadcast's comment notifications (MirroringBroadcastService). The id is the one
     * the first commit's readers check ("MirroringBroadcastComment": HomeFollowActivity, GiftViewModel2,
     * and ProviderFactory kind 12, the service's channel id).
     */
    object MirroringBroadcastComment {
        const val ID = "MirroringBroadcastComment"

        fun createBuilder(context: Context): MirroringCommentNotification = createMirroringCommentNotification(context, ID)
    }
}
