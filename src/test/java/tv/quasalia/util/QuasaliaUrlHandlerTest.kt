package tv.quasalia.util

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.quasalia.android.UserActivity

/** What a page's links do (QuasaliaUrlHandler and its strategies, used by the app's web views): routed in the app, handed to another app, or kept. */
@RunWith(RobolectricTestRunner::class)
class QuasaliaUrlHandlerTest {
    private class Recorder(keepInWebView: Boolean) : QuasaliaUrlHandler(keepInWebView) {
        val seen = mutableListOf<String>()
        override fun onTerminatable(terminatable: UrlRoutingManager.Terminatable) {
            seen += "route:" + terminatable.activityClass.simpleName
        }

        override fun onIntent(intent: Intent) {
            seen += intent.action + ":" + intent.data
        }

        override fun onDenied() {
            seen += "denied"
        }
    }

    private fun handle(url: String, keepInWebView: Boolean = false): Pair<Boolean, List<String>> =
        Recorder(keepInWebView).let { it.handleUrl(Uri.parse(url)) to it.seen }

    @Test
    fun appLinksAreRoutedAndOtherLinksGoToOtherApps() {
        assertEquals(true to listOf("route:" + UserActivity::class.java.simpleName), handle("https://livestream.example/u/9"))
        assertEquals(true to listOf("route:" + UserActivity::class.java.simpleName), handle("exampleapp://u/9"))
        // The support site is not the app's: it opens outside.
        assertEquals(true to listOf("android.intent.action.VIEW:https://support.livestream.example/faq"), handle("https://support.livestream.example/faq"))
        // An app link with no route is not taken.
        assertEquals(false to emptyList<String>(), handle("https://livestream.example/nowhere"))
        assertEquals(false to emptyList<String>(), handle("https://parentco.example/about"))
        assertEquals(true to listOf("android.intent.action.SENDTO:mailto:help@example.com"), handle("mailto:help@example.com"))
        assertEquals(true to listOf("android.intent.action.VIEW:https://other.example/"), handle("https://other.example/"))
    }

    @Test
    fun insideAWebViewWebLinksLoadThereAndOthersAreHeld() {
        assertFalse(handle("https://other.example/", keepInWebView = true).first)
        assertEquals(true to emptyList<String>(), handle("mailto:help@example.com", keepInWebView = true))
        assertTrue(handle("market://details?id=x", keepInWebView = true).first)
    }
}
