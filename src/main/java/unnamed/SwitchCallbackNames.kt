package unnamed

import android.app.Dialog
import androidx.compose.runtime.DisposableEffectResult

/*
 * Names SwitchCallback's kinds use for classes the tree holds under other names.
 */

/** Kind 7's profile sheet role and rank display (LiveProfileDialogFactory.newInstance's role and roleMode). */
typealias ProfileDisplayMode = ViewerRole
typealias RankDisplayMode = ProfileRole

/** LiveProfileDialog's companion as kind 7 passes it to LiveProfileDialogFactory. */
val LiveProfileDialog.Companion.FACTORY: LiveProfileDialog.Companion get() = this

/** The event ranking sheet's banner flag (kind 9): the model's combined result. */
val LiveProfileDialogFragment2.ProfileViewModel.hasBanner: BaseModel<Boolean> get() = combinedResult

/**
 * What a dialog's DisposableEffect undoes when it leaves (SwitchCallback kind 25 shows the dialog and
 * answers kind 17): kind 17 dismisses the dialog.
 */
class IndexedDisposable(private val target: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            // SwitchCallback kind 2's effect: its target is released.
            16 -> (target as DisposableTarget).dispose()
            17 -> (target as Dialog).dismiss()
            else -> throw IllegalArgumentException("no disposal of kind $kind")
        }
    }
}

/** Kind 6: the event rank view's binding (LayoutBinding2's variant 11) holds the rank text as its content view. */
val LayoutBinding2.rankText: android.view.View get() = contentView

/** Kind 11: the schedule the edit screen shows, and its start time field. */
val tv.quasalia.android.LiveScheduleEditActivity.schedule: tv.quasalia.service.data.LiveSchedule? get() = getLiveSchedule()
val tv.quasalia.android.databinding.ActivityLiveScheduleEditBinding.startTime get() = startTimeText

/**
 * Kind 26's row reader for the ranking arrays: each user object becomes a MonthRankingUser ranked
 * after the rows already loaded ([startRank] + its index); kind 0 reads "superfan_ranking", kind 1
 * "point_ranking" (the same row form; a point row has no superfan rank, so it reads as NONE).
 */
class RankingUserCollector(
    private val users: ArrayList<tv.quasalia.service.data.fanrank.MonthRankingUser>,
    private val startRank: Int,
    private val kind: Int,
) : (Int, org.json.JSONObject?) -> Unit {
    override fun invoke(index: Int, obj: org.json.JSONObject?) {
        if (obj != null) {
            users.add(tv.quasalia.service.data.fanrank.MonthRankingUser(obj, startRank + index))
        }
    }
}

/** The last kind's lock: kotlinx.coroutines' Mutex, unlocked (owner null) when a waiting lock is cancelled. */
typealias LockHolder = kotlinx.coroutines.sync.Mutex

/** Kind 20: the mirroring service's main-thread handler. */
val tv.quasalia.service.MirroringBroadcastService.handler: android.os.Handler get() = mainHandler

/** Kind 21: the volume panel's maximum, which the progress is read against. */
val tv.quasalia.android.MirroringVolumeControllerFragment.VolumeViewModel.volumeSource get() = maxVolume

/**
 * A two-value callback (kotlin's ifNotNull gives it both values once neither is null); kind 2 is the
 * volume panel's: the volume in percent is the progress over the maximum.
 */
class IndexedBiCallback(private val target: Any?, private val kind: Int) : (Int, Int) -> Unit {
    override fun invoke(progress: Int, max: Int) {
        when (kind) {
            2 -> (target as tv.quasalia.android.MirroringVolumeControllerFragment.VolumeViewModel).volume.value = progress * 100 / max
            else -> throw IllegalArgumentException("IndexedBiCallback kind $kind")
        }
    }
}

/**
 * Kind 23's routing listener (a URL handler's terminatable route, as LiveArchiveRotateCallback for
 * the archive list): a failed route shows the URL handler's error toast and logs the failure; a found
 * route starts its intent.
 */
class ActivityRoutingCallback(private val activity: androidx.fragment.app.FragmentActivity) : tv.quasalia.util.UrlRoutingManager.Listener {
    override fun onFailure(e: Exception?) {
        tv.quasalia.util.showErrorToast(activity, 2131952217)
        logException(e, null)
    }

    override fun onSuccess(from: androidx.fragment.app.FragmentActivity, to: Class<*>, intent: android.content.Intent) {
        from.startActivity(intent)
    }
}

/*
 * Kind 13 (LivegameFragment's observer of the game room view model's uiStateLiveData): the room
 * state under its first names: no room (a blank page) and a loaded room, whose script page loads.
 */
typealias LivegameRunningState = RoomState
typealias LivegameStopped = RoomState.RoomIdle
typealias LivegameRunning = RunningState
val RunningState.info: tv.quasalia.service.data.livegame.GameRoom get() = gameRoom
