package unnamed

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.paging.LoadState
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import tv.quasalia.android.EntranceActivity
import tv.quasalia.testing.closeHubs
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.openHub
import tv.quasalia.testing.tapHubTab
import tv.quasalia.testing.nodeWithText
import tv.quasalia.testing.texts
import tv.quasalia.testing.waitFor
import tv.quasalia.testing.waitFrames
import org.robolectric.shadows.ShadowDialog
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.groupchat.GroupchatAccess
import tv.quasalia.stub.server.StandInServer

/**
 * The hub's GROUPCHAT tab against the server stand-in: on resume it lists the livers whose group
 * chats the user is in or follows (not the others); its toggle lists their names, a tap on a member's liver opens
 * that chat, and a tap on another's shows why it does not.
 */
@RunWith(RobolectricTestRunner::class)
class GroupchatFragmentTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    @After
    fun tearDown() {
        closeHubs() // the tab would recompose in later tests, reading this test's stored session
        shadowOf(Looper.getMainLooper()).idle()
        server.stop()
        AuthTokenStore.current = null
    }

    private fun signUp(token: String) = tv.quasalia.testing.signUp(context, token)

    /** The tab's message dialog (Compose content) shown over the hub, if any. */
    private fun shownDialog() = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && findComposeRoot(it.window!!.decorView) != null }

    /** Taps the clickable node of [view]'s Compose content that shows [label]. */
    private fun tap(view: View, label: String) {
        fun node() = findComposeRoot(view)?.let { root -> root.measureAndLayoutForTest(); nodeWithText(root, label) }
        waitFrames("no $label") { node() != null }
        node()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun tabListsTheGroupchatLiversAndOpensAChat() {
        val joined = signUp("google-token-joined")
        val joinedChat = server.state.openGroupchat(server.state.user(joined), "joined")
        val followed = signUp("google-token-followed")
        server.state.openGroupchat(server.state.user(followed), "followed")
        val stranger = signUp("google-token-stranger")
        server.state.openGroupchat(server.state.user(stranger), "stranger")
        val viewer = signUp("google-token-viewer")
        // A liver who has since deleted their account (the app's request) takes their group chat with them.
        server.state.openGroupchat(server.state.user(signUp("google-token-leaver")), "leaver").members.add(viewer)
        tv.quasalia.testing.post(context, "/v2/settings/remove_user", emptyMap())
        signUp("google-token-viewer")
        server.state.user(joined).name = "Joined liver"
        server.state.user(followed).name = "Followed liver"
        joinedChat.members.add(viewer)
        server.state.follow(server.state.user(viewer), server.state.user(followed), false)

        // The tab reloads on resume only a second after its last start (elapsedRealtime, since boot).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val activity = openHub(context).get()
        val fragment = tapHubTab(activity, EntranceActivity.Page.GROUPCHAT) as GroupchatFragment
        waitFor("no livers") { fragment.getViewModel().uiState.value.loadState !is LoadState.Loading }
        assertEquals(null, (fragment.getViewModel().uiState.value.loadState as? LoadState.Error)?.error)

        val livers = fragment.getViewModel().livers
        assertEquals(listOf(joined, followed), livers.map { it.user.id })
        assertEquals(listOf(GroupchatAccess.MEMBERSHIP_ACCESS, GroupchatAccess.NO_MEMBERSHIP_UNQUALIFIED),
            livers.map { it.groupchat!!.access })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the resume's throttle
        // The tab's toggle opens the list out with the livers' names; a tap on a name opens that liver's chat.
        tap(fragment.binding.mainComposeView, "Show all")
        val list = fragment.requireView().findViewById<View>(tv.quasalia.R.id.liverGroupsList)!!
        tap(list, "Joined liver")
        assertEquals(listOf("Joined liver", "Followed liver"), texts(findComposeRoot(list)!!))
        val chats = { generateSequence { shadowOf(activity).nextStartedActivity }.filter { it.component!!.className.endsWith(".GroupchatActivity") }.toList() }
        val started = chats().single()
        assertEquals(joinedChat.id, started.getLongExtra("group_id", 0))

        // Not a member: the dialog says why, and nothing starts.
        tap(list, "Followed liver")
        waitFrames("no dialog") { shownDialog() != null }
        val dialog = shownDialog()!!
        assertEquals(listOf("Group chat", "Join the fanclub to take part in this group chat.", "OK"), texts(findComposeRoot(dialog.window!!.decorView)!!))
        assertEquals(emptyList<Any>(), chats())
    }

    @Test
    fun aFailedLoadShowsTheServersMessage() {
        signUp("google-token-refused")
        server.faults.fail("/v5/groupchat/livers", 500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val fragment = tapHubTab(openHub(context).get(), EntranceActivity.Page.GROUPCHAT) as GroupchatFragment
        waitFrames("no dialog") { shownDialog() != null }
        val dialog = shownDialog()!!
        assertEquals(listOf("Group chat", "server error 500 on /v5/groupchat/livers", "OK"), texts(findComposeRoot(dialog.window!!.decorView)!!))
        // Its OK closes it; the toggle loads nothing, so the message does not come back.
        tap(dialog.window!!.decorView, "OK")
        waitFrames("the dialog stayed") { !dialog.isShowing }
        tap(fragment.binding.mainComposeView, "Show all")
        waitFrames("the list did not open") { findComposeRoot(fragment.binding.mainComposeView)?.let { "Close" in texts(it) } == true }
        assertEquals("the message came back", null, shownDialog())
    }
}
