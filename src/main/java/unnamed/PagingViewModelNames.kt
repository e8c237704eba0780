package unnamed

import androidx.paging.PagingData
import androidx.paging.map
import kotlin.coroutines.Continuation
import tv.quasalia.service.data.livearchive.model.LiveArchive

/**
 * PagingViewModel's combine step (in no file of the tree): its paged live archives (TaggedInvoker kind 3's
 * PagedLoader over its repository) with its state map, an archive's entry there (by its live session id)
 * standing in for the loaded one.
 */
class LiveUserRankingResponse(arity: Int, continuation: Continuation<*>?, kind: Int) : FlowCombiner() {
    @Suppress("UNCHECKED_CAST")
    override fun combine(values: Array<Any?>): Any? {
        val state = values[1] as Map<Any?, Any?>
        return (values[0] as PagingData<Any>).map { item -> state[(item as? LiveArchive)?.liveSessionId] ?: item }
    }
}
