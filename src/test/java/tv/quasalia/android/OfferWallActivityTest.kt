package tv.quasalia.android

import android.os.Looper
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
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.testing.route

/** The offer wall link routes to the offer wall, which offers nothing (its ad SDK can't be had) and closes. */
@RunWith(RobolectricTestRunner::class)
class OfferWallActivityTest {
    @Test
    fun offerWallLinkOpensTheEmptyOfferWall() {
        val routed = route("https://streaming.example/offerwall")
        assertEquals(OfferWallActivity::class.java.name, routed.component?.className)
        val activity = Robolectric.buildActivity(OfferWallActivity::class.java, routed).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val root = findComposeRoot(activity.window.decorView)!!
        root.measureAndLayoutForTest()
        val nodes = semanticsNodes(root.semanticsOwner.unmergedRootSemanticsNode).toList()
        val texts = nodes.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.toString(), activity.getString(R.string.offer_wall_empty) in texts)

        nodes.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(activity.isFinishing)
    }
}
