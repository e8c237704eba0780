package tv.quasalia.service.live

import android.content.Context
import androidx.core.app.NotificationCompat
import unnamed.NotificationChannelType

/** Written from its caller (in no file of the tree): the playback service's notification builder (RecordPlayerActivity.createNotification), on the app's default channel. */
object LiveService {
    fun createNotificationBuilder(context: Context): NotificationCompat.Builder = NotificationChannelType.DefaultChannel.create(context)
}
