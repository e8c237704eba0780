package tv.quasalia.android

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import com.facebook.FacebookSdk
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity
import java.time.Duration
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
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import unnamed.AppPreferences
import unnamed.AuthTokenStore

/** The sign-up screen the hub sends a user without a login to, and its LINE sign-in against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignupHomeActivityTest {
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

    @Test
    fun userWithoutLoginSignsInWithLine() {
        val hub = Robolectric.buildActivity(EntranceActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        val toSignup = shadowOf(hub).nextStartedActivity!!
        val signup = Robolectric.buildActivity(SignupHomeActivity::class.java, toSignup).setup().get()
        assertEquals(View.VISIBLE, signup.findViewById<View>(R.id.line_button)!!.visibility)

        // The LINE button starts the LINE SDK's sign-in (request 503); the token its result carries, of a user the
        // stand-in knows, is sent to the stand-in, which signs the user in.
        server.state.oauth("line", LineAuthenticationActivity.LOCAL_ACCESS_TOKEN)
        signup.findViewById<View>(R.id.line_button)!!.performClick()
        val login = shadowOf(signup).nextStartedActivityForResult
        assertEquals(503, login.requestCode)
        val line = Robolectric.buildActivity(LineAuthenticationActivity::class.java, login.intent).setup().get()
        shadowOf(signup).receiveResult(login.intent, shadowOf(line).resultCode, shadowOf(line).resultIntent)
        waitFor("the sign-up screen did not finish") { signup.isFinishing }
        val userId = server.state.snsAccounts["line:" + LineAuthenticationActivity.LOCAL_ACCESS_TOKEN]!!
        assertTrue(AuthTokenStore.isLoggedInUser(context, userId))
        // The screen hands the login back to the hub (REQUEST_SINGUP's RESULT_OK with the "login" result).
        assertTrue(signup.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(signup).resultCode)
        // A user the stand-in knows is not a new one: the hub goes on without the profile step.
        assertEquals(false, shadowOf(signup).resultIntent.getBooleanExtra("login#newly", true))
    }
}
