package tv.quasalia.util

import android.net.Uri

abstract class QuasaliaUrlHandler(keepInWebView: Boolean = false) : UrlHandler, UrlHandlerCallback {
    private val strategies = if (keepInWebView) {
        listOf(HttpOrHttpsInWebView, SchemeQuasalia, StopAll)
    } else {
        listOf(HttpQuasalia, HttpDonuts, SchemeQuasalia, SchemeMailTo, LaunchAll)
    }

    override fun handleUrl(url: Uri): Boolean {
        // The first matching strategy wins, so list order sets priority; with no match this
        // returns false.
        val strategy = strategies.firstOrNull { it.match(url) } ?: return false

        return strategy.handle(url, this)
    }
}
