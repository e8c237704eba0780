/*
 * match needs xvb.n0 to be true for the scheme with "http" and xvb.g0 to be true for the host with
 * "parentco.example"; handle always returns false.
 */
package tv.quasalia.util

import android.net.Uri
import unnamed.xvb

internal data object HttpDonuts : UrlHandlerStrategy {
    override fun match(uri: Uri): Boolean =
        uri.scheme?.let { xvb.n0(it, "http", false) } == true &&
            uri.host?.let { xvb.g0(it, "parentco.example", true) } == true

    override fun handle(uri: Uri, callbacks: UrlHandlerCallback): Boolean = false
}
