package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Kind 2: what the result screen loads when it opens: the viewer ranking and the point total, side by side (GUESS: the view model's two fetches, which nothing else starts). */
@Suppress("UNUSED_PARAMETER")
fun BroadcastFinishedTask(viewModel: BroadcastFinishedViewModel, continuation: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    launch { viewModel.fetchViewerRanking() }
    launch { viewModel.fetchTotalPoint() }
}
