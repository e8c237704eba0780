package tv.quasalia.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.node.RootForTest
import com.cookpad.puree.Puree
import com.facebook.FacebookSdk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.FollowUser
import tv.quasalia.service.log.SignupFollowUserLog
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor
import unnamed.AppPreferences
import unnamed.AuthTokenStore

/**
 * The sign-up mode step: the modes shown, the pick saved at the server, then the follow step: the
 * recommended users listed checked, "follow" makes the server hold the follows, and both steps end OK.
 */
@RunWith(RobolectricTestRunner::class)
class SignupVLiveModeSelectActivityTest {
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

    private fun node(root: RootForTest, text: String): SemanticsNode {
        root.measureAndLayoutForTest()
        return semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                semanticsNodes(node).any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == text }
        }
    }

    @Test
    fun picksAModeSavesItAndGoesOnToTheFollowStep() {
        val liverId = signUp(context, "vlive-token-liver")
        val userId = signUp(context, "vlive-token-1")
        // The attribute step resumed at step 3 starts the mode step.
        val attributes = Robolectric.buildActivity(
            SignupAttributeActivity::class.java,
            Intent(context, SignupAttributeActivity::class.java).putExtra("resume_at_step3", true),
        ).setup().get()
        val toMode = shadowOf(attributes).nextStartedActivity!!
        assertEquals(SignupVLiveModeSelectActivity::class.java.name, toMode.component!!.className)

        val step = Robolectric.buildActivity(SignupVLiveModeSelectActivity::class.java, toMode).setup().get()
        val root = findComposeRoot(step.findViewById<android.view.View>(android.R.id.content)!!)!!
        val off = context.getString(R.string.quasalia_ui_off_label)
        val on = context.getString(R.string.quasalia_ui_on_label)
        val next = context.getString(R.string.screen_content_text_b)
        node(root, off)
        // Nothing picked yet: the confirm button is disabled.
        assertNotNull(node(root, next).config.getOrNull(SemanticsProperties.Disabled))

        node(root, on).config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val confirm = node(root, next)
        assertEquals(null, confirm.config.getOrNull(SemanticsProperties.Disabled))
        // A refused save shows the server's message, not its raw answer.
        server.faults.fail("/v4/settings/v_live_mode", 500)
        confirm.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("no error shown") { ShadowToast.showedToast("server error 500 on /v4/settings/v_live_mode") }
        server.faults.fail(null, 0)
        node(root, next).config[SemanticsActions.OnClick].action!!.invoke()

        waitFor("no follow step") { shadowOf(step).peekNextStartedActivity() != null }
        assertEquals(true, server.state.user(userId).vLiveMode)
        val started = shadowOf(step).nextStartedActivity
        assertEquals(SignupFollowUserSelectActivity::class.java.name, started.component!!.className)
        @Suppress("DEPRECATION")
        val users = started.getParcelableArrayExtra("recommendUserList")!!.map { it as FollowUser }
        assertTrue(users.any { it.id == liverId })

        // The follow step lists the recommended users, all checked; "follow" follows them at the server.
        val follow = Robolectric.buildActivity(SignupFollowUserSelectActivity::class.java, started).setup().get()
        val list = follow.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.follow_user_list)!!
        assertEquals(users.size, list.adapter!!.itemCount)
        assertTrue(follow.followUserCheckList.all { it })
        // A tap on a cell draws it unchecked, a second tap checked again.
        fun firstCell(): android.widget.CheckedTextView {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            return list.findViewHolderForAdapterPosition(0)!!.itemView as android.widget.CheckedTextView
        }
        firstCell().performClick()
        assertFalse(firstCell().isChecked)
        firstCell().performClick()
        assertTrue(firstCell().isChecked)
        val logged = Puree.getLogs().size
        follow.findViewById<android.widget.TextView>(R.id.next_button)!!.performClick()
        waitFor("the follow step did not end") { follow.isFinishing }
        assertTrue(server.state.user(userId).follows.containsAll(users.map { it.id }))
        // Each follow is logged with the followed user's id.
        val followLogs = Puree.getLogs().drop(logged).filterIsInstance<SignupFollowUserLog>()
        assertEquals(users.map { it.id }.toSet(), followLogs.map { it.followUserId }.toSet())
        assertEquals(Activity.RESULT_OK, shadowOf(follow).resultCode)
        assertEquals(EntranceActivity::class.java.name, shadowOf(follow).nextStartedActivity.component!!.className)

        // A link held while the user signed up is where the follow step leads instead (and it is let go).
        val app = context as tv.quasalia.App
        app.deepLinkUri = android.net.Uri.parse("https://streaming.example/p/help")
        val again = Robolectric.buildActivity(SignupFollowUserSelectActivity::class.java, started).setup().get()
        again.findViewById<android.widget.TextView>(R.id.next_button)!!.performClick()
        waitFor("the held link was not opened") { shadowOf(again).peekNextStartedActivity() != null }
        assertEquals(WebActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertTrue(again.isFinishing)
        assertEquals(null, app.deepLinkUri)

        // The follow step's OK ends this step with OK.
        shadowOf(step).receiveResult(started, Activity.RESULT_OK, null)
        assertTrue(step.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(step).resultCode)
    }
}
