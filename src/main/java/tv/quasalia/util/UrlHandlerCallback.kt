/*
 * Declares a callback whose three event hooks all fall back to onDenied unless overridden.
 */
package tv.quasalia.util

import android.content.Intent

interface UrlHandlerCallback {
    fun onTerminatable(terminatable: UrlRoutingManager.Terminatable) = onDenied()
    fun onIntent(intent: Intent) = onDenied()
    fun onCloseRequest() = onDenied()
    fun onDenied()
}
