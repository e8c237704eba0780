/*
 * Coroutine body for the signup mode selection activity. Kinds 0 and 1 collect the view model's
 * mode flow and event flow into a SignupModeCollector carrying the same kind. Any other kind runs
 * a ModeSelectStartedTask again each time the activity reaches STARTED.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import tv.quasalia.android.SignupVLiveModeSelectActivity
import kotlin.coroutines.Continuation

class SignupModeSelectLambda(
    val activity: SignupVLiveModeSelectActivity,
    continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // viewModel.value is read once when collection begins, and that flow is collected
                // until this coroutine ends.
                val modeFlow = activity.viewModel.value.modeFlow
                modeFlow.collect(SignupModeCollector(activity, kind))
            }

            1 -> {
                val eventFlow = activity.viewModel.value.eventFlow
                eventFlow.collect(SignupModeCollector(activity, kind))
            }

            else -> {
                activity.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    ModeSelectStartedTask(activity, null, 3)
                )
            }
        }
    }
}
