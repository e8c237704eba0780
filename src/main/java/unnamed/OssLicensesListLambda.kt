/*
 * Mode 0 collects the licenses view model's state flow into a ScreenEventCollector for the
 * activity. Any other mode wraps a mode-0 instance in repeatOnLifecycle, so collection runs only
 * while the activity is at least started.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import tv.quasalia.android.osslicense.OssLicensesListActivity

class OssLicensesListLambda(
    private val activity: OssLicensesListActivity,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                val state = (activity.viewModel.value as OssLicensesViewModel).state
                // collect suspends until the surrounding coroutine is cancelled.
                state.flow.collect(ScreenEventCollector(activity, 12))
            }
            // Restarts the collection every time the activity reaches the started state.
            else -> activity.repeatOnLifecycle(Lifecycle.State.STARTED, OssLicensesListLambda(activity, 0))
        }
    }
}
