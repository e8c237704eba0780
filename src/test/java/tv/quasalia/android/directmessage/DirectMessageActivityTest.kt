package tv.quasalia.android.directmessage

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.graphics.toArgb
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
import android.os.SystemClock
import android.view.MotionEvent
import tv.quasalia.testing.nodeWithText
import tv.quasalia.testing.waitFrames
import tv.quasalia.android.NotificationActivity
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.texts
import tv.quasalia.testing.waitFor
import unnamed.AuthTokenStore
import org.robolectric.android.controller.ActivityController
import tv.quasalia.testing.destroyOpened
import tv.quasalia.service.ForegroundFCMService

/**
 * A message notice opens the chat with the server's messages; a paid reply sent from the editor sheet reaches the server
 * and closes the chat;
 * a new message's push shows the message in the open chat.
 */
@RunWith(RobolectricTestRunner::class)
class DirectMessageActivityTest {
    private val screens = mutableListOf<ActivityController<*>>()
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
    }

    @After fun tearDown() {
        destroyOpened(screens)
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun messageNoticeOpensTheChatAndAReplyReachesTheServer() {
        val json = server.state.oauth("google", "viewer-token")
        val viewer = server.state.user(json.getLong("user_id"))
        val partner = server.state.createUser("Aoi")
        server.state.sendDirectMessage(partner, viewer, "Hello from Aoi")
        // No free messages are left at the stand-in: the reply is paid with the first price.
        server.state.directMessagePrices.add(10)
        viewer.coin = 30
        val coinsBefore = viewer.coin + viewer.freeCoin
        AuthTokenStore.sessionManager.updateSessionFromJson(context, json)

        val notices = Robolectric.buildActivity(NotificationActivity::class.java).setup().also { screens += it }.get()
        val list = notices.binding.communityList
        waitFor("no notice listed") { !list.isDataEmpty() }
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(notices).nextStartedActivity
        assertEquals(DirectMessageActivity::class.java.name, intent.component?.className)
        assertEquals(partner.id, intent.getLongExtra("userId", -1))

        val chat = Robolectric.buildActivity(DirectMessageActivity::class.java, intent).setup().also { screens += it }.get()
        val root = findComposeRoot(chat.window.decorView)!!
        waitFor("the partner's message is not shown") { texts(root).contains("Hello from Aoi") }
        assertTrue(texts(root).contains("Aoi"))

        // The reply bar (DirectMessageConversation's bottom row), as drawn now: it reads "Reply" once the
        // room's state says both sides may send.
        fun reply() = semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode).first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                semanticsNodes(node).any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == "Reply" }
        }
        waitFor("sending stays off") { root.measureAndLayoutForTest(); texts(root).contains("Reply") }
        // Its label is laid out in the window and reads dark enough on its pale pill.
        val label = semanticsNodes(reply()).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == "Reply" }
        assertTrue(label.boundsInWindow.let { it.width > 0 && it.height > 0 && it.bottom <= chat.window.decorView.height })
        val drawn = mutableListOf<androidx.compose.ui.text.TextLayoutResult>().also { label.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single().layoutInput.style.color
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(drawn.toArgb(), chat.getColor(tv.quasalia.android.R.color.highlight_background)) >= 4.5)
        reply().config[SemanticsActions.OnClick].action!!.invoke()
        // The editor is the direct message sheet (PurchaseSheetDialog): it loads the offered prices, the
        // message is typed in and Send sends it at the first price.
        waitFor("no editor") { (chat.supportFragmentManager.findFragmentByTag("DirectMessageEditorDialog") as? unnamed.PurchaseSheetDialog)?.dialog?.isShowing == true }
        val sheet = chat.supportFragmentManager.findFragmentByTag("DirectMessageEditorDialog") as unnamed.PurchaseSheetDialog
        waitFrames("the sheet shows nothing") { findComposeRoot(sheet.requireView()) != null }
        val sheetRoot = findComposeRoot(sheet.requireView())!!
        waitFrames("the price is not offered") { texts(sheetRoot).contains("10") }
        semanticsNodes(sheetRoot.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("Hi Aoi"))
        val send = chat.getString(tv.quasalia.android.R.string.direct_message_send)
        waitFrames("Send stays off") { texts(sheetRoot).isNotEmpty() && nodeWithText(sheetRoot, send)?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        nodeWithText(sheetRoot, send)!!.config[SemanticsActions.OnClick].action!!.invoke()

        waitFor("the reply did not reach the server") {
            server.state.directMessages.any { it.getLong("from_user_id") == viewer.id && it.getLong("to_user_id") == partner.id && it.getString("body") == "Hi Aoi" }
        }
        // The sent message goes back as "requestSent", which closes the chat.
        waitFor("the chat stays open") { chat.isFinishing }
        assertEquals(coinsBefore - 10, viewer.coin + viewer.freeCoin)
    }

    /**
     * A long press on the viewer's own message asks whether to delete it; OK deletes it at the server
     * and the conversation shows it as deleted.
     */
    @Test
    fun aLongPressOnOnesOwnMessageDeletesIt() {
        val json = server.state.oauth("google", "viewer-token")
        val viewer = server.state.user(json.getLong("user_id"))
        val partner = server.state.createUser("Aoi")
        server.state.sendDirectMessage(partner, viewer, "Hello from Aoi")
        val mine = server.state.sendDirectMessage(viewer, partner, "Mine to delete")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, json)

        val intent = android.content.Intent(context, DirectMessageActivity::class.java).putExtra("userId", partner.id)
        val chat = Robolectric.buildActivity(DirectMessageActivity::class.java, intent).setup().also { screens += it }.get()
        val root = findComposeRoot(chat.window.decorView)!!
        waitFor("the viewer's message is not shown") { texts(root).contains("Mine to delete") }

        val bounds = nodeWithText(root, "Mine to delete")!!.boundsInRoot
        val x = bounds.center.x
        val y = bounds.center.y
        val time = SystemClock.uptimeMillis()
        (root as android.view.View).dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        waitFrames("no confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (root as android.view.View).dispatchTouchEvent(MotionEvent.obtain(time, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        val confirm = findComposeRoot(ShadowDialog.getLatestDialog().window!!.decorView)!!
        assertTrue(texts(confirm).contains("Delete this message?"))
        nodeWithText(confirm, "OK")!!.config[SemanticsActions.OnClick].action!!.invoke()

        waitFor("the message is not deleted at the server") { mine.optInt("deletion_reason_kind") == 1 }
        waitFor("the message is not shown deleted") { texts(root).contains("This message was deleted.") && !texts(root).contains("Mine to delete") }
    }

    /** A push of the partner's new message while the chat is open: the chat fetches the message and shows it. */
    @Test
    fun aPushedMessageShowsInTheOpenChat() {
        val json = server.state.oauth("google", "viewer-token")
        val viewer = server.state.user(json.getLong("user_id"))
        val partner = server.state.createUser("Aoi")
        server.state.sendDirectMessage(partner, viewer, "Hello from Aoi")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, json)
        val intent = android.content.Intent(context, DirectMessageActivity::class.java).putExtra("userId", partner.id)
        val chat = Robolectric.buildActivity(DirectMessageActivity::class.java, intent).setup().also { screens += it }.get()
        val root = findComposeRoot(chat.window.decorView)!!
        waitFor("the partner's message is not shown") { texts(root).contains("Hello from Aoi") }

        // The server's push for the partner's next message: its fields as strings, as FCM delivers them.
        val message = server.state.sendDirectMessage(partner, viewer, "Are you there?")
        val push = android.content.Intent("com.google.firebase.MESSAGING_EVENT").putExtra("kind", "direct_message")
            .putExtra("target_user_id", viewer.id.toString()).putExtra("remaining_free_messages", "1")
        message.keys().forEach { push.putExtra(it, message.get(it).toString()) }
        val service = Robolectric.buildService(ForegroundFCMService::class.java).create()
        service.get().handleIntent(push)
        waitFor("the pushed message is not shown") { texts(root).contains("Are you there?") }
        service.destroy()
    }
}
