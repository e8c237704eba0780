package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.quasalia.android.LiveActivitySub

/**
 * LiveActivityCollectorCoroutine's block while the viewer is STARTED (its kinds other than 0 and 1;
 * in no file of the tree): the coordinator's screen state goes to the viewer through the class's two
 * collections, the orientation lock (kind 0) and the video layout (kind 1), both cancelled on stop.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun StartedStateBlock(
    viewModel: RewardedAdsCoordinator,
    activity: LiveActivitySub,
    continuation: Continuation<*>?,
    kind: Int,
): suspend CoroutineScope.() -> Unit = {
    launch { LiveActivityCollectorCoroutine(0, viewModel, activity).run() }
    launch { LiveActivityCollectorCoroutine(1, viewModel, activity).run() }
}
