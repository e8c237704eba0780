package tv.quasalia.util

import android.content.Intent
import android.net.Uri

/**
 * One way of treating a URL that a page opens (QuasaliaUrlHandler tries its strategies in order): match
 * picks the URLs it takes, handle answers whether the URL was taken (so the web view does not load it).
 */
interface UrlHandlerStrategy {
    fun match(uri: Uri): Boolean

    fun handle(uri: Uri, callbacks: UrlHandlerCallback): Boolean
}

/** The app's own scheme (exampleapp://..., the one UrlRoutingManager parses): routed as HttpQuasalia routes the app's web links (GUESS: same handling). */
internal data object SchemeQuasalia : UrlHandlerStrategy {
    override fun match(uri: Uri): Boolean = uri.scheme.equals("exampleapp", ignoreCase = true)

    override fun handle(uri: Uri, callbacks: UrlHandlerCallback): Boolean =
        UrlRoutingManager.findTerminatable(uri)?.let {
            callbacks.onTerminatable(it)
            true
        } ?: false
}

/** A mail link: handed to a mail app as an ACTION_SENDTO intent. */
internal data object SchemeMailTo : UrlHandlerStrategy {
    override fun match(uri: Uri): Boolean = uri.scheme.equals("mailto", ignoreCase = true)

    override fun handle(uri: Uri, callbacks: UrlHandlerCallback): Boolean {
        callbacks.onIntent(Intent(Intent.ACTION_SENDTO, uri))
        return true
    }
}

/** The web view's last strategy: every other URL is taken and goes nowhere (the page stays). */
internal data object StopAll : UrlHandlerStrategy {
    override fun match(uri: Uri): Boolean = true

    override fun handle(uri: Uri, callbacks: UrlHandlerCallback): Boolean = true
}
