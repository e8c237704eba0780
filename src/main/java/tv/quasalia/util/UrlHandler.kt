package tv.quasalia.util

import android.net.Uri

/**
 * Decides what happens to a URL that a page opens: true when the handler took it, so the web view does not load it.
 * A handler answers one of the two forms (the live profile sheet's handlers the other, with the link's data); each
 * form asks the other.
 */
interface UrlHandler {
    fun handleUrl(url: Uri): Boolean = onUrlSelected(url.toString(), null)

    fun onUrlSelected(url: String, data: Any?): Boolean = handleUrl(Uri.parse(url))
}
