/*
 * Matches when xvb.n0 accepts the scheme for "http" and xvb.g0 accepts the host for
 * "livestream.example", but not when the host is support.livestream.example in any letter case.
 * handle passes the result of UrlRoutingManager.findTerminatable to callbacks.onTerminatable and
 * returns true, or returns false when nothing is found.
 */
package tv.quasalia.util

import android.net.Uri
import unnamed.xvb

internal data object HttpQuasalia : UrlHandlerStrategy {
    override fun match(uri: Uri): Boolean =
        uri.scheme?.let { xvb.n0(it, "http", false) } == true &&
                uri.host?.let { xvb.g0(it, "livestream.example", true) } == true &&
                uri.host?.equals("support.livestream.example", ignoreCase = true) == false

    override fun handle(uri: Uri, callbacks: UrlHandlerCallback): Boolean {
        return UrlRoutingManager.findTerminatable(uri)?.let {
            callbacks.onTerminatable(it)
            true
        } ?: false
    }
}
