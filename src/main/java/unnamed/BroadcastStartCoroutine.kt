/*
 * Holds the suspend bodies behind three screen actions (starting a broadcast, refreshing a ranking
 * and saving a follow setting) and a class that routes to one of them. startBroadcastFlow measures
 * a device score off the main thread and picks a capture size from it. For live mode it also
 * checks the device's cameras, then launches the activity for the chosen mode and records a
 * first-entry event once. startRankingFlow runs a ranking request on the repository's dispatcher.
 * startChannelFlow chains a follow-setting update with a user fetch, reports the outcome as an
 * event and always clears the sending flag.
 */
package unnamed

import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

import io.repro.android.Repro

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

import tv.quasalia.android.LiveBroadcastActivity
import tv.quasalia.android.R
import tv.quasalia.android.RadioBroadcastActivity
import tv.quasalia.android.broadcast.avatar.AvatarBroadcastActivity
import tv.quasalia.media.broadcast.LiveBroadcaster
import tv.quasalia.service.data.TieredRankingSwitches

internal suspend fun startBroadcastFlow(request: BroadcastLaunchRequest, useLiveCommerce: Boolean) {
    val holder = IntHolder()
    // measureDeviceScore runs on the Default dispatcher and writes the score into holder, which is
    // read only after withContext returns.
    withContext(Dispatchers.Default) { measureDeviceScore(holder) }
    // A score above 120 selects the larger capture size.
    val highPerformance = holder.value > 120
    val activity = request.activity
    // Clears any progress shown so far before a branch shows its own.
    activity.dismissProgress()
    when (request.mode) {
        LiveBroadcaster.MODE.AVATAR -> {
            val intent = Intent(activity, AvatarBroadcastActivity::class.java)
            intent.putExtra("use_live_commerce", useLiveCommerce)
            activity.startActivity(intent)
        }

        LiveBroadcaster.MODE.LIVE -> {
            val str = activity.getString(R.string.getting_parameters)
            activity.showProgress(str, true)
            // A null size means no capture size could be prepared, so the camera alert is shown
            // instead of launching.
            val q = BroadcastVideoConfig.preferredSize(highPerformance)
            if (q == null) {
                activity.dismissProgress()
                activity.showAlert(null, activity.getString(R.string.entrance_cant_prepare_camera), 0, null)
            } else {
                val first = q.width
                val second = q.height
                val cameraManager = activity.getSystemService("camera") as CameraManager
                val cameraIdList = cameraManager.cameraIdList
                val arrayList = ArrayList<Int?>(cameraIdList.size)
                // LENS_FACING is 0 for front and 1 for back. A camera without the value adds null,
                // which containsAll ignores. For example, facings [1, 2] lack 0, so the
                // ambiguous-camera alert is shown.
                for (id in cameraIdList) {
                    val cameraCharacteristics = cameraManager.getCameraCharacteristics(id)
                    arrayList.add(cameraCharacteristics.get(CameraCharacteristics.LENS_FACING))
                }
                // Both a front and a back camera are required.
                if (!arrayList.containsAll(listOf(0, 1))) {
                    activity.dismissProgress()
                    activity.showAlert(null, activity.getString(R.string.entrance_ambiguous_camera), 0, null)
                } else {
                    val intent2 = Intent(activity, LiveBroadcastActivity::class.java)
                    intent2.putExtra("height", second)
                    intent2.putExtra("width", first)
                    intent2.putExtra("use_live_commerce", useLiveCommerce)
                    activity.startActivity(intent2)
                    activity.dismissProgress()
                }
            }
        }

        LiveBroadcaster.MODE.RADIO -> {
            val str2 = activity.getString(R.string.getting_parameters)
            activity.showProgress(str2, true)
            val q2 = BroadcastVideoConfig.preferredSize(highPerformance)
            if (q2 == null) {
                activity.showAlert(null, activity.getString(R.string.entrance_cant_prepare_camera), 0, null)
            } else {
                val first2 = q2.width
                val second2 = q2.height
                val intent3 = Intent(activity, RadioBroadcastActivity::class.java)
                intent3.putExtra("width", first2)
                intent3.putExtra("height", second2)
                intent3.putExtra("use_live_commerce", useLiveCommerce)
                activity.startActivity(intent3)
                activity.dismissProgress()
            }
        }

        // Mirroring launches nothing and returns early, so it also skips the first-entry tracking
        // below.
        LiveBroadcaster.MODE.MIRRORING -> return
    }
    val prefs = AppPreferences(activity)
    // The flag is cleared before tracking, so later calls skip the event until the flag is set
    // true again.
    if (prefs.getFirstTimeLiveBroadcastEntered()) {
        prefs.setFirstTimeLiveBroadcastEntered(false)
        Repro.track("\u914d\u4fe1\u6e96\u5099\u753b\u9762\u306b\u5165\u3063\u305f", emptyMap())
    }
}

internal suspend fun startRankingFlow(owner: RankingRequest, switches: TieredRankingSwitches, enabled: Boolean) {
    val liveEvent = owner.liveEvent
    // Movies and All have their own request types; every other switch becomes a group request
    // keyed by its streamerRankGroup.
    val req: RankRequest = when (switches) {
        TieredRankingSwitches.Movies -> MovieUsers(liveEvent.id)
        TieredRankingSwitches.All -> AllRankRequest(liveEvent.id)
        else -> GroupRankRequest(liveEvent.id, switches.streamerRankGroup)
    }
    val repository = owner.repository
    withContext(repository.dispatcher) { repository.updateRanking(req, enabled) }
    // The job reference is cleared only after updateRanking returns normally.
    owner.rankingJob = null
}

internal suspend fun startChannelFlow(holder: ChannelFlowHolder, enabled: Boolean) {
    try {
        // A failed setting update skips getFollowUsers and carries its error into the second fold.
        val result = holder.primary.updateFollowSetting(enabled).fold(
            onSuccess = { holder.secondary.getFollowUsers() },
            onFailure = { Result.failure(it) },
        )
        // Success sends the fetched users for navigation; any failure sends LoadErrorEvent, whose
        // message is null unless the error is an ApiException.
        result.fold(
            onSuccess = { users -> holder.events.send(NavigateToFollowUserSelect(users)) },
            onFailure = { error ->
                val message = (error as? ApiException)?.errorMessage()?.localizedMessage
                holder.events.send(LoadErrorEvent(message))
            },
        )
    } finally {
        // Runs on success, failure and cancellation, so sent is reset in every case; the state
        // must be a ChannelUiState or the cast throws.
        holder.state.update { (it as ChannelUiState).copy(sent = false) }
    }
}

/**
 * The block its callers launch: BroadcastStartCoroutine(kind, receiver, completion, enabled). Kind 2
 * (ActionAdapter kind 12, the follow setting's confirm) saves the setting through [startChannelFlow].
 */
class BroadcastStartCoroutine(
    private val kind: Int,
    private val receiver: Any?,
    completion: Any?,
    private val enabled: Boolean,
) : suspend (Any?) -> Unit {
    /**
     * Any kind other than 2 throws IllegalStateException naming the kind.
     */
    override suspend fun invoke(scope: Any?) = when (kind) {
        2 -> startChannelFlow(receiver as ChannelFlowHolder, enabled)
        else -> throw IllegalStateException("BroadcastStartCoroutine kind $kind")
    }
}
