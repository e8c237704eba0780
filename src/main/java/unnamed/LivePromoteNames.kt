package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject
import tv.quasalia.broadcastreceiver.ShareSheetBroadcastReceiver
import tv.quasalia.util.isActive
import tv.quasalia.util.isAlive
import tv.quasalia.util.showNetworkErrorToast

/*
 * Names of LivePromoteFragment (the broadcaster's promote dialog: share the live, claim the live
 * promote bonus) that no file holds, written from that fragment's calls.
 */

/** The promote dialog's saved state: the view model's SavedStateHandle. */
typealias SavedStateStore = SavedStateHandle

/** A flow of the saved value under [key], starting at [initial] while none is saved. */
fun <T> SavedStateHandle.stateFlow(initial: T, key: String): StateFlow<T> = getStateFlow(key, initial)

/** Saves [value] under [key]; the flows of that key emit it. */
fun <T> SavedStateHandle.set(value: T, key: String) = set(key, value)

fun <T> mutableLiveDataOf(value: T): MutableLiveData<T> = MutableLiveData(value)

/** The broadcast screen's view model, which the promote dialog shares with its activity. */
typealias LiveStreamViewModel = LiveBroadcastViewModel

/** The promote bonus's availability event (posted by PromoteAvailabilityCallback, ApiResponseCallback kind 0). */
typealias BonusAvailableEvent = LivePromoteAvailability

/** The promote dialog's buttons: kind 0 shares the live through the share sheet, 1 claims the promote bonus. */
class LivePromoteClickListener(private val fragment: LivePromoteFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = view.context
        when (kind) {
            0 -> {
                // The live's title and link; the app picked in the sheet is reported to
                // ShareSheetBroadcastReceiver, whose flow the dialog collects (FragmentLaunchBlock kind 4).
                val url = "https://streaming.example/u/${fragment.host.id}/live"
                val text = listOfNotNull(fragment.liveTitle, url).joinToString(" ")
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                val picked = PendingIntent.getBroadcast(context, 0, Intent(context, ShareSheetBroadcastReceiver::class.java),
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
                fragment.launcher.launch(Intent.createChooser(send, null, picked.intentSender))
            }
            else -> claimPromoteBonus(fragment, context)
        }
    }
}

/** Claims the live promote bonus that the dialog holds (the request goes to /v3/bonus/live/promote). */
fun claimPromoteBonus(fragment: LivePromoteFragment, context: Context) {
    val bonus = fragment.viewModel.bonus.value ?: return
    bonus.loadWithDelay(fragment, object : BonusCallback {
        override fun onSuccess(result: Any?) {
            // A claimed bonus can't be claimed again.
            fragment.viewModel.isBonusAvailable.value = false
            fragment.viewModel.stateStore.set(null as tv.quasalia.service.bonus.Bonus.LivePromote?, "bonus")
        }

        override fun onError(error: ApiError?) = showNetworkErrorToast(context, error)
    }, 0L)
}

/** The promote dialog's share-sheet result (kind 18): back from the sheet, the dialog closes. */
class ActivityResultHandler(private val fragment: LivePromoteFragment, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (fragment.isAlive && fragment.activity?.isActive == true) {
            fragment.dismissAllowingStateLoss()
        }
    }
}

/** The promote dialog's launch block (kind 4): each app picked in its share sheet claims the bonus the dialog holds. */
class FragmentLaunchBlock(private val fragment: LivePromoteFragment, completion: kotlin.coroutines.Continuation<*>?, private val kind: Int) :
        suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ShareSheetBroadcastReceiver.shareEventFlow.collect {
            val context = fragment.context ?: return@collect
            claimPromoteBonus(fragment, context)
        }
    }
}

/** The promote dialog's "don't save the screenshot" switch (kind 8): stored in the app's preferences. */
class ViewCallback(private val fragment: LivePromoteFragment, private val kind: Int) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        val activity = fragment.activity ?: return
        if (fragment.isAlive && activity.isActive && value != null) {
            AppPreferences.getInstance(activity).prefs.edit().putBoolean("omit_save_screenshot", value).apply()
        }
    }
}
