package unnamed

import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNull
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
import tv.quasalia.util.DialogUtils

/** An event's rank bonus table, shown as the event screens show it: the event's title, the streamer's rank and the bonus of each rank; its close button dismisses it. */
@RunWith(RobolectricTestRunner::class)
class RankEventBonusTableDialogTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun showsTheTableAndClosesItself() {
        val info = RankEventBonusInfo(StreamerRank.C1, 3.0f, listOf(RankEventBonus(StreamerRank.A1, 2.5f), RankEventBonus(StreamerRank.C1, 3.0f)))
        val dialog = RankEventBonusTableDialog()
        dialog.arguments = Bundle().apply {
            putString("eventTitle", "Winter cup")
            putParcelable("rankEventBonusInfo", info)
        }
        DialogUtils.show(activity, dialog, "RankEventBonusTableDialog")
        shadowOf(Looper.getMainLooper()).idle()

        val root = findComposeRoot(dialog.requireDialog().window!!.decorView) ?: error("no Compose content")
        root.measureAndLayoutForTest()
        shadowOf(Looper.getMainLooper()).idle()
        val nodes = semanticsNodes(root.semanticsOwner.rootSemanticsNode).toList()
        val texts = nodes.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.toString(), "Winter cup" in texts)
        assertTrue(texts.toString(), "C1" in texts)
        assertTrue(texts.toString(), "%.1f".format(2.5f) in texts)

        nodes.single { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("RankEventBonusTableDialog"))
    }
}
