/*
 * Fallback URL strategy that matches every Uri and passes a VIEW intent for it to the callbacks.
 */
package tv.quasalia.util

import android.content.Intent
import android.net.Uri

internal data object LaunchAll: UrlHandlerStrategy {
    override fun match(uri: Uri): Boolean = true
    override fun handle(uri: Uri, callbacks: UrlHandlerCallback): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        callbacks.onIntent(intent)
        return true
    }
}
