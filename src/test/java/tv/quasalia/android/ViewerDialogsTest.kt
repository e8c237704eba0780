package tv.quasalia.android

import android.content.Context
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.android.directmessage.DirectMessageActivity
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.nodeWithText
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.texts
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore
import unnamed.DirectMessageDialogFragment

/** The dialogs opened over the app's screens, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ViewerDialogsTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
    }

    @After fun tearDown() {
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun aMessageTappedInTheChatOpensItsCard() {
        val json = server.state.oauth("google", "card-viewer")
        val viewer = server.state.user(json.getLong("user_id"))
        val partner = server.state.createUser("Ren")
        server.state.sendDirectMessage(partner, viewer, "See you at the live")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, json)

        // The chat as the message notice opens it.
        val intent = Intent(context, DirectMessageActivity::class.java).putExtra("userId", partner.id)
        val chat = Robolectric.buildActivity(DirectMessageActivity::class.java, intent).setup().get()
        val root = findComposeRoot(chat.window.decorView)!!
        waitFor("the partner's message is not shown") { texts(root).contains("See you at the live") }
        // A tap on the message's bubble (its pointer input: a press and a release).
        val center = nodeWithText(root, "See you at the live")!!.boundsInRoot.center
        val time = android.os.SystemClock.uptimeMillis()
        (root as android.view.View).dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, center.x, center.y, 0))
        (root as android.view.View).dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, center.x, center.y, 0))

        fun card() = chat.supportFragmentManager.findFragmentByTag("DirectMessageCardDialog") as DirectMessageDialogFragment?
        waitFor("no card dialog") { card()?.dialog?.isShowing == true }
        val cardRoot = findComposeRoot(card()!!.dialog!!.window!!.decorView)!!
        waitFor("the card does not show the message") { texts(cardRoot).containsAll(listOf("Ren", "See you at the live")) }

        nodeWithText(cardRoot, "Close")!!.let { node ->
            // The button's merged node carries the click.
            generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        }.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("the card stays open") { card() == null }
        assertTrue(texts(root).contains("See you at the live"))
    }
}
