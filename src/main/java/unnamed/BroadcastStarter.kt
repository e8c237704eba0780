package unnamed

import androidx.fragment.app.FragmentActivity
import org.json.JSONObject
import tv.quasalia.media.broadcast.LiveBroadcaster
import tv.quasalia.util.MediaCodecUtils

/**
 * The hub's start check before a live or radio broadcast (EntranceActivity.startBroadcast), as
 * BroadcastSelectActivity.startIfSupported checks it: a device whose encoder has no width close to
 * 854x480 is refused at once (onBlocked), otherwise the server is asked whether the user may go on
 * air now (GET /v2/live/available, the check the hub's mirroring start makes too); its error goes to
 * onError, its answer to onReady. This version's check gives no private-room or two-shot setting,
 * so onReady gets false for both.
 */
object BroadcastStarter {

    interface Callback {
        fun onBlocked()

        fun onError(error: ApiError?, msg: String?)

        fun onReady(isPrivateRoom: Boolean, isTwoShot: Boolean)
    }

    @JvmStatic
    fun start(activity: FragmentActivity, mode: LiveBroadcaster.MODE, callback: Callback) {
        if (MediaCodecUtils.getSupportedClosestWidth(854, 480) == -1) {
            callback.onBlocked()
            return
        }
        BonusApi(activity).checkMirroringAvailable(object : BonusListener<JSONObject> {
            override fun onSuccess(result: JSONObject) {
                callback.onReady(false, false)
            }

            override fun onError(error: ApiError?) {
                callback.onError(error, null)
            }
        })
    }
}
