package tv.quasalia.android.groupchat

import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.paging.LoadState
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
import org.robolectric.shadows.ShadowToast
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.testing.texts
import tv.quasalia.testing.waitFrames
import unnamed.AuthTokenStore
import unnamed.GroupchatFragment
import unnamed.openLiverGroupchat
import org.robolectric.android.controller.ActivityController
import tv.quasalia.testing.destroyOpened

/**
 * The group chat room against the server stand-in: a member opens the chat from the GROUPCHAT tab,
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
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun memberOpensTheChatSeesItsMessagesAndSendsOne() {
        val owner = server.state.user(server.state.oauth("google", "owner-token").getLong("user_id"))
        val chat = server.state.openGroupchat(owner, "owner's chat")
        server.state.postToGroupchat(owner, chat, "Welcome, everyone")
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
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { screens += it }.get()
        val fragment = GroupchatFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFrames("no livers") { fragment.getViewModel().uiState.value.loadState !is LoadState.Loading }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        openLiverGroupchat(fragment, fragment.getViewModel().livers.single())
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(GroupchatActivity::class.java.name, intent.component!!.className)

        intent.putExtra("preset_message", "Hello from a member")
        val activity = Robolectric.buildActivity(GroupchatActivity::class.java, intent).setup().also { screens += it }.get()
        val root = findComposeRoot(activity.window.decorView) ?: error("no Compose content")
        // The chat's messages show once loaded.
        waitFrames("the chat's message never showed") { "Welcome, everyone" in texts(root) }
        assertFalse("Goodbye" in texts(root))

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

    /** A chat whose messages are refused shows the server's message (the answer's body, read once). */
    @Test
    fun aRefusedLoadShowsTheServersMessage() {
        val owner = server.state.user(server.state.oauth("google", "owner-token").getLong("user_id"))
        val chat = server.state.openGroupchat(owner, "owner's chat")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, server.state.oauth("google", "member-token"))
        server.faults.fail("/v5/groupchat/${chat.id}/messages", 500)
        val intent = GroupchatActivity.createIntent(context, chat.id, owner.id, "owner", false, true, "")
        val activity = Robolectric.buildActivity(GroupchatActivity::class.java, intent).setup().also { screens += it }
        waitFrames("no message shown") { ShadowToast.showedToast("server error 500 on /v5/groupchat/${chat.id}/messages") }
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
