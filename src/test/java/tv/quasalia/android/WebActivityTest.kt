package tv.quasalia.android

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.findViewById<QuasaliaWebView>(R.id.web_view)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun appLinkOnThePageOpensItsScreen() {
        val activity = Robolectric.buildActivity(WebActivity::class.java, route("https://streaming.example/p/help")).setup().get()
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
    }
}
