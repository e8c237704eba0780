package tv.quasalia.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import java.util.Calendar
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.R
import tv.quasalia.android.EntranceActivity
import tv.quasalia.android.SettingActivity

/**
 * The scheduled live's alarm, as the manifest's receiver gets it: a notice of the user's live that
 * opens the hub, withdrawn at once when the live starts in another hour than the one it was asked in.
 */
@RunWith(RobolectricTestRunner::class)
class LiveScheduleNotificationReceiverTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val zone = TimeZone.getDefault()

    @Before fun setUp() = TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))

    @After fun tearDown() = TimeZone.setDefault(zone)

    private fun at(hour: Int, minute: Int) = Calendar.getInstance().apply { set(2026, 0, 10, hour, minute, 0) }.timeInMillis

    private fun alarm(userId: Long?, start: Long, requested: Long) {
        val intent = Intent(context, LiveScheduleNotificationReceiver::class.java)
            .putExtra("USER_NAME", "Aoi").putExtra("START_TIME_MILLI_SEC", start).putExtra("REQ_TIME_MILLI_SEC", requested)
        userId?.let { intent.putExtra("USER_ID", it) }
        context.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun aLiveInTheSameHourIsNoticedAndOpensTheHub() {
        alarm(null, at(19, 30), at(19, 5))
        assertTrue(notifications.isEmpty())

        alarm(42L, at(19, 30), at(19, 5))
        val notification = notifications.single()
        assertEquals("Aoi", shadowOf(notification).contentTitle.toString())
        assertEquals(context.getString(R.string.live_notification_desc), shadowOf(notification).contentText.toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(EntranceActivity::class.java.name, tap.component!!.className)
        assertEquals(42L, tap.getLongExtra("USER_ID", -1))
        assertEquals(SettingActivity::class.java.name, shadowOf(notification.actions[0].actionIntent).savedIntent.component!!.className)

        // 20:00 asked at 19:55: the notice is withdrawn.
        alarm(42L, at(20, 0), at(19, 55))
        assertTrue(notifications.isEmpty())
    }
}
