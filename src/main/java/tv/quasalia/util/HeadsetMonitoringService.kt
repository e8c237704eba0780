/*
 * Turns two signs of lost audio output into one app broadcast, "intentHeadsetDisconnected" with
 * headsetDisconnected set to true. The first is a wired headset unplug seen through
 * ACTION_HEADSET_PLUG. The second is the removal of a media route that matches a live-audio
 * selector. onCreate registers both listeners, and onDestroy removes both and cuts the binder's
 * link to the service, so clients bound through the binder no longer reach a destroyed instance.
 */
package tv.quasalia.util

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import androidx.mediarouter.media.MediaRouteSelector as k58
import androidx.mediarouter.media.MediaRouter.Callback as l58
import androidx.mediarouter.media.MediaRouter.RouteInfo as r58
import androidx.mediarouter.media.MediaRouter as t58

class HeadsetMonitoringService : Service() {
    private var mediaRouter: t58? = null
    private var mediaRouteSelector: k58? = null
    /**
     * Created along with the service, holding a reference back to it, and set to null in
     * onDestroy, after which onBind returns null.
     */
    private var binder: HeadsetMonitoringServiceBinder? = HeadsetMonitoringServiceBinder(this)

    private val broadcastReceiverWiredHeadset = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A state of 0 means unplugged. A null intent compares null to 0 and sends nothing. The sticky
            // broadcast replayed on registration is the current state, not an unplug, and sends nothing.
            if (!isInitialStickyBroadcast && intent?.getIntExtra("state", 0) == 0) {
                notifyDisconnected()
            }
        }
    }

    private val mediaRouterCallback = object : l58() {
        override fun onRouteRemoved(router: t58, route: r58) {
            notifyDisconnected()
        }
    }

    private fun notifyDisconnected() {
        sendBroadcast(Intent("intentHeadsetDisconnected").putExtra("headsetDisconnected", true))
    }

    override fun onBind(intent: Intent?): IBinder? = binder

    override fun onCreate() {
        // From API 34 the receiver is registered with an explicit RECEIVER_EXPORTED flag; earlier
        // releases use the overload without flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(
                broadcastReceiverWiredHeadset,
                IntentFilter(AudioManager.ACTION_HEADSET_PLUG),
                RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(
                broadcastReceiverWiredHeadset,
                IntentFilter(AudioManager.ACTION_HEADSET_PLUG)
            )
        }

        mediaRouter = t58.getInstance(this)

        val categories = arrayListOf<String>()
        if (!categories.contains("android.media.intent.category.LIVE_AUDIO")) {
            categories += "android.media.intent.category.LIVE_AUDIO"
        }

        val bundle = Bundle()
        // The selector is built from this Bundle, so the callback hears only about routes in the
        // live-audio category.
        bundle.putStringArrayList("controlCategories", categories)
        mediaRouteSelector = k58.fromBundle(bundle)
        mediaRouter?.addCallback(mediaRouteSelector!!, mediaRouterCallback, 0)
        super.onCreate()
    }

    override fun onDestroy() {
        unregisterReceiver(broadcastReceiverWiredHeadset)
        mediaRouter?.removeCallback(mediaRouterCallback)
        // Clearing the field lets a client that still holds the binder see null instead of the
        // destroyed service.
        binder?.service = null
        binder = null
        super.onDestroy()
    }
}
