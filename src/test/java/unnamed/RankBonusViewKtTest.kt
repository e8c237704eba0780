package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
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
import tv.quasalia.service.data.eventbonus.RankEventBonus
import tv.quasalia.service.data.eventbonus.RankEventBonusInfo
import tv.quasalia.service.data.streamerrank.StreamerRank
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.semanticsNodes

/** The rank event bonus panel: the streamer's rank and bonus on top, the bonus of every rank below, and a close button that runs the panel's action. */
@RunWith(RobolectricTestRunner::class)
class RankBonusViewKtTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @Test
    fun showsTheCurrentRankAndTheTableAndCloses() {
        var closed = 0
        val table = listOf(RankEventBonus(StreamerRank.A1, 2.5f), RankEventBonus(StreamerRank.D2, 0f))
        val info = RankEventBonusInfo(StreamerRank.B1, 1.5f, table)
        val view = ComposeView(activity)
        view.setContent { RankBonusViewKt.BonusPanel("Summer event", info, { closed++ }, currentComposer, 0) }
        val root = show(view)

        val texts = texts(root)
        assertTrue(texts.toString(), "Summer event" in texts)
        assertTrue(texts.toString(), "B1" in texts)
        assertTrue(texts.toString(), "1.5" in texts)
        assertTrue(texts.toString(), "2.5" in texts)
        semanticsNodes(root.semanticsOwner.rootSemanticsNode).single { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, closed)
    }

    private fun show(view: ComposeView): RootForTest {
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        val root = findComposeRoot(activity.window.decorView) ?: error("no Compose content")
        root.measureAndLayoutForTest()
        shadowOf(Looper.getMainLooper()).idle()
        return root
    }

    private fun texts(root: RootForTest): List<String> =
        semanticsNodes(root.semanticsOwner.rootSemanticsNode).flatMap { n ->
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }.asSequence()
        }.toList()
}
