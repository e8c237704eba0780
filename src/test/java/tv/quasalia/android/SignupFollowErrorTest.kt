package tv.quasalia.android

import android.content.Context
import android.content.Intent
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
import org.robolectric.shadows.ShadowToast
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.FollowUser
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import unnamed.AppPreferences
import unnamed.AuthTokenStore

/**
 * The sign-up follow step when the server refuses the follow (SignupFollowUserErrorHandler): the
 * server's message is shown and the step stays.
 */
@RunWith(RobolectricTestRunner::class)
class SignupFollowErrorTest {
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
    fun aRefusedFollowShowsTheServersMessageAndStays() {
        val userId = signUp(context, "follow-error-token")
        // A recommended user the server does not know: the follow request fails with 404.
        val users = arrayOf(FollowUser(987654321L, "Gone", "", false))
        val intent = Intent(context, SignupFollowUserSelectActivity::class.java).putExtra("recommendUserList", users)
        val controller = Robolectric.buildActivity(SignupFollowUserSelectActivity::class.java, intent).setup()
        val follow = controller.get()
        follow.findViewById<android.widget.TextView>(R.id.next_button)!!.performClick()

        waitFor("no error shown") { ShadowToast.showedToast("no such user: 987654321") }
        assertFalse(follow.isFinishing)
        assertEquals(emptySet<Long>(), server.state.user(userId).follows.toSet())
        controller.destroy()
    }
}
