package tv.quasalia.service

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import kotlin.concurrent.withLock
import org.json.JSONObject
import tv.quasalia.util.optStringOrDefault
import unnamed.AppPreferences
import java.util.concurrent.locks.Lock

/**
 * The schedule reminder's alarm intent with the extras LiveScheduleNotificationReceiver reads (what
 * ScheduleNotificationIntents, another version of its NotificationData, left out, does with other keys).
 */
object LiveScheduleReminderIntent {
    /**
     * Null data gives the bare intent that matches (cancels) the pending one. The start (seconds) and
     * the time the alarm is set for go as milliseconds; one request code keeps one alarm pending.
     */
    @JvmStatic
    fun create(context: Context, data: LiveScheduleNotificationReceiver.NotificationData?, requestedAt: Long): PendingIntent {
        val intent = Intent(context, LiveScheduleNotificationReceiver::class.java)
        if (data != null) {
            intent.putExtra("USER_ID", data.userId).putExtra("USER_NAME", data.userName)
                .putExtra("START_TIME_MILLI_SEC", data.start * 1000L).putExtra("REQ_TIME_MILLI_SEC", requestedAt)
        }
        return PendingIntent.getBroadcast(context, R.id.request_live_schedule_notification, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }
}

/**
 * The login answer's live reminder (as the first commit's LoginResponseCallback does it): its
 * `live_schedule` sets the alarm at its notification_hour, or, with notices off or no schedule,
 * cancels the pending one; both under the settings lock.
 */
fun scheduleLiveReminder(context: Context, response: JSONObject) {
    (LiveScheduleAlarms.settingsProvider.value as Lock).withLock {
        val json = response.optJSONObject("live_schedule")
        if (json == null || !AppPreferences.getInstance(context).getLiveScheduleNotificationsEnabled()) {
            LiveScheduleAlarms.cancelNotification(context)
        } else {
            val data = LiveScheduleNotificationReceiver.NotificationData(
                json.optLong("user_id", 0L), json.optStringOrDefault("user_name"), json.optLong("start", 0L))
            LiveScheduleAlarms.scheduleNotificationAtHour(context, data, json.optInt("notification_hour", -1))
        }
    }
}
