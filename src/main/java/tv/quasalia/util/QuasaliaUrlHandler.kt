package tv.quasalia.util

import android.net.Uri

abstract class QuasaliaUrlHandler(keepInWebView: Boolean = false) : UrlHandler, UrlHandlerCallback {
    /** The compiled default-argument form (WebViewUrlHandler's super call): bit 1 of defaults set = keepInWebView left at false. */
    constructor(keepInWebView: Boolean, defaults: Int, marker: Any?) : this(keepInWebView && defaults and 1 == 0)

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
