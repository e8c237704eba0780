package tv.quasalia.android

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.quasalia.testing.findComposeRoot
import tv.quasalia.testing.semanticsNodes
import tv.quasalia.util.UrlRoutingManager

/** The offer wall link routes to the offer wall, which offers nothing (its ad SDK can't be had) and closes. */
@RunWith(RobolectricTestRunner::class)
class OfferWallActivityTest {
    @Test
    fun offerWallLinkOpensTheEmptyOfferWall() {
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var routed: Intent? = null
        UrlRoutingManager.rotate(from, "https://streaming.example/offerwall", object : UrlRoutingManager.Listener {
            override fun onSuccess(from: FragmentActivity, to: Class<*>, intent: Intent) {
                assertEquals(OfferWallActivity::class.java, to)
                routed = intent
            }

            override fun onFailure(e: Exception?) {
                throw AssertionError("not routed", e)
            }
        })
        assertNotNull(routed)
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
