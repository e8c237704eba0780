package tv.quasalia.android

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.quasalia.android.common.ActionHeaderView
import tv.quasalia.testing.route
import tv.quasalia.testing.waitFor
import tv.quasalia.widget.QuasaliaWebView

/** A web link ("/p/..." pages) routes to the in-app web page, which loads that URL. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @Test
    fun webLinkOpensThePageWithItsUrl() {
        val url = "https://streaming.example/p/help?lang=en"
        val intent = route(url)
        assertEquals(WebActivity::class.java.name, intent.component?.className)
        assertEquals(url, intent.getStringExtra("url"))

        val screen = Robolectric.buildActivity(WebActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = screen.get()
        val webView = activity.findViewById<QuasaliaWebView>(R.id.web_view)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        screen.destroy()
    }

    @Test
    fun pageTitleAndLoadShowInTheScreenAndBackGoesBackInThePage() {
        val screen = Robolectric.buildActivity(WebActivity::class.java, route("https://streaming.example/p/help")).setup()
        val activity = screen.get()
        val webView = activity.findViewById<QuasaliaWebView>(R.id.web_view)!!
        val spinner = activity.findViewById<View>(R.id.progress_bar)!!
        // The page listener the screen registered: the spinner shows from the load until the page is done,
        // and the page's title becomes the header's.
        assertEquals(View.VISIBLE, spinner.visibility)
        webView.webChromeClient!!.onReceivedTitle(webView, "Help")
        webView.webChromeClient!!.onProgressChanged(webView, 100)
        assertEquals("Help", activity.findViewById<ActionHeaderView>(R.id.action_header_view)!!.headerTitle)
        assertEquals(View.GONE, spinner.visibility)

        shadowOf(webView).pushEntryToHistory("https://streaming.example/p/help")
        shadowOf(webView).pushEntryToHistory("https://streaming.example/p/faq")
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(activity.isFinishing)
        screen.destroy()
    }

    @Test
    fun appLinkOnThePageOpensItsScreen() {
        val screen = Robolectric.buildActivity(WebActivity::class.java, route("https://streaming.example/p/help")).setup()
        val activity = screen.get()
        val webView = activity.findViewById<QuasaliaWebView>(R.id.web_view)!!
        val link = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("exampleapp://notifications")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The page's link is the app's: the web view does not load it, the app routes it.
        assertTrue(webView.webViewClient.shouldOverrideUrlLoading(webView, link))
        waitFor("the link's screen was not started") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(NotificationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        screen.destroy()
    }
}
