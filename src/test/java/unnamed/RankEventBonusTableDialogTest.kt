package unnamed

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tv.quasalia.android.RadioBroadcastActivity
import tv.quasalia.android.RadioBroadcastActivityTest
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.streamerrank.StreamerRank
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.waitFor

/**
 * An event's rank bonus table, shown when a broadcaster goes on air in the event (LiveStartCallback, on the
 * TRTC start's answer): the event's title, the broadcaster's rank and the bonus of each rank; its close
 * button dismisses it. The radio screen is set up as in RadioBroadcastActivityTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.media.recorder", "com.tencent.trtc", "com.tencent.liteav", "com.tencent.rtmp", "tv.quasalia.util.NativeByteBuffer"],
    shadows = [RadioBroadcastActivityTest.ShadowTrtcCloudImpl::class, RadioBroadcastActivityTest.ShadowNativeByteBuffer::class])
class RankEventBonusTableDialogTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val server = StandIns.start(context).also { AuthTokenStore.current = null }
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @After
    fun tearDown() {
        destroyOpened(opened)
        server.stop()
        AuthTokenStore.current = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun goingOnAirInARankBonusEventShowsItsTable() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        val userId = signUp(context, "google-token-rank-bonus")
        server.state.streamerRanks[userId] = StreamerRank.C1.value
        val event = server.state.addEvent("Winter cup", 3600)
        event.rankBonuses[StreamerRank.A1.value] = 2.5f
        event.rankBonuses[StreamerRank.C1.value] = 3.0f
        val intent = Intent(context, RadioBroadcastActivity::class.java).putExtra("isPrivateRoom", false).putExtra("isTwoShot", false)
        val activity = Robolectric.buildActivity(RadioBroadcastActivity::class.java, intent).create().start().postCreate(null).resume()
            .also { opened += it }.get()
        waitFor("the screen loads its broadcaster") { activity.broadcastViewModel.user != null }
        // The event chosen for the live (the prepare sheet's event list).
        activity.broadcastViewModel.liveEvent = LiveEvent(server.state.eventJson(event, server.state.user(userId)))

        activity.showLivePrepareDialog()
        idle()
        val prepare = activity.supportFragmentManager.findFragmentByTag("live_prepare_dialog") as DialogFragment
        (prepare.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var dialog: RankEventBonusTableDialog? = null
        waitFor("the start shows the table") {
            dialog = activity.supportFragmentManager.findFragmentByTag("RankEventBonusTableDialog") as RankEventBonusTableDialog?
            dialog?.dialog != null
        }

        val root = findComposeRoot(dialog!!.requireDialog().window!!.decorView) ?: error("no Compose content")
        root.measureAndLayoutForTest()
        idle()
        val nodes = semanticsNodes(root.semanticsOwner.rootSemanticsNode).toList()
        val texts = nodes.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.toString(), "Winter cup" in texts)
        assertTrue(texts.toString(), "C1" in texts)
        assertTrue(texts.toString(), "%.1f".format(2.5f) in texts)

        nodes.single { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("RankEventBonusTableDialog"))
    }
}
