package tv.quasalia.android

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.firebase.provider.FirebaseInitProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.LiveSchedule
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.destroyOpened
import unnamed.AuthTokenStore

/** The schedule editor's input checks (start before title, one message) and its answer to a failed save (the confirmation stays until cancelled). */
@RunWith(RobolectricTestRunner::class)
class LiveScheduleEditActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun tearDown() {
        destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
    }

    private fun open(schedule: JSONObject?): LiveScheduleEditActivity =
        Robolectric.buildActivity(LiveScheduleEditActivity::class.java,
            LiveScheduleEditActivity.createIntent(context, schedule?.let { LiveSchedule(JSONObject(it.toString())) })).setup().also { opened += it }.get()

    private fun confirmShown(activity: LiveScheduleEditActivity) =
        activity.supportFragmentManager.findFragmentByTag("LiveScheduleConfirmDialog") != null

    @Test
    fun theHeaderActionOpensTheScheduleHelpPage() {
        signUp(context, "google-token-planner")
        val activity = open(null)
        // The header's action is TaggedInvoker kind 12: the schedule's help page in the web dialog.
        activity.findViewById<tv.quasalia.android.common.ActionHeaderView>(R.id.header)!!.onClickActionListener!!()
        waitFor("the help page did not open") { (activity.supportFragmentManager.findFragmentByTag("WebDialog") as? unnamed.WebViewDialogFragment)?.binding != null }
        val web = (activity.supportFragmentManager.findFragmentByTag("WebDialog") as unnamed.WebViewDialogFragment).binding!!.webView
        assertEquals("https://stream.example/p/6h6sczfs", org.robolectric.Shadows.shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun aNewScheduleWithoutAStartIsRefusedBeforeItsTitleIsLookedAt() {
        signUp(context, "google-token-planner")
        val activity = open(null)
        // Neither start nor title: only the start's message.
        activity.findViewById<View>(R.id.create_button)!!.performClick()
        assertEquals(context.getString(R.string.scheduled_live_save_error), ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())
        activity.findViewById<EditText>(R.id.title_input)!!.setText("Weekend talk")
        activity.findViewById<View>(R.id.create_button)!!.performClick()
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals(context.getString(R.string.scheduled_live_save_error), ShadowToast.getTextOfLatestToast())
        assertFalse(confirmShown(activity))
        assertEquals(0, server.state.schedules.size)
    }

    @Test
    fun anEmptiedTitleIsRefusedWithoutAConfirmation() {
        val me = server.state.user(signUp(context, "google-token-streamer"))
        val schedule = server.state.scheduleLive(me, "Morning talk", System.currentTimeMillis() / 1000 + 7200)
        val activity = open(schedule)
        activity.findViewById<EditText>(R.id.title_input)!!.setText("")
        activity.findViewById<View>(R.id.end_time_row)!!.performClick()
        assertEquals(context.getString(R.string.scheduled_live_save_title_error), ShadowToast.getTextOfLatestToast())
        assertFalse(confirmShown(activity))
        assertEquals("Morning talk", server.state.schedules[schedule.getLong("id")]!!.getString("title"))
    }

    @Test
    fun aServerErrorOtherThan403GivesTheRetryToastAndKeepsTheEditorOpen() {
        val me = server.state.user(signUp(context, "google-token-streamer"))
        val schedule = server.state.scheduleLive(me, "Morning talk", System.currentTimeMillis() / 1000 + 7200)
        val activity = open(schedule)
        activity.findViewById<EditText>(R.id.title_input)!!.setText("Evening karaoke")
        server.faults.fail("/v4/live_schedule", 500)
        activity.findViewById<View>(R.id.end_time_row)!!.performClick()
        waitFor("no confirmation") { confirmShown(activity) }
        val dialog = (activity.supportFragmentManager.findFragmentByTag("LiveScheduleConfirmDialog") as DialogFragment).dialog as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        waitFor("no failure shown") { ShadowToast.showedToast(context.getString(R.string.general_button_retry_guide)) }
        assertNull(activity.supportFragmentManager.findFragmentByTag("MessageDialog"))
        assertFalse(activity.isFinishing)
        assertEquals("Morning talk", server.state.schedules[schedule.getLong("id")]!!.getString("title"))
        // The confirmation stays open for another try; its cancel closes it.
        assertTrue(confirmShown(activity))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitFor("the confirmation stayed open") { !confirmShown(activity) }
    }
}
