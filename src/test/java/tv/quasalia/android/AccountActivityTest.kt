package tv.quasalia.android

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.facebook.FacebookSdk
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity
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
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.waitFor
import unnamed.AccountService2
import unnamed.AuthTokenStore
import unnamed.ConnectionState

/** The linked accounts screen against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(context)
    }

    @After fun tearDown() { destroyOpened(opened); server.stop(); AuthTokenStore.current = null }

    private fun confirmLatestDialog() =
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    /** The LINE button: the LINE SDK's sign-in (its stand-in completes it for its local account) hands the token to the screen. */
    private fun signInWithLine(activity: AccountActivity) {
        activity.binding.lineButton.performClick()
        val login = shadowOf(activity).nextStartedActivityForResult
        val line = Robolectric.buildActivity(LineAuthenticationActivity::class.java, login.intent).setup().also { opened += it }.get()
        shadowOf(activity).receiveResult(login.intent, shadowOf(line).resultCode, shadowOf(line).resultIntent)
    }

    @Test
    fun loadsConnectsAndDisconnectsTheLinkedAccounts() {
        val json = server.state.oauth("google", "g-token")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, json)
        val user = server.state.user(json.getLong("user_id"))
        val activity = Robolectric.buildActivity(AccountActivity::class.java).setup().also { opened += it }.get()
        waitFor("the accounts did not load") { activity.stateByService.size == 4 }
        // Each button shows its service's state: Google linked, LINE not.
        fun shown(button: tv.quasalia.widget.SocialConnectButton) = button.binding.state.text.toString()
        assertEquals(context.getString(tv.quasalia.R.string.social_connect_connected), shown(activity.binding.googleButton))
        assertEquals(context.getString(tv.quasalia.R.string.social_connect_disconnected), shown(activity.binding.lineButton))

        // The LINE sign-in's token links LINE.
        signInWithLine(activity)
        waitFor("LINE was not connected") { activity.stateByService[AccountService2.LINE] == ConnectionState.Connected }

        // Google is removed once the disconnect is confirmed.
        activity.binding.googleButton.performClick()
        confirmLatestDialog()
        waitFor("Google was not disconnected") { activity.stateByService[AccountService2.GOOGLE] == ConnectionState.Empty }
        assertEquals(listOf("line"), server.state.services(user))

        // The only linked account stays, and a message says why.
        activity.binding.lineButton.performClick()
        confirmLatestDialog()
        shadowOf(Looper.getMainLooper()).idle()
        val message = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text
        assertEquals("LINE is your only linked account and cannot be disconnected.", message.toString())
        assertEquals(listOf("line"), server.state.services(user))

        // The transfer link hands the linked services on to the transfer screen.
        activity.binding.secondaryLinkText.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(AccountTransferActivity::class.java.name, started.component!!.className)
        assertEquals(setOf("line"), (started.getSerializableExtra("key_ids") as HashMap<*, *>).keys)
    }

    /** A service account that another user has linked is refused (409): a dialog says so (as its title), and the button stays free. */
    @Test
    fun anAccountLinkedToAnotherUserIsRefusedWithItsMessage() {
        server.state.connect(server.state.createUser("other"), "line", LineAuthenticationActivity.LOCAL_ACCESS_TOKEN)
        AuthTokenStore.sessionManager.updateSessionFromJson(context, server.state.oauth("google", "g-token"))
        val activity = Robolectric.buildActivity(AccountActivity::class.java).setup().also { opened += it }.get()
        waitFor("the accounts did not load") { activity.stateByService.size == 4 }
        signInWithLine(activity)
        waitFor("no refusal shown") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val shown = tv.quasalia.testing.viewTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(shown.toString(), "This LINE account is already linked to another user." in shown)
        assertEquals(ConnectionState.Empty, activity.stateByService[AccountService2.LINE])
    }
}
