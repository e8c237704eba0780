package tv.quasalia.android.groupchat

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tv.quasalia.android.EntranceActivity
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.closeHubs
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.nodeWithText
import tv.quasalia.testing.openHub
import tv.quasalia.testing.tapHubTab
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.testing.texts
import tv.quasalia.testing.waitFrames
import unnamed.AuthTokenStore
import unnamed.GroupchatFragment
import org.robolectric.android.controller.ActivityController
import tv.quasalia.testing.destroyOpened

/**
 * The group chat room against the server stand-in: a member opens the chat from the hub's GROUPCHAT tab,
 * sees its messages and sends one, which the server then holds.
 */
@RunWith(RobolectricTestRunner::class)
class GroupchatActivityTest {
    private val screens = mutableListOf<ActivityController<*>>()
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After fun tearDown() {
        destroyOpened(screens)
        closeHubs()
        server.stop()
        AuthTokenStore.current = null
    }

    /** Taps the clickable node of [view]'s Compose content that shows [label], once it shows. */
    private fun tap(view: View, label: String) {
        fun node() = findComposeRoot(view)?.let { root -> root.measureAndLayoutForTest(); nodeWithText(root, label) }
        waitFrames("no $label") { node() != null }
        node()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** A finger held on [node] past the long-press time, sent to [root]'s view as touches. */
    private fun longPress(root: RootForTest, node: SemanticsNode) {
        val at = node.boundsInWindow.center
        val view = (root as androidx.compose.ui.platform.ViewRootForTest).view
        val origin = IntArray(2).also { view.getLocationInWindow(it) }
        fun touch(action: Int, down: Long) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x - origin[0], at.y - origin[1], 0)
        val down = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, down))
        // Held past the long-press time on both the looper's clock and the real one (the press's timeout may run on either).
        val until = System.currentTimeMillis() + ViewConfiguration.getLongPressTimeout() + 300
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, down))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun memberOpensTheChatSeesItsMessagesAndSendsOne() {
        val owner = server.state.user(server.state.oauth("google", "owner-token").getLong("user_id")).apply { name = "Owner" }
        val chat = server.state.openGroupchat(owner, "owner's chat")
        server.state.postToGroupchat(owner, chat, "Welcome, everyone")
        server.state.scheduleLive(owner, "Friday night live", System.currentTimeMillis() / 1000 + 3600)
        val session = server.state.oauth("google", "member-token")
        chat.members.add(session.getLong("user_id"))
        // A member who has since deleted their account (the app's request) takes their messages with them.
        val leaving = server.state.oauth("google", "leaving-token")
        chat.members.add(leaving.getLong("user_id"))
        server.state.postToGroupchat(server.state.user(leaving.getLong("user_id")), chat, "Goodbye")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, leaving)
        tv.quasalia.testing.post(context, "/v2/settings/remove_user", emptyMap())
        AuthTokenStore.sessionManager.updateSessionFromJson(context, session)

        // The tab reloads on resume only a second after its last start (elapsedRealtime, since boot).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val hub = openHub(context).get()
        val tab = tapHubTab(hub, EntranceActivity.Page.GROUPCHAT) as GroupchatFragment
        waitFrames("no livers") { tab.getViewModel().livers.isNotEmpty() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The tab's toggle lists the livers by name; the owner's name opens the chat.
        tap(tab.binding.mainComposeView, "Show all")
        tap(tab.requireView().findViewById(tv.quasalia.R.id.liverGroupsList)!!, "Owner")
        val intent = generateSequence { shadowOf(hub).nextStartedActivity }.first { it.component!!.className == GroupchatActivity::class.java.name }

        intent.putExtra("preset_message", "Hello from a member")
        val activity = Robolectric.buildActivity(GroupchatActivity::class.java, intent).setup().also { screens += it }.get()
        val root = findComposeRoot(activity.window.decorView) ?: error("no Compose content")
        // The chat's messages show once loaded.
        waitFrames("the chat's message never showed") { "Welcome, everyone" in texts(root) }
        assertFalse("Goodbye" in texts(root))
        // Above them, the room's info (GET /v5/groupchat/{id}/info): the owner's next schedule, loaded without an error.
        waitFrames("the chat's info never showed") { "Friday night live" in texts(root) }
        assertFalse(ShadowToast.showedToast(context.getString(tv.quasalia.android.R.string.common_error_message)))

        // The message to send: the input starts with the launch's preset message; the send icon sends it.
        fun sendButton(): SemanticsNode {
            root.measureAndLayoutForTest()
            return semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode)
                .single { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("message send") == true }
        }
        val field = semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode).single { it.config.getOrNull(SemanticsActions.SetText) != null }
        assertEquals("Hello from a member", field.config.getOrNull(SemanticsProperties.EditableText)?.text)
        sendButton().config[SemanticsActions.OnClick].action!!.invoke()

        // The server holds it, and the chat shows it under the first one, the input emptied.
        fun input() = semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode).single { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config.getOrNull(SemanticsProperties.EditableText)?.text
        waitFrames("the message never showed in the chat") { chat.messages.size == 2 && "Hello from a member" in texts(root) && input() == "" }
        assertEquals(listOf("Welcome, everyone", "Hello from a member"), chat.messages.map { it.getString("body") })
        assertEquals(session.getLong("user_id"), chat.messages[1].getLong("user_id"))
        assertEquals(listOf("Welcome, everyone", "Hello from a member"), texts(root).filter { it == "Welcome, everyone" || it == "Hello from a member" })
    }

    /**
     * Entering the room loads its newest page of messages, the older ones come a page at a time; the topic
     * templates show while the input is empty and a tapped topic goes into it; an empty input is refused.
     */
    @Test
    fun theRoomLoadsItsNewestPageAndOffersTheTopicTemplates() {
        val owner = server.state.user(server.state.oauth("google", "owner-token").getLong("user_id"))
        val chat = server.state.openGroupchat(owner, "owner's chat")
        for (i in 1..100) {
            server.state.postToGroupchat(owner, chat, "Message $i")
        }
        AuthTokenStore.sessionManager.updateSessionFromJson(context, server.state.oauth("google", "member-token"))
        chat.members.add(AuthTokenStore.get(context)!!.userId)
        val intent = GroupchatActivity.createIntent(context, chat.id, owner.id, "owner", false, true, "")
        val activity = Robolectric.buildActivity(GroupchatActivity::class.java, intent).setup().also { screens += it }.get()
        val root = findComposeRoot(activity.window.decorView) ?: error("no Compose content")
        waitFrames("the newest message never showed") { "Message 100" in texts(root) }
        assertFalse("Message 1" in texts(root))
        // Scrolled to the top, the list shows the page before the first one (the room entered with the newest 90).
        waitFrames("the oldest message never showed") {
            semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
                .config[SemanticsActions.ScrollToIndex].action!!.invoke(0)
            "Message 1" in texts(root)
        }

        waitFrames("no topic templates") { tv.quasalia.testing.nodeWithText(root, "Introduce yourself") != null }
        tv.quasalia.testing.nodeWithText(root, "Introduce yourself")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFrames("the topic never went into the input") {
            root.measureAndLayoutForTest()
            semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode).single { it.config.getOrNull(SemanticsActions.SetText) != null }
                .config.getOrNull(SemanticsProperties.EditableText)?.text == "Hello! I'm "
        }
        // The topic is kept as used (its index), so it leads the templates from now on.
        val preferences = unnamed.AppPreferences.getInstance(context)
        assertEquals("[2]", preferences.groupchatUsedTopicsTemplate.getStringPreference(unnamed.AppPreferences.DELEGATED_PROPERTIES[76]))

        // Spaces only count as empty: the send icon's tap is refused with a message.
        semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode).single { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("   "))
        root.measureAndLayoutForTest()
        semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .single { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("message send") == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFrames("the empty input was not refused") { ShadowToast.showedToast(context.getString(tv.quasalia.android.R.string.groupchat_error_empty_message)) }
        assertEquals(100, chat.messages.size)
    }

    /**
     * A "groupchat" push of the open chat's new message puts it under the others (GroupchatMessageCollector);
     * a "groupchat_delete" push of it hides it again.
     */
    @Test
    fun aPushedMessageShowsInTheOpenChat() {
        val owner = server.state.user(server.state.oauth("google", "owner-token").getLong("user_id"))
        val chat = server.state.openGroupchat(owner, "owner's chat")
        server.state.postToGroupchat(owner, chat, "Welcome, everyone")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, server.state.oauth("google", "member-token"))
        chat.members.add(AuthTokenStore.get(context)!!.userId)
        val intent = GroupchatActivity.createIntent(context, chat.id, owner.id, "owner", false, true, "")
        val activity = Robolectric.buildActivity(GroupchatActivity::class.java, intent).setup().also { screens += it }.get()
        val root = findComposeRoot(activity.window.decorView) ?: error("no Compose content")
        waitFrames("the chat's message never showed") { "Welcome, everyone" in texts(root) }

        val sent = server.state.postToGroupchat(owner, chat, "A live starts at nine")
        val message = org.json.JSONObject().put("user", org.json.JSONObject().put("id", owner.id).put("name", owner.name).put("profile_image_url", ""))
            .put("role", 0).put("superfan_rank", 0).put("message_id", sent.getLong("id").toString()).put("status", 0)
            .put("kind", "text").put("content", "A live starts at nine").put("created", sent.getLong("created"))
        val push = com.google.firebase.messaging.RemoteMessage.Builder("app")
            .setData(mapOf("kind" to "groupchat", "groupchat_id" to chat.id.toString(), "message" to message.toString())).build()
        val service = Robolectric.buildService(tv.quasalia.service.ForegroundFCMService::class.java).create().get()
        service.onMessageReceived(push)
        waitFrames("the pushed message never showed") { "A live starts at nine" in texts(root) }
        assertEquals(listOf("Welcome, everyone", "A live starts at nine"), texts(root).filter { it == "Welcome, everyone" || it == "A live starts at nine" })

        // A "groupchat_delete" push for the open chat hides the message (ListUpdateCollector).
        val delete = com.google.firebase.messaging.RemoteMessage.Builder("app")
            .setData(mapOf("kind" to "groupchat_delete", "groupchat_id" to chat.id.toString(), "message_id" to sent.getLong("id").toString())).build()
        service.onMessageReceived(delete)
        waitFrames("the deleted message still shows") { "A live starts at nine" !in texts(root) }
        assert("Welcome, everyone" in texts(root))
        service.onDestroy()
    }

    /** A long press on a message opens its menu; its Report goes to the server and the message hides. */
    @Test
    fun aReportedMessageGoesToTheServerAndHides() {
        val owner = server.state.user(server.state.oauth("google", "owner-token").getLong("user_id"))
        val chat = server.state.openGroupchat(owner, "owner's chat")
        val sent = server.state.postToGroupchat(owner, chat, "Buy my stuff")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, server.state.oauth("google", "member-token"))
        chat.members.add(AuthTokenStore.get(context)!!.userId)
        val intent = GroupchatActivity.createIntent(context, chat.id, owner.id, "owner", false, true, "")
        val activity = Robolectric.buildActivity(GroupchatActivity::class.java, intent).setup().also { screens += it }.get()
        val root = findComposeRoot(activity.window.decorView) ?: error("no Compose content")
        waitFrames("the chat's message never showed") { "Buy my stuff" in texts(root) }

        root.measureAndLayoutForTest()
        longPress(root, semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Buy my stuff" } == true })
        waitFrames("no message menu") { ShadowDialog.getLatestDialog()?.isShowing == true }
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Report")

        waitFrames("the report never reached the server") { server.state.reports.any { it.optString("groupchat_message_id") == sent.getLong("id").toString() } }
        waitFrames("the reported message still shows") { "Buy my stuff" !in texts(root) }
        waitFrames("no word of the report") { ShadowToast.showedToast(context.getString(tv.quasalia.android.R.string.groupchat_message_reported)) }
    }

    /** A chat whose messages are refused shows the server's message (the answer's body, read once). */
    @Test
    fun aRefusedLoadShowsTheServersMessage() {
        val owner = server.state.user(server.state.oauth("google", "owner-token").getLong("user_id"))
        val chat = server.state.openGroupchat(owner, "owner's chat")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, server.state.oauth("google", "member-token"))
        server.faults.fail("/v5/groupchat/${chat.id}/enter", 500)
        val intent = GroupchatActivity.createIntent(context, chat.id, owner.id, "owner", false, true, "")
        val activity = Robolectric.buildActivity(GroupchatActivity::class.java, intent).setup().also { screens += it }
        waitFrames("no message shown") { ShadowToast.showedToast("server error 500 on /v5/groupchat/${chat.id}/enter") }
        activity.pause().stop().destroy()
    }

    @Test
    fun withoutASignInTheChatClosesBackToTheEntrance() {
        val intent = GroupchatActivity.createIntent(context, 1L, 2L, "owner", false, true, "")
        val activity = Robolectric.buildActivity(GroupchatActivity::class.java, intent).setup().also { screens += it }.get()
        val entrance = shadowOf(activity).nextStartedActivity
        assertEquals(tv.quasalia.android.EntranceActivity::class.java.name, entrance.component!!.className)
        assertEquals(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP or android.content.Intent.FLAG_ACTIVITY_NEW_TASK
            or android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP, entrance.flags)
        assertEquals(context.getString(tv.quasalia.android.R.string.login_toast_no_token), ShadowToast.getTextOfLatestToast())
        assertEquals(true, activity.isFinishing)
    }
}
