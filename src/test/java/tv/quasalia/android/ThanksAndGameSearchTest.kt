package tv.quasalia.android

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import tv.quasalia.android.broadcastfinishdialog.SelectThanksRecipientsActivity
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.ServerState
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.nodeWithText
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.testing.texts
import tv.quasalia.testing.waitFrames
import tv.quasalia.testing.destroyOpened
import unnamed.AuthTokenStore

/** The thanks recipients screen, started with the intent the archive player builds (ReferenceDispatcher kind 2), and the after-broadcast thanks request dialog, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ThanksAndGameSearchTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.current = null
    }

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After fun tearDown() {
        destroyOpened(opened)
        server.stop(); AuthTokenStore.current = null
    }

    /** The signed-in liver's ended live, watched by [viewers] (each name with its comments in the live). */
    private fun endedLive(vararg viewers: Pair<String, Int>): Pair<ServerState.Live, List<ServerState.User>> {
        val liverJson = server.state.oauth("google", "thanks-liver")
        AuthTokenStore.sessionManager.updateSessionFromJson(context, liverJson)
        val liver = server.state.user(liverJson.getLong("user_id"))
        val live = server.state.startLive(liver, "Night talk")
        val users = viewers.map { (name, comments) ->
            server.state.createUser(name).also { viewer ->
                live.viewers.add(viewer.id)
                repeat(comments) { server.state.comment(viewer, live, "hi") }
            }
        }
        server.state.endLive(liver)
        return live to users
    }

    private fun open(live: ServerState.Live) = Robolectric.buildActivity(SelectThanksRecipientsActivity::class.java,
        Intent(context, SelectThanksRecipientsActivity::class.java).putExtra("liveSessionId", live.id)).setup().also { opened += it }.get()

    @Test
    fun thanksRecipientsListTheLivesViewersByScoreAndCloseFinishes() {
        val (live, _) = endedLive("Hana" to 1, "Kai" to 3)
        // A viewer who has since deleted their account (the app's request) is listed no more.
        val leaving = server.state.oauth("google", "thanks-leaver")
        live.viewers.add(leaving.getLong("user_id"))
        AuthTokenStore.sessionManager.updateSessionFromJson(context, leaving)
        tv.quasalia.testing.post(context, "/v2/settings/remove_user", emptyMap())
        AuthTokenStore.sessionManager.updateSessionFromJson(context, server.state.oauth("google", "thanks-liver"))
        val activity = open(live)
        val root = findComposeRoot(activity.findViewById<View>(android.R.id.content)!!)!!
        waitFrames("the viewers never showed") { "Kai" in texts(root) }
        val shown = texts(root)
        assertTrue(shown.indexOf("Kai") < shown.indexOf("Hana"))
        assertTrue("3" in shown && "1" in shown)

        nodeWithText(root, "Close")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFrames("close did not finish the screen") { activity.isFinishing }
    }

    @Test
    fun thanksToViewersWhoAllBlockedTheLiverShowsTheRestriction() {
        val (live, users) = endedLive("Rio" to 2)
        users[0].blocks.add(live.userId)
        val activity = open(live)
        val root = findComposeRoot(activity.findViewById<View>(android.R.id.content)!!)!!
        waitFrames("the viewers never showed") { "Rio" in texts(root) }

        // The thanks button (the title shows the same text, without a click).
        val thanks = activity.getString(R.string.direct_message_thanks_title)
        semanticsNodes(root.semanticsOwner.rootSemanticsNode)
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == thanks } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        waitFrames("the restriction dialog did not show") {
            ShadowDialog.getLatestDialog()?.window?.decorView?.let { findComposeRoot(it) }?.let { texts(it) }
                ?.contains("Thank-you messages can't be sent to the viewers of this live.") == true
        }
        assertEquals(false, activity.isFinishing)
    }

    /** A selected viewer gets the thanks message typed in the editor sheet (PurchaseSheetDialog), and the screen shows it sent. */
    @Test
    fun thanksToASelectedViewerGoesOutFromTheEditorSheet() {
        val (live, users) = endedLive("Mio" to 2)
        val activity = open(live)
        val root = findComposeRoot(activity.findViewById<View>(android.R.id.content)!!)!!
        waitFrames("the viewers never showed") { "Mio" in texts(root) }
        semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null && it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val thanks = activity.getString(R.string.direct_message_thanks_title)
        waitFrames("the viewer is not selected") { activity.viewModel.uiState.value.selectedIds.isNotEmpty() }
        semanticsNodes(root.semanticsOwner.rootSemanticsNode)
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == thanks } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()

        waitFrames("no editor sheet") { (activity.supportFragmentManager.findFragmentByTag("DirectMessageEditorDialog") as? unnamed.PurchaseSheetDialog)?.view?.let { findComposeRoot(it) } != null }
        val sheet = activity.supportFragmentManager.findFragmentByTag("DirectMessageEditorDialog") as unnamed.PurchaseSheetDialog
        val sheetRoot = findComposeRoot(sheet.requireView())!!
        semanticsNodes(sheetRoot.semanticsOwner.unmergedRootSemanticsNode).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("Thanks for coming"))
        val send = activity.getString(R.string.direct_message_send)
        waitFrames("Send stays off") { texts(sheetRoot).isNotEmpty() && nodeWithText(sheetRoot, send)?.config?.getOrNull(SemanticsProperties.Disabled) == null }
        nodeWithText(sheetRoot, send)!!.config[SemanticsActions.OnClick].action!!.invoke()

        waitFrames("the thanks did not reach the server") {
            server.state.directMessages.any { it.getLong("to_user_id") == users[0].id && it.getString("body") == "Thanks for coming" }
        }
        waitFrames("the screen does not show the thanks sent") { activity.viewModel.uiState.value.isSentAnimationShown }
    }

    /** The after-broadcast thanks request dialog (nothing in the build opens it: shown here over a plain host): sending thanks records the request for the live and closes it. */
    @Test
    fun thanksRequestSendRecordsTheRequestAndCloses() {
        val (live, _) = endedLive("Mio" to 1)
        val host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().also { opened += it }.get()
        val dialog = unnamed.ThanksRequestDialogFragment().apply { arguments = android.os.Bundle().apply { putLong("liveSessionId", live.id) } }
        dialog.show(host.supportFragmentManager, "thanks")
        waitFrames("the thanks request did not show") {
            dialog.dialog?.window?.decorView?.let { findComposeRoot(it) }?.let { texts(it) }?.contains(host.getString(R.string.thanks_request_accept)) == true
        }
        val root = findComposeRoot(dialog.dialog!!.window!!.decorView)!!
        assertTrue(host.getString(R.string.thanks_request_letter_thanks) in texts(root))

        nodeWithText(root, host.getString(R.string.thanks_request_accept))!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFrames("the request did not close the dialog") { host.supportFragmentManager.findFragmentByTag("thanks") == null }
        assertTrue(live.thanksRequested)
    }
}
