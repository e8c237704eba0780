package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.quasalia.service.data.streamerrank.StreamerRank
import tv.quasalia.service.data.streamerrank.StreamerRankStarGroup
import tv.quasalia.service.data.streamerrank.StreamerRankStatus
import tv.quasalia.testing.showCompose
import tv.quasalia.testing.semanticsNodes

/** The user page's streamer rank row: the rank, the star group and a click that runs the page's action; "--" while no rank is available. */
@RunWith(RobolectricTestRunner::class)
class RankUiKtTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun showsTheRankAndStarGroupAndRunsTheAction() {
        var clicks = 0
        val status = StreamerRankStatus(rank = StreamerRank.B1, starCount = 2, starGroup = StreamerRankStarGroup.PLUS_ONE)
        val root = show(UserPageStreamerRankUiState(status)) { clicks++ }

        val texts = texts(root)
        assertTrue(texts.toString(), "B1" in texts)
        assertTrue(texts.toString(), texts.any { "+1" in it })
        click(root)
        assertEquals(1, clicks)
    }

    @Test
    fun anUnavailableRankShowsNoRank() {
        val root = show(UserPageStreamerRankUiState(StreamerRankStatus(available = false))) {}

        assertTrue("--" in texts(root))
    }

    @Test
    fun ratingStarsRestartDrawsBothStarCounts() {
        val view = ComposeView(activity)
        view.setContent { DispatchFunction3(2, 1, 0).invoke(currentComposer, 0) }
        val root = showCompose(activity, view)

        val images = semanticsNodes(root.semanticsOwner.rootSemanticsNode).count { it.config.getOrNull(SemanticsProperties.Role) == Role.Image }
        assertEquals(3, images)
    }

    private fun show(state: UserPageStreamerRankUiState, action: () -> Unit): RootForTest {
        val view = ComposeView(activity)
        view.setContent { RankUiKt.RankContent(state, action, currentComposer, 0) }
        return showCompose(activity, view)
    }

    private fun texts(root: RootForTest): List<String> =
        semanticsNodes(root.semanticsOwner.rootSemanticsNode).flatMap { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }.asSequence()
        }.toList()

    private fun click(root: RootForTest) {
        val row = semanticsNodes(root.semanticsOwner.rootSemanticsNode).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        row.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
