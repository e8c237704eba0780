package unnamed

import android.app.Activity
import android.content.Intent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Started by the splash screen: opens the hub with the launch request that the splash received
 * and finishes the splash, so that Back leaves the app from the hub.
 */
class EntranceLaunchCoroutine(
    private val activity: Activity,
    private val intent: Intent,
    completion: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.startActivity(intent)
        activity.finish()
    }
}
