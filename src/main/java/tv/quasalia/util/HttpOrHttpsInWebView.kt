/*
 * Matches on the scheme alone, through xvb.n0 with "http"; handle always returns false and acts on
 * nothing.
 */
package tv.quasalia.util

import android.net.Uri
import unnamed.xvb

internal data object HttpOrHttpsInWebView : UrlHandlerStrategy {
    override fun match(uri: Uri): Boolean =
        uri.scheme?.let { xvb.n0(it, "http", false) } == true

    override fun handle(uri: Uri, callbacks: UrlHandlerCallback): Boolean = false
}
