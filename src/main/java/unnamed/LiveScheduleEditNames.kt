package unnamed

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import okhttp3.FormBody
import tv.quasalia.android.LiveScheduleEditActivity
import tv.quasalia.android.R
import tv.quasalia.service.data.LiveSchedule
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.NumberUtils
import tv.quasalia.util.dp
import tv.quasalia.util.showSuccessToast

/*
 * The live schedule edit screen's names (LiveScheduleEditActivity). Written from their callers (in no
 * file of the tree) in their plainest working form: the merged kinds the activity names (SwitchCallback
 * 10, PollingTask 3, TaggedInvoker 12, RefreshCallback 5, EditResultCallback 0) are written for this
 * screen only and the activity imports them under those names. The confirmation's buttons are
 * LiveScheduleClickListener (ordinal 0 create: request 1, 1 delete: request 0, 2 update: request 2), its
 * observers LiveScheduleEditObserver and ObserverCallback kind 6. The request paths are in no file of the tree (GUESS):
 * POST /v4/live_schedule, /v4/live_schedule/{id}, /v4/live_schedule/{id}/delete, start in seconds.
 * The start time's row opens LiveScheduleBottomSheet (kind 0 of LiveScheduleEditClickListener); the
 * sheet's names are in LiveScheduleSheetNames.kt.
 */

/** What the confirmation does; the order is LiveScheduleClickListener's ordinals. */
enum class ScheduleAction { CREATE, DELETE, UPDATE }

typealias ScheduleConfirmListener = ScheduleAction

/** PollingTask kind 3: the delete button's frame (its colour GUESS: grey stroke, same corners). */
class ScheduleDeleteFrame(private val kind: Int) : (BgModel) -> Any? {
    override fun invoke(background: BgModel): Any? {
        background.stroke(2.dp, -7829368)
        background.cornerRadius = 22.dp
        return Unit
    }
}

/** RefreshCallback kind 5: the title typed goes into the schedule being edited. */
class ScheduleTitleWatcher(private val activity: LiveScheduleEditActivity, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.getLiveSchedule()?.title = s?.toString() ?: ""
    }
}

/** EditResultCallback kind 0: nothing in the tree launches through the screen's resultLauncher. */
class ScheduleEditResultCallback(private val activity: LiveScheduleEditActivity, private val kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {}
}

/** The schedule the intent doesn't hold (a new one): id and start -1, no title. */
class ScheduleDefault(private val activity: LiveScheduleEditActivity) {
    val defaultValue: LiveSchedule by lazy { LiveSchedule(user = tv.quasalia.service.data.User(-1)) }
}

/**
 * Asks to create, update or delete [liveSchedule]. Its buttons are LiveScheduleClickListener's: kind 0
 * (cancel) dismisses it, kind 1 (OK) runs the request and leaves it open until the screen closes.
 * Both are kept in the arguments (as LiveScheduleBottomSheet's), so a dialog restored after a configuration change has them.
 */
class LiveScheduleConfirmFragment : tv.quasalia.android.BaseDialogFragment() {
    var type: ScheduleConfirmListener by FragmentArgumentDelegate()
    var liveSchedule: LiveSchedule by FragmentArgumentDelegate()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val question = when (type) {
            ScheduleAction.DELETE -> R.string.live_schedule_confirm_delete
            else -> R.string.live_schedule_confirm_save
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(liveSchedule.title)
            .setMessage(NumberUtils.formatLiveScheduleWithTilde(liveSchedule.start) + "\n" + getString(question))
            .setPositiveButton(R.string.general_button_ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    override fun onStart() {
        super.onStart()
        (dialog as? AlertDialog)?.run {
            getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(LiveScheduleClickListener(this@LiveScheduleConfirmFragment, 1))
            getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(LiveScheduleClickListener(this@LiveScheduleConfirmFragment, 0))
        }
    }

    companion object
}

/** ObserverCallback kind 6: a created schedule is saved, as LiveScheduleEditObserver kind 1 says of an updated one. */
internal fun scheduleCreated(activity: LiveScheduleEditActivity) {
    showSuccessToast(activity, R.string.live_schedule_saved)
    activity.setResult(-1)
    activity.finish()
}

/** The schedule's request by LiveScheduleClickListener's codes: 1 create (no id yet), 2 update its title and start, 0 delete it. */
class LiveScheduleAction(
    private val schedule: LiveSchedule,
    private val observer: DelayedLifecycleObserver,
    private val kind: Int,
) : (ApiClient2) -> Unit {
    override fun invoke(client: ApiClient2) {
        val form = FormBody.Builder().add("title", schedule.title).add("start", (schedule.start / 1000).toString()).build()
        val path = when (kind) {
            1 -> "/v4/live_schedule"
            2 -> "/v4/live_schedule/${schedule.id}"
            else -> "/v4/live_schedule/${schedule.id}/delete"
        }
        client.post(ApiClient2.buildApiUrl(path), form, observer.updateRunnable)
    }
}
