package tv.quasalia.testing

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import tv.quasalia.util.UrlRoutingManager

/** Where the app's link router sends [url] from a screen: the intent it hands on (waits for it). */
fun route(url: String): Intent {
    val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    var routed: Intent? = null
    UrlRoutingManager.rotate(from, url, object : UrlRoutingManager.Listener {
        override fun onSuccess(from: FragmentActivity, to: Class<*>, intent: Intent) {
            routed = intent
        }

        override fun onFailure(e: Exception?) {
            throw AssertionError("not routed", e)
        }
    })
    waitFor("the link was not routed") { routed != null }
    return routed!!
}
