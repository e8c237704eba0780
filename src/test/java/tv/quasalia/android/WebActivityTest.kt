package tv.quasalia.android

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.quasalia.testing.route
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
}
