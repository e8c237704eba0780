package tv.quasalia.android

import android.app.Activity
import android.content.Context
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.LiveSchedule
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.dialogMessage
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore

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

    @Test
    fun savingAnEditedTitleUpdatesTheSchedule() {
        val me = server.state.user(signUp(context, "google-token-streamer"))
        val schedule = server.state.scheduleLive(me, "Morning talk", System.currentTimeMillis() / 1000 + 7200)
        val activity = openEdit(schedule)
        val title = activity.findViewById<EditText>(R.id.title_input)!!
        assertEquals("Morning talk", title.text.toString())

        title.setText("Evening karaoke")
        activity.findViewById<android.view.View>(R.id.end_time_row)!!.performClick()
        confirm(activity)

        waitFor("the schedule was not saved") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Evening karaoke", server.state.schedules[schedule.getLong("id")]!!.getString("title"))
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
}
