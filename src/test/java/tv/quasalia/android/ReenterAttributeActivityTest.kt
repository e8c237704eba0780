package tv.quasalia.android

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import unnamed.AuthTokenStore
import java.util.Calendar
import tv.quasalia.testing.waitFor

/** The attribute re-entry screen: a known gender stays, the missing birth year is asked, the server saves both. */
@RunWith(RobolectricTestRunner::class)
class ReenterAttributeActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun keepsTheKnownGenderAsksTheYearAndSavesBoth() {
        val user = server.state.createUser("viewer")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(user)).put("user_id", user.id).put("name", user.name))

        // Server gender code 1 is male; the birth year is missing.
        val activity = Robolectric.buildActivity(
            ReenterAttributeActivity::class.java, ReenterAttributeActivity.createIntent(context, 1, -1)
        ).setup().get()
        // The layout's rows: gender selector (with its text), birth year selector, submit button.
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val genderText = (root.getChildAt(0) as ViewGroup).getChildAt(0) as TextView
        assertEquals(activity.getString(R.string.gender_male), genderText.text.toString())

        // Submitting without a year only tells what is missing.
        root.getChildAt(2).performClick()
        assertEquals(activity.getString(R.string.error_birth_year_required), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        // The year dialog lists the current year first.
        root.getChildAt(1).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        root.getChildAt(2).performClick()

        waitFor("the screen did not close after saving") { activity.isFinishing }
        assertTrue("the screen did not close after saving", activity.isFinishing)
        assertEquals(1, server.state.user(user.id).gender)
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), server.state.user(user.id).year)
    }

    /** A birth year that came with the screen is saved without picking it again. */
    @Test
    fun savesTheGivenBirthYearWithoutAskingAgain() {
        val user = server.state.createUser("viewer")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, JSONObject()
            .put("access_token", server.state.newSession(user)).put("user_id", user.id).put("name", user.name))
        val year = Calendar.getInstance().get(Calendar.YEAR) - 20

        val activity = Robolectric.buildActivity(
            ReenterAttributeActivity::class.java, ReenterAttributeActivity.createIntent(context, 1, year)
        ).setup().get()
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        root.getChildAt(2).performClick()

        waitFor("the screen did not close after saving") { activity.isFinishing }
        assertEquals(year, server.state.user(user.id).year)
    }
}
