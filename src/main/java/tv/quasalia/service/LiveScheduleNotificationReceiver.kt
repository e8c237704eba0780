/*
 * Posts a scheduled live notice when a broadcast arrives carrying a positive USER_ID. It creates a
 * high-importance channel, builds the notification with the USER_NAME as title, and attaches a tap
 * intent to EntranceActivity with the user id and a settings action button. Right after posting,
 * it compares the hour of START_TIME_MILLI_SEC with that of REQ_TIME_MILLI_SEC and cancels the
 * notice when they differ. All notices share the one companion notificationId, so each replaces
 * the last. NotificationData parcels a user id, name and start time field by field.
 */
package tv.quasalia.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import tv.quasalia.R
import tv.quasalia.android.EntranceActivity
import tv.quasalia.android.SettingActivity
import tv.quasalia.util.ifNotNull

class LiveScheduleNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The block runs only when both context and intent are non-null; a missing USER_ID reads
        // as -1, and any id of zero or less stops it before the channel is made.
        ifNotNull(context, intent) { context, intent ->
            intent.getLongExtra("USER_ID", -1).let { userId ->
                if (userId <= 0) return@ifNotNull
            }

            // Creating the channel on every broadcast is allowed; for an existing id Android keeps
            // the importance set the first time.
            val id = "周知_ライブのお知らせ"
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.createNotificationChannel(NotificationChannel(id, context.getString(R.string.live_notification), NotificationManager.IMPORTANCE_HIGH))
            // Both PendingIntents use request code R.id.home with FLAG_ONE_SHOT, so each can fire
            // once; auto-cancel is set both on the builder and in the built flags.
            NotificationCompat.Builder(context, id)
                    .setContentTitle(intent.getStringExtra("USER_NAME"))
                    .setContentText(context.getString(R.string.live_notification_desc))
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setSmallIcon(R.drawable.iconapp)
                    .setWhen(Date().time)
                    .setContentIntent(
                            PendingIntent.getActivity(
                                    context, R.id.home,
                                    Intent(context, EntranceActivity::class.java)
                                            .putExtra("USER_ID", intent.getLongExtra("USER_ID", -1)),
                                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                            )
                    )
                    .addAction(
                            NotificationCompat.Action(
                                    R.drawable.ic_apps_white_24px,
                                    context.getString(R.string.other_app),
                                    PendingIntent.getActivity(
                                            context, R.id.home,
                                            Intent(context, SettingActivity::class.java),
                                            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                                    )
                            )
                    ).build().apply { flags = flags or Notification.FLAG_AUTO_CANCEL }
                    .also { notification ->
                        NotificationManagerCompat.from(context).notify(notificationId, notification)
                        (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.apply {
                            // Both times are reduced to a two-digit hour in the device's default
                            // time zone; a missing extra reads as 0, the epoch.
                            val startHour = SimpleDateFormat("HH", Locale.JAPAN).format(Date(intent.getLongExtra("START_TIME_MILLI_SEC", 0)))
                            val reqHour = SimpleDateFormat("HH", Locale.JAPAN).format(Date(intent.getLongExtra("REQ_TIME_MILLI_SEC", 0)))
                            // Start 20:10 with request 20:00 gives "20" and "20", so the notice
                            // stays; start 20:00 with request 19:59 gives "20" and "19", so it is
                            // removed right after posting.
                            if (startHour != reqHour) {
                                cancel(notificationId)
                            }
                        }

                    }
        }
    }

    /**
     * Parcelable holder for a scheduled live: the user id, the user name and the start time.
     */
    data class NotificationData(
            val userId: Long,
            val userName: String,
            val start: Long
    ) : Parcelable {
        /**
         * Field order here must match the reads in createFromParcel: long, string, long.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(userId)
            parcel.writeString(userName)
            parcel.writeLong(start)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<NotificationData> {
            /**
             * A null name read back from the parcel becomes an empty string.
             */
            override fun createFromParcel(parcel: Parcel): NotificationData {
                return NotificationData(
                        parcel.readLong(),
                        parcel.readString().orEmpty(),
                        parcel.readLong())
            }

            override fun newArray(size: Int): Array<NotificationData?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object {
        /**
         * One fixed id for every notice, so a new one replaces the shown one and the cancel above
         * removes whichever is current.
         */
        val notificationId = 0
    }
}
