package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.flow.FlowCollector

/** A paged list as the composables hold it: paging-compose's LazyPagingItems (refresh(), retry(), loadState). */
typealias CommentRepository = LazyPagingItems<*>

/**
 * The snapshot read of a paged list that a screen's snapshotFlow watches, by kind; 10: the list's refresh load is
 * no longer running (the notice screen then clears its pending flag).
 */
class RepositorySnapshot(private val repository: CommentRepository, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = repository.loadState.refresh !is LoadState.Loading
}

/** A watched flag's collector (the first commit's ScreenEventCollector kind 10, a merge that stays out): each true clears [state]. */
class PendingFlagCollector(private val state: MutableState<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) state.value = false
    }
}

/**
 * The notices screen's pull-to-refresh (kind 1): marks the list refreshing and reloads the paged list from its
 * first page; CollectFlowContinuation clears the mark once that load ends.
 */
class RefreshAction(private val items: CommentRepository, private val refreshing: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        refreshing.value = true
        items.refresh()
    }
}

/**
 * The notices screen's watch of its paged list's refresh load (launched while the list stays the same): while a
 * refresh runs after a pull it keeps [refreshing] on, and clears it when the load has ended (loaded or failed).
 * [pending] is the screen's pending flag, cleared by FlowCollectCoroutine2.
 */
class CollectFlowContinuation(
    private val items: CommentRepository,
    private val refreshing: MutableState<Boolean>,
    @Suppress("unused") private val pending: MutableState<Boolean>,
    continuation: Any?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        snapshotFlow { items.loadState.refresh }.collect { state ->
            if (state !is LoadState.Loading) refreshing.value = false
        }
    }
}
