/*
 * Collects the footprint activity's UI events only while the activity is at least STARTED. A
 * non-zero case calls repeatOnLifecycle, which runs a case-0 instance on each entry to STARTED and
 * cancels it when the activity leaves that state.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import tv.quasalia.android.footprint.FootprintActivity

class FootprintCollectLambda(
    private val activity: FootprintActivity,
    private val caseId: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                activity.viewModel.uiEvents.collect(ActivityStateCollector(activity, 14))
            }
            else -> {
                activity.repeatOnLifecycle(Lifecycle.State.STARTED, FootprintCollectLambda(activity, 0))
            }
        }
    }
}
