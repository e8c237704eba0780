/*
 * Suspend job that ignores its scope and calls EntranceActivity.prepareEntrance with the held
 * activity.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import tv.quasalia.android.EntranceActivity

class EntranceStartupJob(
    val activity: EntranceActivity,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        EntranceActivity.prepareEntrance(activity)
    }
}
