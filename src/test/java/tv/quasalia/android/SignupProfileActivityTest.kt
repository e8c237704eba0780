package tv.quasalia.android

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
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
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import unnamed.AppPreferences
import unnamed.AuthTokenStore

/** A new SNS user's profile step: the hub opens it, the user enters a name, and the sign-up stores it. */
@RunWith(RobolectricTestRunner::class)
class SignupProfileActivityTest {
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
        // The hub's newly path caches QuasaliaPreferences on this test's application; later tests get their own.
        tv.quasalia.service.QuasaliaPreferences::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun newUserEntersNameAndSignsUp() {
        // A LINE account the stand-in has no user for signs in on the sign-up screen: its answer
        // (user_id 0) makes the screen's result newly, which the hub receives.
        val signup = Robolectric.buildActivity(SignupHomeActivity::class.java).setup().get()
        signup.onLoginSucceeded("line-new-1")
        waitFor("the sign-up screen did not finish") { signup.isFinishing }
        assertTrue(server.state.snsAccounts["line:line-new-1"] == null)
        val result = Intent(shadowOf(signup).resultIntent).setClass(context, EntranceActivity::class.java)
        val hub = Robolectric.buildActivity(EntranceActivity::class.java, result).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val toProfile = shadowOf(hub).nextStartedActivity!!
        assertEquals(SignupProfileActivity::class.java.name, toProfile.component!!.className)

        val profile = Robolectric.buildActivity(SignupProfileActivity::class.java, toProfile).setup().get()
        assertTrue(!profile.nextButtonEnabled.value)
        profile.findViewById<TextView>(R.id.edit_name)!!.text = "Hanako"
        // A new SNS account is asked for the captcha code too (its bar is shown) before it can go on.
        assertEquals(android.view.View.VISIBLE, profile.findViewById<android.view.View>(R.id.captchaFormBar)!!.visibility)
        assertTrue(!profile.nextButtonEnabled.value)
        profile.findViewById<TextView>(R.id.edit_captcha_code)!!.text = "4321"
        assertTrue(profile.nextButtonEnabled.value)

        profile.submitProfile() // the next button's action
        val deadline = System.currentTimeMillis() + 30_000
        // Started intents are the application's, so one the hub started late may come first: skip it.
        val attributeStep = "tv.quasalia.android.SignupAttributeActivity"
        var next: Intent? = null
        while (next?.component?.className != attributeStep && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(profile).nextStartedActivity ?: next
            Thread.sleep(5)
        }
        val userId = server.state.snsAccounts["line:line-new-1"]!!
        assertEquals("Hanako", server.state.user(userId).name)
        assertTrue(AuthTokenStore.isLoggedInUser(context, userId))
        // The attribute step follows.
        assertEquals(attributeStep, next!!.component!!.className)
    }
}
