package tv.quasalia.service

import android.app.AlarmManager
import android.content.Context
import java.util.Calendar
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The login answer's live_schedule sets the reminder's alarm at its hour, with the extras the receiver reads. */
@RunWith(RobolectricTestRunner::class)
class LiveScheduleAlarmsTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun aScheduleSetsTheReceiversAlarmAndNoScheduleCancelsIt() {
        val start = Calendar.getInstance().apply { set(2026, 0, 10, 20, 45, 10); set(Calendar.MILLISECOND, 0) }.timeInMillis
        val schedule = JSONObject().put("user_id", 42).put("user_name", "Aoi").put("start", start / 1000).put("notification_hour", 9)
        scheduleLiveReminder(context, JSONObject().put("live_schedule", schedule))

        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        val alarm = alarms.scheduledAlarms.single()
        // Only the hour is replaced: 20:45:10 with hour 9 fires at 9:45:10 that day.
        assertEquals(Calendar.getInstance().apply { set(2026, 0, 10, 9, 45, 10); set(Calendar.MILLISECOND, 0) }.timeInMillis, alarm.triggerAtMs)
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals(LiveScheduleNotificationReceiver::class.java.name, intent.component!!.className)
        assertEquals(42L, intent.getLongExtra("USER_ID", -1))
        assertEquals("Aoi", intent.getStringExtra("USER_NAME"))
        assertEquals(start, intent.getLongExtra("START_TIME_MILLI_SEC", 0))
        assertEquals(alarm.triggerAtMs, intent.getLongExtra("REQ_TIME_MILLI_SEC", 0))

        scheduleLiveReminder(context, JSONObject())
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }
}
