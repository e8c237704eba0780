package tv.quasalia.android

import android.app.Activity
import android.content.Intent
import tv.quasalia.media.broadcast.LiveBroadcaster
import unnamed.start

/**
 * Written from its caller (BroadcastSelectActivity; in no file of the tree): opens the broadcast screen of
 * the chosen mode, as the hub opens them after its start check (a room neither private nor two-shot). The
 * live screen is started by name until LiveBroadcastActivity compiles. No screen of the tree reads the GPU flag.
 */
object LiveStarter {
    fun start(activity: Activity, mode: LiveBroadcaster.MODE, highSpecGpu: Boolean) {
        if (mode == LiveBroadcaster.MODE.LIVE) {
            activity.startActivity(Intent().setClassName(activity, "tv.quasalia.android.LiveBroadcastActivity").putExtra("isPrivateRoom", false).putExtra("isTwoShot", false))
        } else {
            RadioBroadcastActivity.start(activity, false, false)
        }
    }
}
