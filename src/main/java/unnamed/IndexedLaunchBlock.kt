package unnamed

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/**
 * A tab's tap, launched by DeferredLaunchAction (kind 2) once the tab is selected: the pager
 * scrolls to the tab's page, animated.
 */
class IndexedLaunchBlock(
    @JvmField val pager: PagerState,
    @JvmField val index: Int,
    continuation: kotlin.coroutines.Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pager.animateScrollToPage(index)
    }
}
