package tv.quasalia.android.smsverify

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.facebook.FacebookSdk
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
import org.robolectric.shadows.ShadowDialog
import tv.quasalia.android.AccountActivity
import tv.quasalia.android.R
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.closeHubs
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.openMyPage
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.tapShownMenuItem
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.waitFrames
import unnamed.AppPreferences
import unnamed.AuthTokenStore
import unnamed.StepState

/** SMS verification from the account screen (the hub's MY_PAGE account menu) against the server stand-in: number -> code -> verified. */
@RunWith(RobolectricTestRunner::class)
class SmsVerifyActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before fun setUp() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        server = StandIns.start(context)
        AuthTokenStore.current = null
        AppPreferences.instance = null
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(context)
    }

    @After fun tearDown() { destroyOpened(opened); closeHubs(); server.stop(); AuthTokenStore.current = null }

    private fun nodes(root: RootForTest): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idle()
        root.measureAndLayoutForTest()
        return semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode).toList()
    }

    /** Types [text] into the step's field and taps its first button (send / verify). */
    private fun enterAndSubmit(root: RootForTest, text: String) {
        fun field() = nodes(root).single { it.config.getOrNull(SemanticsActions.SetText) != null }
        field().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // The button's state (enabled once there is text) follows the next composition.
        waitFrames("the field did not take the text") { field().config.getOrNull(SemanticsProperties.EditableText)?.text == text }
        nodes(root).first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsActions.SetText) == null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun texts(root: RootForTest) = nodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    private fun shownMessages() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .mapNotNull { it.findViewById<TextView>(android.R.id.message)?.text?.toString() }

    @Test
    fun verifiesThePhoneNumberWithTheTextedCode() {
        val json = server.state.oauth("google", "g-token")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, json)
        // A number given but not verified yet: the stand-in's state 3, which the hub syncs after the login.
        val user = server.state.user(json.getLong("user_id")).apply { phoneNumber = "819000000000" }
        val (hub, _) = openMyPage(context)
        waitFor("the hub did not sync the SMS state") { AppPreferences.get(context).getSmsStatus() == 3 }

        // The page's account menu opens the account screen, whose SMS row starts the verification screen.
        tapShownMenuItem(hub, R.id.action_account)
        val account = Robolectric.buildActivity(AccountActivity::class.java, shadowOf(hub).nextStartedActivity).setup().also { opened += it }.get()
        val row = nodes(findComposeRoot(account.binding.composeView)!!).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        row.config[SemanticsActions.OnClick].action!!.invoke()
        val intent = shadowOf(account).nextStartedActivity
        val activity = Robolectric.buildActivity(SmsVerifyActivity::class.java, intent).setup().also { opened += it }.get()
        val root = findComposeRoot(activity.window.decorView)!!

        enterAndSubmit(root, "9012345678")
        waitFrames("the code was not sent") { activity.getString(R.string.sms_verify_code_sent, "9012345678") in texts(root) }
        assertEquals(StepState.STEP_2, activity.getViewModel().step.value)
        assertEquals("819012345678", user.phoneNumber)

        // A wrong code shows the server's error and stays on the code step.
        val code = server.state.latestSmsRequest(user.id).getString("code")
        enterAndSubmit(root, if (code == "000000") "111111" else "000000")
        waitFrames("the wrong code was not reported") { "The code is incorrect." in shownMessages() }
        assertTrue(shownMessages().toString(), "The code is incorrect." in shownMessages())
        assertEquals(StepState.STEP_2, activity.getViewModel().step.value)

        // The texted code verifies the number; the stored state is what the account screen shows.
        enterAndSubmit(root, code)
        waitFrames("the verification did not finish") { activity.getString(R.string.sms_verify_done_text) in texts(root) }
        assertTrue(user.smsVerified)
        assertEquals(2, AppPreferences.get(context).getSmsStatus())
        nodes(root).first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
