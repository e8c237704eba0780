package tv.quasalia.android

import android.app.Activity
import tv.quasalia.media.broadcast.LiveBroadcaster
import unnamed.start

/**
 * Written from its caller (BroadcastSelectActivity; in no file of the tree): opens the broadcast screen of
 * the chosen mode, as the hub opens them after its start check (a room neither private nor two-shot). No screen of the tree reads the GPU flag.
 */
object LiveStarter {
    fun start(activity: Activity, mode: LiveBroadcaster.MODE, highSpecGpu: Boolean) {
        if (mode == LiveBroadcaster.MODE.LIVE) {
            LiveBroadcastActivity.start(activity, false, false)
        } else {
            RadioBroadcastActivity.start(activity, false, false)
        }
    }
}
