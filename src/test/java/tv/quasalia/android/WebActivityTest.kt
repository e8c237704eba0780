package tv.quasalia.android

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.quasalia.util.UrlRoutingManager
import tv.quasalia.widget.QuasaliaWebView

/** A web link ("/p/..." pages) routes to the in-app web page, which loads that URL. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @Test
    fun webLinkOpensThePageWithItsUrl() {
        val url = "https://streaming.example/p/help?lang=en"
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var routed: Intent? = null
        UrlRoutingManager.rotate(from, url, object : UrlRoutingManager.Listener {
            override fun onSuccess(from: FragmentActivity, to: Class<*>, intent: Intent) {
                assertEquals(WebActivity::class.java, to)
                routed = intent
            }

            override fun onFailure(e: Exception?) {
                throw AssertionError("not routed", e)
            }
        })
        assertNotNull(routed)
        val intent = routed!!
        assertEquals(WebActivity::class.java.name, intent.component?.className)
        assertEquals(url, intent.getStringExtra("url"))

        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.findViewById<QuasaliaWebView>(R.id.web_view)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
    }
}
