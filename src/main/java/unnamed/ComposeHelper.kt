package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * kotlinx.coroutines' coroutineScope under the name the merged suspend blocks call: the block runs
 * in a child scope of the caller's and returns once it and its children are done.
 */
object ComposeHelper {
    /** From a suspend function. */
    suspend fun runScoped(block: suspend CoroutineScope.() -> Any?): Any? = coroutineScope(block)

    /**
     * From a hand-written state machine, which passes itself as [continuation]: COROUTINE_SUSPENDED
     * while the block is suspended (the continuation is resumed with its result), else the result.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun runScoped(block: Any?, continuation: Continuation<*>): Any? {
        val scoped: suspend () -> Any? = { coroutineScope(block as suspend CoroutineScope.() -> Any?) }
        return scoped.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
