/*
 * Links a route's result to a Listener. A successful intent is stamped with the link and passed
 * on, while a failure is reported both to the listener and to UrlRoutingManager.
 */
package tv.quasalia.util

import android.content.Intent
import androidx.fragment.app.FragmentActivity

internal class RoutingCallback(private val scheme: UrlRoutingManager.Scheme,
                               private val listener: UrlRoutingManager.Listener,
                               private val from: FragmentActivity,
                               private val to: Class<*>) : UrlRoutingManager.Hoppable.Callback {

    override fun onSuccess(intent: Intent?) {
        // A null intent is dropped, and neither listener method is called.
        intent?.apply {
            data = this@RoutingCallback.scheme.source
            action = Intent.ACTION_VIEW

            putExtra("timeStamp", System.currentTimeMillis())

            listener.onSuccess(from, to, this)
        }
    }

    override fun onFailure(e: Exception?) {
        listener.onFailure(e)

        // A null cause still yields a message, so the report always carries text along with the
        // origin class, target class and link.
        val exception = UrlRoutingManager.RoutingException(e?.toString() ?: "exception is null", from.javaClass, to, scheme.source.toString())
        UrlRoutingManager.notifyFailure(exception)
    }
}
