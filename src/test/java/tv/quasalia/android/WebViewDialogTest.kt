package tv.quasalia.android

import android.content.Context
import android.view.View
import android.view.ViewGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.api.StandIns
import tv.quasalia.service.data.User
import tv.quasalia.stub.server.StandInServer
import tv.quasalia.testing.unseenControl
import tv.quasalia.testing.waitFor
import unnamed.WebViewDialogFragment

/** The app's web dialog (WebViewDialogFragment), opened by a screen's help button ("WebDialog"). */
@RunWith(RobolectricTestRunner::class)
class WebViewDialogTest {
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
    fun levelDetailsHowToLoadsInTheFullScreenWebDialogUntilItsCloseButton() {
        val user = User(server.state.userJson(server.state.createUser("mika"), null))
        val screen = Robolectric.buildActivity(LevelDetailActivity::class.java, LevelDetailActivity.createIntent(context, user)).setup()
        val fragments = screen.get().supportFragmentManager
        val upgrade = screen.get().findViewById<View>(R.id.button_upgrade_level)!!
        assertNull(unseenControl(upgrade))
        upgrade.performClick()
        waitFor("the web dialog did not open") { (fragments.findFragmentByTag("WebDialog") as? WebViewDialogFragment)?.binding != null }
        val dialog = fragments.findFragmentByTag("WebDialog") as WebViewDialogFragment
        val binding = dialog.binding!!
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.dialog!!.window!!.attributes.width)
        assertEquals("https://video.example/p/ddq3gfm5", shadowOf(binding.webView).lastLoadedUrl)

        // The page listener the dialog registered: loading shows until the page is done.
        assertEquals(View.VISIBLE, binding.loadingView.visibility)
        binding.webView.webChromeClient!!.onProgressChanged(binding.webView, 100)
        assertEquals(View.GONE, binding.loadingView.visibility)

        binding.closeButton.performClick()
        waitFor("the web dialog did not close") { fragments.findFragmentByTag("WebDialog") == null }
        screen.destroy()
    }
}
