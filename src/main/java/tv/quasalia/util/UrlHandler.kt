package tv.quasalia.util

import android.net.Uri

/** Decides what happens to a URL that a page opens: true when the handler took it, so the web view does not load it. */
interface UrlHandler {
    fun handleUrl(url: Uri): Boolean
}
