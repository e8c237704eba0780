package unnamed

import android.content.Context
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.nodeWithText
import tv.quasalia.testing.texts
import tv.quasalia.testing.waitFrames

/**
 * The live battle's megaphone dialog (LiveActivityEventHandler shows it on the battle's
 * ShowMegaphoneDialogEvent, which nothing in the build sends: its sender, the viewer's battle panel, is
 * left out): its card loads the viewer's megaphones from the server; a failed load shows the prompt
 * whose button loads them again.
 */
@RunWith(RobolectricTestRunner::class)
class MegaphoneDialogTest {
    private val screens = mutableListOf<ActivityController<*>>()
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before fun setUp() {
        server = StandIns.start(context)
        AuthTokenStore.sessionManager.updateSessionFromJson(context, server.state.oauth("google", "viewer-token"))
    }

    @After fun tearDown() {
        destroyOpened(screens)
        server.stop()
        AuthTokenStore.current = null
    }

    @Test
    fun aFailedLoadOffersToLoadAgainThenTheCardShowsTheMegaphones() {
        server.faults.fail("/v5/live/collab/battle/megaphone", 500)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also { screens += it }.get()
        val dialog = LiveBattleMegaphoneIndividualDialog()
        tv.quasalia.util.DialogUtils.show(host, dialog, "LiveBattleMegaphoneIndividualDialog")
        shadowOf(Looper.getMainLooper()).idle()
        val root = findComposeRoot(dialog.requireDialog().window!!.decorView) ?: error("no Compose content")
        waitFrames("the prompt never showed") { nodeWithText(root, context.getString(tv.quasalia.R.string.megaphone_send)) != null }

        server.faults.fail(null, 0)
        nodeWithText(root, context.getString(tv.quasalia.R.string.megaphone_send))!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFrames("the megaphones never showed") { "0" in texts(root) && context.getString(tv.quasalia.R.string.megaphone_text_a) in texts(root) }
        dialog.dismissNow()
    }
}
