package tv.quasalia.android

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.waitFrames
import unnamed.AppPreferences
import unnamed.AuthTokenStore

/** A new SNS user's profile step: the hub opens it, the user enters a name, and the sign-up stores it. */
@RunWith(RobolectricTestRunner::class)
class SignupProfileActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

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
        destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
        // The hub's newly path caches QuasaliaPreferences on this test's application; later tests get their own.
        tv.quasalia.service.QuasaliaPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun newUserEntersNameAndSignsUp() {
        // The LINE button signs in a LINE account the stand-in has no user for: its answer (user_id 0)
        // makes the screen's result newly, which the hub receives.
        val signup = Robolectric.buildActivity(SignupHomeActivity::class.java).setup().also { opened += it }.get()
        signup.findViewById<android.view.View>(R.id.line_button)!!.performClick()
        val login = shadowOf(signup).nextStartedActivityForResult
        val line = Robolectric.buildActivity(LineAuthenticationActivity::class.java, login.intent).setup().also { opened += it }.get()
        shadowOf(signup).receiveResult(login.intent, shadowOf(line).resultCode, shadowOf(line).resultIntent)
        waitFor("the sign-up screen did not finish") { signup.isFinishing }
        val account = "line:" + LineAuthenticationActivity.LOCAL_ACCESS_TOKEN
        assertTrue(server.state.snsAccounts[account] == null)
        val result = Intent(shadowOf(signup).resultIntent).setClass(context, EntranceActivity::class.java)
        val hub = Robolectric.buildActivity(EntranceActivity::class.java, result).setup().also { opened += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        val toProfile = shadowOf(hub).nextStartedActivity!!
        assertEquals(SignupProfileActivity::class.java.name, toProfile.component!!.className)

        val profile = Robolectric.buildActivity(SignupProfileActivity::class.java, toProfile).setup().also { opened += it }.get()
        assertTrue(!profile.nextButtonEnabled.value)
        profile.findViewById<TextView>(R.id.edit_name)!!.text = "Hanako"
        // A new SNS account is asked for the captcha code too (its bar is shown) before it can go on.
        assertEquals(android.view.View.VISIBLE, profile.findViewById<android.view.View>(R.id.captchaFormBar)!!.visibility)
        assertTrue(!profile.nextButtonEnabled.value)
        profile.findViewById<TextView>(R.id.edit_captcha_code)!!.text = "4321"
        assertTrue(profile.nextButtonEnabled.value)

        val next = findComposeRoot(profile.findViewById(R.id.terms)!!)!!
        fun button() = semanticsNodes(next.also { it.measureAndLayoutForTest() }.semanticsOwner.rootSemanticsNode)
            .single { it.config.getOrNull(SemanticsActions.OnClick) != null }
        waitFrames("the next button is not enabled") { SemanticsProperties.Disabled !in button().config }
        button().config[SemanticsActions.OnClick].action!!.invoke()
        val deadline = System.currentTimeMillis() + 30_000
        // Started intents are the application's, so one the hub started late may come first: skip it.
        val attributeStep = "tv.quasalia.android.SignupAttributeActivity"
        var started: Intent? = null
        while (started?.component?.className != attributeStep && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(profile).nextStartedActivity ?: started
            Thread.sleep(5)
        }
        val userId = server.state.snsAccounts[account]!!
        assertEquals("Hanako", server.state.user(userId).name)
        assertTrue(AuthTokenStore.isLoggedInUser(context, userId))
        // The attribute step follows.
        assertEquals(attributeStep, started!!.component!!.className)
    }
}
