package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import tv.quasalia.R

/**
 * The app's notification channels. Each builds notifications on its channel and posts them; the
 * app creates every channel at start (Android 8 and later).
 */
enum class NotificationChannelType(val channelId: String, @StringRes val nameId: Int) {
    DefaultChannel("default", R.string.app_name),
    LiveSchedule("周知_ライブのお知らせ", R.string.live_notification);

    /** A builder on this channel with the app's notification icon; the caller sets the content. */
    fun create(context: Context): NotificationCompat.Builder =
        NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setAutoCancel(true)

    fun builder(context: Context): NotificationCompat.Builder = create(context)

    fun createBuilder(context: Context): NotificationCompat.Builder = create(context)

    /** Posts the builder's notification (SwitchFunction2 kind 26: the live schedule reminder). */
    fun send(context: Context, builder: NotificationCompat.Builder) = show(context, builder)

    /**
     * Posts the builder's notification in the channel's one place (id 1 under the channel's id as its tag: the
     * mirroring service numbers its comment notifications from 1 too, untagged), so it replaces the channel's
     * earlier one: its callers give every notification the same PendingIntent (one request code, FLAG_UPDATE_CURRENT),
     * which a later post's link updates.
     */
    fun show(context: Context, builder: NotificationCompat.Builder) {
        register(context)
        val manager = NotificationManagerCompat.from(context)
        if (manager.areNotificationsEnabled()) {
            try {
                manager.notify(channelId, 1, builder.build())
            } catch (e: SecurityException) {
                // POST_NOTIFICATIONS not granted: nothing is shown.
            }
        }
    }

    fun register(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(NotificationManager::class.java) ?: return
            manager.createNotificationChannel(
                NotificationChannel(channelId, context.getString(nameId), NotificationManager.IMPORTANCE_HIGH)
            )
        }
    }

    companion object {
        @JvmStatic
        fun createChannels(context: Context) {
            entries.forEach { it.register(context) }
        }
    }
}
