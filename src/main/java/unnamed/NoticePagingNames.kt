package unnamed

import androidx.compose.runtime.MutableState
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
