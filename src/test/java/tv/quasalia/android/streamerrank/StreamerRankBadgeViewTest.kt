package tv.quasalia.android.streamerrank

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.quasalia.service.data.streamerrank.StreamerRank
import tv.quasalia.service.data.streamerrank.StreamerRankStatus
import tv.quasalia.testing.showCompose
import tv.quasalia.testing.nodeWithText as node
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.service.data.LiveKind
import unnamed.RankedStatus
import unnamed.StreamerRankUiState

/** The streamer rank badge: shows the streamer's rank and hands a click to the listener only while it has a rank status. */
@RunWith(RobolectricTestRunner::class)
class StreamerRankBadgeViewTest {
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()

    /** Ends the badge's composition and runs what that posts: its layers' loop would otherwise post to Compose's main dispatcher in later tests. */
    @After
    fun tearDown() {
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTheRankAndRunsTheListener() {
        val view = StreamerRankBadgeView(activity, null)
        val clicked = mutableListOf<View>()
        view.setOnClickListener { clicked += it }
        view.updateUiState(RankedStatus(StreamerRankStatus(available = true, rank = StreamerRank.A1)))
        val root = show(view)

        assertNotNull(node(root, "A1"))
        click(root)
        assertSame(view, clicked.single())
    }

    @Test
    fun aLiveOnAirShowsItsRankFirst() {
        val view = StreamerRankBadgeView(activity, null)
        view.updateUiState(StreamerRankUiState(StreamerRankStatus(available = true, rank = StreamerRank.B2, score = 1234L), 12, LiveKind.Live, true))
        val root = show(view)

        assertNotNull(node(root, "B2"))
    }

    @Test
    fun withoutAStatusShowsNoRankAndIgnoresClicks() {
        val view = StreamerRankBadgeView(activity, null)
        val clicked = mutableListOf<View>()
        view.setOnClickListener { clicked += it }
        val root = show(view)

        assertNotNull(node(root, "--"))
        click(root)
        assertEquals(0, clicked.size)
    }

    private fun show(view: StreamerRankBadgeView) = showCompose(activity, view)

    private fun click(root: RootForTest) {
        val badge = semanticsNodes(root.semanticsOwner.rootSemanticsNode).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        badge.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
