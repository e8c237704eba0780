package tv.quasalia.android

import android.content.Context
import android.widget.TextView
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.route
import tv.quasalia.testing.waitFrames
import tv.quasalia.testing.destroyOpened
import tv.quasalia.widget.LiveScheduleListView
import unnamed.AuthTokenStore

/** The live schedule link opens the schedule screen, which lists the lives the server has scheduled, each at its start. */
@RunWith(RobolectricTestRunner::class)
class LiveScheduleActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val zone = TimeZone.getDefault()

    @Before fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        server = StandIns.start(context)
        AuthTokenStore.current = null
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
    }

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After fun tearDown() {
        destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
        TimeZone.setDefault(zone)
    }

    @Test
    fun scheduleLinkListsTheScheduledLive() {
        val streamer = server.state.user(server.state.oauth("google", "streamer-token").getLong("user_id"))
        // 2100-01-01 00:00 UTC, in seconds as the server sends it.
        server.state.scheduleLive(streamer, "Evening karaoke", 4_102_444_800L)
        // A streamer who has since deleted their account (the app's request) leaves no schedule behind.
        val leaving = server.state.oauth("google", "leaving-token")
        server.state.scheduleLive(server.state.user(leaving.getLong("user_id")), "Gone live", 4_102_444_800L)
        AuthTokenStore.sessionManager.updateSessionFromJson(context, leaving)
        tv.quasalia.testing.post(context, "/v2/settings/remove_user", emptyMap())
        AuthTokenStore.sessionManager.updateSessionFromJson(context, server.state.oauth("google", "viewer-token"))

        val intent = route("exampleapp://live_schedule")
        assertEquals(LiveScheduleActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(LiveScheduleActivity::class.java, intent).setup().also { opened += it }.get()
        val list = activity.findViewById<LiveScheduleListView>(R.id.content)!!
        waitFrames("the schedule was not listed") { !list.isDataEmpty() }
        assertEquals(1, list.adapter!!.itemCount)
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup
        val texts = (0 until row.childCount).map { (row.getChildAt(it) as TextView).text.toString() }
        // The day of the week is named in the device's language.
        val friday = java.text.SimpleDateFormat("E").format(java.util.Date(4_102_444_800_000L))
        assertEquals(listOf("1月1日($friday) 0:00", "Evening karaoke", streamer.name), texts)
        // No empty message over the listed live.
        assertEquals(false, tv.quasalia.testing.visibleTexts(activity.window.decorView).contains(context.getString(R.string.network_refresh_empty)))
    }
}
