package tv.quasalia.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.firebase.provider.FirebaseInitProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import androidx.compose.ui.semantics.SemanticsActions
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.LiveSchedule
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.dialogMessage
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.nodeWithText
import tv.quasalia.testing.waitFrames
import tv.quasalia.util.NumberUtils
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore
import unnamed.LiveScheduleConfirmFragment

/** The broadcaster's schedule edit screen, opened the way the my page's schedule row opens it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ScheduleAndGamesTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    private fun openEdit(schedule: JSONObject): LiveScheduleEditActivity {
        val intent = LiveScheduleEditActivity.createIntent(context, LiveSchedule(JSONObject(schedule.toString())))
        return Robolectric.buildActivity(LiveScheduleEditActivity::class.java, intent).setup().get()
    }

    private fun confirm(activity: LiveScheduleEditActivity) {
        waitFor("no confirmation") { activity.supportFragmentManager.findFragmentByTag("LiveScheduleConfirmDialog") != null }
        val dialog = (activity.supportFragmentManager.findFragmentByTag("LiveScheduleConfirmDialog") as DialogFragment).dialog as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /** The confirmation is still open, once, after the screen is recreated (a turn), and its OK saves the edited title. */
    @Test
    fun savingAnEditedTitleUpdatesTheSchedule() {
        val me = server.state.user(signUp(context, "google-token-streamer"))
        val schedule = server.state.scheduleLive(me, "Morning talk", System.currentTimeMillis() / 1000 + 7200)
        val controller = Robolectric.buildActivity(LiveScheduleEditActivity::class.java,
            LiveScheduleEditActivity.createIntent(context, LiveSchedule(JSONObject(schedule.toString())))).setup()
        val title = controller.get().findViewById<EditText>(R.id.title_input)!!
        assertEquals("Morning talk", title.text.toString())

        title.setText("Evening karaoke")
        controller.get().findViewById<android.view.View>(R.id.end_time_row)!!.performClick()
        waitFor("no confirmation") { controller.get().supportFragmentManager.findFragmentByTag("LiveScheduleConfirmDialog") != null }
        val activity = controller.recreate().get()
        assertEquals(1, activity.supportFragmentManager.fragments.filterIsInstance<LiveScheduleConfirmFragment>().size)
        assertEquals("Evening karaoke", activity.findViewById<EditText>(R.id.title_input)!!.text.toString())
        confirm(activity)

        waitFor("the schedule was not saved") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Evening karaoke", server.state.schedules[schedule.getLong("id")]!!.getString("title"))
        controller.destroy()
    }

    @Test
    fun aNewScheduleIsCreatedAtTheStartPickedInTheSheet() {
        val me = server.state.user(signUp(context, "google-token-planner"))
        val controller = Robolectric.buildActivity(LiveScheduleEditActivity::class.java,
            LiveScheduleEditActivity.createIntent(context, null)).setup()
        val activity = controller.get()
        activity.findViewById<EditText>(R.id.title_input)!!.setText("Weekend talk")
        activity.findViewById<View>(R.id.start_time_row)!!.performClick()
        waitFor("no start-time sheet") { activity.supportFragmentManager.findFragmentByTag("live_schedule_pick") != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("live_schedule_pick") as DialogFragment
        val root = findComposeRoot(sheet.dialog!!.window!!.decorView)!!
        val tomorrow = LocalDate.now().plusDays(1)
        for (choice in listOf(tomorrow.format(DateTimeFormatter.ofPattern("M/d (E)")), "20 h", "30 min", "OK")) {
            waitFrames("no choice $choice") { root.measureAndLayoutForTest(); nodeWithText(root, choice) != null }
            nodeWithText(root, choice)!!.config[SemanticsActions.OnClick].action!!.invoke()
        }

        val start = tomorrow.atTime(20, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        waitFor("the sheet stayed open") { activity.supportFragmentManager.findFragmentByTag("live_schedule_pick") == null }
        assertEquals(NumberUtils.formatLiveScheduleWithTilde(start), activity.binding.startTimeText.text.toString())
        activity.findViewById<View>(R.id.create_button)!!.performClick()
        confirm(activity)
        waitFor("the schedule was not created") { activity.isFinishing }
        assertEquals(start / 1000, server.state.schedules.values.single { it.getLong("user_id") == me.id }.getLong("start"))
        controller.destroy()
    }

    @Test
    fun deletingAnotherUsersScheduleShowsTheServersMessage() {
        signUp(context, "google-token-viewer")
        val other = server.state.user(server.state.oauth("google", "other-token").getLong("user_id"))
        val schedule = server.state.scheduleLive(other, "Night radio", System.currentTimeMillis() / 1000 + 3600)
        val activity = openEdit(schedule)

        activity.findViewById<android.view.View>(R.id.delete_button)!!.performClick()
        confirm(activity)

        waitFor("no message dialog") { activity.supportFragmentManager.findFragmentByTag("MessageDialog") != null }
        val message = (activity.supportFragmentManager.findFragmentByTag("MessageDialog") as DialogFragment).dialog!!
        assertTrue(dialogMessage(message), dialogMessage(message).contains("not yours"))
        assertTrue(server.state.schedules.containsKey(schedule.getLong("id")))
    }

    @Test
    fun liveviewListsThePerformersOnAir() {
        // A performer on air who has since deleted their account (the app's request) is listed no more.
        val leaving = server.state.oauth("google", "liveview-leaver")
        val leaver = server.state.user(leaving.getLong("user_id"))
        server.state.startLive(leaver, "Stage zero")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, leaving)
        tv.quasalia.testing.post(context, "/v2/settings/remove_user", emptyMap())
        signUp(context, "google-token-fan")
        val aoi = server.state.createUser("Aoi")
        val ren = server.state.createUser("Ren")
        server.state.startLive(aoi, "Stage one")
        val now = System.currentTimeMillis() / 1000
        val liveview = server.state.addLiveview("Summer stage", now - 60, now + 3600, leaver, aoi, ren)

        val intent = Intent(context, LiveviewLivesActivity::class.java).putExtra("liveviewId", liveview.getLong("id"))
        val controller = Robolectric.buildActivity(LiveviewLivesActivity::class.java, intent).setup()
        val activity = controller.get()
        val list = activity.binding.recyclerView
        waitFor("the lives were not listed") { list.adapter!!.itemCount > 0 }
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        val cell = list.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup
        fun shown(v: View): List<String> = when {
            v.visibility != View.VISIBLE -> emptyList()
            v is TextView -> listOfNotNull(v.text.toString().takeIf { it.isNotEmpty() })
            v is android.view.ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
            else -> emptyList()
        }
        val texts = shown(cell)
        assertEquals(listOf("0", "Aoi", "Stage one"), texts) // visitors, performer, title
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Summer stage", activity.title)
        assertEquals(View.GONE, activity.binding.messageText.visibility)
        controller.pause().stop().destroy()
    }

    @Test
    fun liveviewBeforeItsStartShowsTheMessage() {
        signUp(context, "google-token-early")
        val now = System.currentTimeMillis() / 1000
        val liveview = server.state.addLiveview("Winter stage", now + 3600, now + 7200, server.state.createUser("Kai"))

        val intent = Intent(context, LiveviewLivesActivity::class.java).putExtra("liveviewId", liveview.getLong("id"))
        val controller = Robolectric.buildActivity(LiveviewLivesActivity::class.java, intent).setup()
        val activity = controller.get()
        waitFor("the live view was not loaded") { activity.title == "Winter stage" }
        waitFor("the message was not shown") { activity.binding.messageText.visibility == View.VISIBLE }
        assertEquals(listOf(R.string.liveview_lives_message_part1, R.string.liveview_lives_message_part2, R.string.liveview_lives_message_part3)
            .joinToString("") { activity.getString(it) }, activity.binding.messageText.text.toString())
        assertEquals(View.GONE, activity.binding.recyclerView.visibility)
        // The refresh button opens the official page through the app's router (the hub's official tab).
        activity.binding.refreshButton.performClick()
        waitFor("the official page was not opened") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(2, shadowOf(activity).nextStartedActivity.getIntExtra("showTabIndex", -1))
        controller.pause().stop().destroy()
    }
}
