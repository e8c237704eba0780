package tv.quasalia.android

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.testing.waitFrames
import unnamed.AuthTokenStore

/** The account deletion screen against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SettingAccountDeleteActivityTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
        // The logout resets Firebase's user ids.
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
    }

    @After fun tearDown() { server.stop(); AuthTokenStore.current = null }

    @Test
    fun confirmedDeletionRemovesTheUserAndClearsTheSession() {
        val json = server.state.oauth("google", "g-token")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, json)
        val userId = json.getLong("user_id")
        val activity = Robolectric.buildActivity(SettingAccountDeleteActivity::class.java).setup().get()

        // The delete button (the screen's compose content) asks first; the request goes once confirmed.
        val root = findComposeRoot(activity.findViewById<android.view.View>(R.id.composeView)!!) ?: error("no Compose content")
        root.measureAndLayoutForTest()
        val button = semanticsNodes(root.semanticsOwner.rootSemanticsNode)
            .single { node -> node.config.getOrNull(SemanticsActions.OnClick) != null }
        button.config[SemanticsActions.OnClick].action!!.invoke()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        waitFrames("the screen did not close", 100) { activity.isFinishing }
        assertFalse(server.state.users.containsKey(userId))
        assertNull(AuthTokenStore.get(context))
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
