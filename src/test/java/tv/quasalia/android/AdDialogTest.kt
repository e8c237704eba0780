package tv.quasalia.android

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.api.StandIns
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.signUp
import tv.quasalia.testing.waitFrames
import tv.quasalia.util.ads.SkyflagEnvironment
import unnamed.AdDialogFragment

/** The ad wall dialog (AdDialogFragment, "OfferWallDialog"): the signed-in user's wall page, from where it was recommended. */
@RunWith(RobolectricTestRunner::class)
class AdDialogTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandIns.start(context)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun theAdWallLoadsTheSignedInUsersRecommendedWall() {
        val userId = signUp(context, "google-token-adwall")
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val dialog = AdDialogFragment().apply { arguments = Bundle().apply { putString("recommended_from", "video_rewarded") } }
        dialog.show(screen.get().supportFragmentManager, "OfferWallDialog")
        var web: WebView? = null
        waitFrames("the wall's page did not load") {
            web = dialog.dialog?.window?.decorView?.let(::findWebView)
            web?.let { shadowOf(it).lastLoadedUrl } != null
        }
        assertEquals(SkyflagEnvironment().getRecommendUrl(userId, "video_rewarded"), shadowOf(web!!).lastLoadedUrl)
        dialog.dismiss()
        screen.destroy()
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
