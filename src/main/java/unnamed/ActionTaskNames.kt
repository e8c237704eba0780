package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * The names ActionTask (R8's merge of five Function0 bodies) launches and no file of the tree holds, in their
 * plainest form.
 */

/**
 * Kind 0's target: the scrollable state (ActionTask's constructor hands it as a ScrollableState) whose steps
 * DelayedActionLambda runs for an index: go to it, go to it the other way, or settle and move from 0 to its value.
 */
interface Processor {
    suspend fun handle(index: Int)

    suspend fun handleAlt(index: Int)

    suspend fun settle()

    suspend fun applyValue(from: Float, to: Float, animate: Boolean)

    fun valueFor(index: Int): Float
}

/** Kind 1: loads page [page] of the billing items into [repository] (GUESS: its body is in no file; loadPage is ProductRepository's one step that takes a number). */
class ProductAction(
    private val page: Int,
    private val repository: ProductRepository,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        suspendCoroutineUninterceptedOrReturn<Unit> { ProductRepository.loadPage(repository, page, it) }
    }
}
