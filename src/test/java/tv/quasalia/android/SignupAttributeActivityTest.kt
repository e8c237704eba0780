package tv.quasalia.android

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.cookpad.puree.Puree
import com.facebook.FacebookSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import tv.quasalia.api.StandIns
import tv.quasalia.service.log.StartSignUpCreateUserLog
import tv.quasalia.service.log.StartSignUpEditAttributeLog
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import unnamed.AppPreferences
import unnamed.AuthTokenStore

/** The sign-up attribute step: gender and birth year picked, saved at the server, then the next step. */
@RunWith(RobolectricTestRunner::class)
class SignupAttributeActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(context)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        AppPreferences.instance = null
    }

    @After
    fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    private fun pick(label: String) {
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val list = dialog.listView
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == label }
        shadowOf(list).performItemClick(position)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun picksGenderAndBirthYearAndSavesThem() {
        val userId = signUp(context, "attr-token-1")
        val created = Puree.getLogs().count { it is StartSignUpCreateUserLog }
        val edited = Puree.getLogs().count { it is StartSignUpEditAttributeLog }
        val profile = Robolectric.buildActivity(SignupProfileActivity::class.java, SignupProfileActivity.createIntent(context, null)).setup().get()
        profile.launchAttributeActivity(false)
        val toAttributes = shadowOf(profile).nextStartedActivity!!
        assertEquals(SignupAttributeActivity::class.java.name, toAttributes.component!!.className)

        val step = Robolectric.buildActivity(SignupAttributeActivity::class.java, toAttributes).setup().get()
        // Each step logs its start once, through the sign-up step count the two steps share (0, then 1).
        assertEquals(created + 1, Puree.getLogs().count { it is StartSignUpCreateUserLog })
        assertEquals(edited + 1, Puree.getLogs().count { it is StartSignUpEditAttributeLog })
        assertFalse(step.isAttributesValid())
        step.binding.backButton.performClick()
        pick(context.getString(R.string.gender_female))
        step.binding.continueRegistrationButton.performClick()
        pick("1990" + context.getString(R.string.birth_year_suffix))
        assertEquals(context.getString(R.string.gender_female), step.binding.attributeEditText.text.toString())
        assertEquals("1990" + context.getString(R.string.birth_year_suffix), step.binding.attributeSelectText.text.toString())

        // The next button (Compose), enabled now that both are chosen.
        val root = findComposeRoot(step.binding.gameSelectionInputLayout)!!
        root.measureAndLayoutForTest()
        val next = semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertEquals(null, next.config.getOrNull(SemanticsProperties.Disabled))
        next.config[SemanticsActions.OnClick].action!!.invoke()

        waitFor("no next step") { shadowOf(step).peekNextStartedActivity() != null }
        val started = shadowOf(step).nextStartedActivity
        assertEquals("tv.quasalia.android.SignupVLiveModeSelectActivity", started.component!!.className)
        // The server holds the attributes (female = code 2 in the step's label mapping).
        assertEquals(2, server.state.user(userId).gender)
        assertEquals(1990, server.state.user(userId).year)
        // The chosen values go back to the profile step with the result.
        assertEquals(2, shadowOf(step).resultIntent.getIntExtra("saved_gender", -1))
        assertEquals(1990, shadowOf(step).resultIntent.getIntExtra("saved_birth_year", -1))

        // The next step's OK ends this step with OK.
        shadowOf(step).receiveResult(started, Activity.RESULT_OK, null)
        assertEquals(true, step.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(step).resultCode)
    }

    /** The profile step's saved gender code opens the step on its label (1 male, 2 female, 0 other), and is sent back unchanged. */
    @Test
    fun theInitialGenderCodeSelectsItsLabelAndIsSentBackAsTheSameCode() {
        val userId = signUp(context, "attr-token-2")
        val labels = mapOf(1 to R.string.gender_male, 2 to R.string.gender_female, 0 to R.string.gender_other)
        var step: SignupAttributeActivity? = null
        for ((code, label) in labels) {
            val intent = android.content.Intent(context, SignupAttributeActivity::class.java)
                .putExtra("initial_gender", code).putExtra("initial_birth_year", 1990)
            step = Robolectric.buildActivity(SignupAttributeActivity::class.java, intent).setup().get()
            assertEquals(context.getString(label), step.binding.attributeEditText.text.toString())
            assertEquals("1990" + context.getString(R.string.birth_year_suffix), step.binding.attributeSelectText.text.toString())
            assertEquals(true, step.isAttributesValid())
        }
        // The last one opened (code 0, other) goes on: the server gets code 0.
        val root = findComposeRoot(step!!.binding.gameSelectionInputLayout)!!
        root.measureAndLayoutForTest()
        semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("no next step") { shadowOf(step).peekNextStartedActivity() != null }
        assertEquals(0, server.state.user(userId).gender)
        assertEquals(1990, server.state.user(userId).year)
    }

    /** A code or year the step has no option for leaves that field empty, and the step incomplete. */
    @Test
    fun anUnknownGenderCodeOrYearLeavesItsFieldEmpty() {
        val intent = android.content.Intent(context, SignupAttributeActivity::class.java)
            .putExtra("initial_gender", 3).putExtra("initial_birth_year", 1800)
        val step = Robolectric.buildActivity(SignupAttributeActivity::class.java, intent).setup().get()
        assertEquals("", step.binding.attributeEditText.text.toString())
        assertEquals("", step.binding.attributeSelectText.text.toString())
        assertFalse(step.isAttributesValid())
    }
}
