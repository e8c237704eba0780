package unnamed

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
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
import tv.quasalia.android.MirroringBroadcastActivityTest
import tv.quasalia.android.MirroringSteps
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.streamerrank.StreamerRank
import tv.quasalia.testing.destroyOpened
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.testing.signUp
import tv.quasalia.testing.startFromPrepareForm
import tv.quasalia.testing.startManifestProvider
import tv.quasalia.testing.viewTexts
import tv.quasalia.testing.waitFor
import tv.quasalia.stub.server.ServerState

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

    /** Goes live on the radio screen in [event] (the broadcaster entered it; picked in the prepare form) and waits for the dialog [tag]. */
    private fun goLiveIn(userId: Long, event: ServerState.Event, tag: String): androidx.fragment.app.DialogFragment {
        server.state.enterEvent(server.state.user(userId), event)
        val intent = Intent(context, RadioBroadcastActivity::class.java).putExtra("isPrivateRoom", false).putExtra("isTwoShot", false)
        val activity = Robolectric.buildActivity(RadioBroadcastActivity::class.java, intent).create().start().postCreate(null).resume()
            .also { opened += it }.get()
        waitFor("the screen loads its broadcaster") { activity.broadcastViewModel.user != null }

        activity.binding.menuButton.performClick()
        idle()
        startFromPrepareForm(activity, event.title)
        var dialog: DialogFragment? = null
        waitFor("the start shows $tag") {
            dialog = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?
            dialog?.dialog != null
        }
        return dialog!!
    }

    @Test
    fun goingOnAirInARankBonusEventShowsItsTable() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        val userId = signUp(context, "google-token-rank-bonus")
        server.state.streamerRanks[userId] = StreamerRank.C1.value
        val event = server.state.addEvent("Winter cup", 3600)
        event.rankBonuses[StreamerRank.A1.value] = 2.5f
        event.rankBonuses[StreamerRank.C1.value] = 3.0f
        val dialog = goLiveIn(userId, event, "RankEventBonusTableDialog")

        checkTableAndClose(dialog)
    }

    /** The table shows the event's title, the broadcaster's rank and each rank's bonus; its close button dismisses it. */
    private fun checkTableAndClose(dialog: DialogFragment) {
        val activity = dialog.requireActivity()
        val root = findComposeRoot(dialog.requireDialog().window!!.decorView) ?: error("no Compose content")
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

    /**
     * The same table on the mirroring broadcast screen: the RTMP start's answer carries the event entered, which
     * MirroringEventHandler (kind 12, the bound service's event data) shows; the event is picked in the prepare dialog's event row.
     */
    @Test
    @Config(shadows = [MirroringBroadcastActivityTest.ShadowMediaProjectionManager::class, MirroringBroadcastActivityTest.ShadowAudioRecordBuilder::class])
    fun goingOnAirOnTheMirroringScreenInARankBonusEventShowsItsTable() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        AppPreferences.instance = null
        val steps = MirroringSteps(server, opened)
        val (userId, activity) = steps.openFromHub("google-token-mirroring-rank-bonus")
        server.state.streamerRanks[userId] = StreamerRank.C1.value
        val event = server.state.addEvent("Winter cup", 3600)
        event.rankBonuses[StreamerRank.A1.value] = 2.5f
        event.rankBonuses[StreamerRank.C1.value] = 3.0f
        server.state.enterEvent(server.state.user(userId), event)
        val service = steps.startBroadcast(activity, "Puzzle night", event.title)
        var dialog: DialogFragment? = null
        waitFor("the start shows the bonus table") {
            dialog = activity.supportFragmentManager.findFragmentByTag("RankEventBonusTableDialog") as DialogFragment?
            dialog?.dialog != null
        }
        checkTableAndClose(dialog!!)
        service.onDestroy()
    }

    /** The event's bonus calendar on a first broadcast: each day with its multiplier, the first day checked. */
    @Test
    fun goingOnAirInACalendarEventShowsItsDays() {
        startManifestProvider(RuntimeEnvironment.getApplication(), com.google.firebase.provider.FirebaseInitProvider::class.java)
        val userId = signUp(context, "google-token-bonus-calendar")
        val event = server.state.addEvent("Spring cup", 3600)
        event.dayBonuses += listOf(1.5f, 2.0f, 3.0f)
        val dialog = goLiveIn(userId, event, "EventBonusScheduleDialog")
        idle()
        val texts = viewTexts(dialog.requireView())
        assertTrue(texts.toString(), listOf("Spring cup", "Day 1", "x1.5", "Day 3", "x3.0").all { it in texts })
        val checks = (dialog as BonusCalendarDialog).binding.dayRows.let { rows ->
            (0 until rows.childCount).flatMap { r -> (rows.getChildAt(r) as android.view.ViewGroup).let { row -> (0 until row.childCount).map(row::getChildAt) } }
        }.mapNotNull { it.findViewById<android.view.View>(R.id.check_mark)?.visibility }
        assertEquals(listOf(android.view.View.VISIBLE, android.view.View.GONE, android.view.View.GONE), checks)
    }
}
