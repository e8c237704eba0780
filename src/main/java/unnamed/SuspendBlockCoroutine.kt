package unnamed

import kotlinx.coroutines.CoroutineScope

public final class SuspendBlockCoroutine(
    private val suspendBlock: suspend (Any?) -> Any?,
    private val index: Int
) {
    suspend fun invoke(value: Any): Any? = when (index) {
        0 -> {
            val r = suspendBlock(value as ResultMap) as ResultMap
            // The returned map is marked frozen only after the block completes.
            r.frozen.flag.set(true)
            r
        }
        1 -> {
            // The block works on a mutable copy; the copy is returned
            val r = ResultMap((value as ResultMap).asMap().toMutableMap(), false)
            // The block's return value is ignored.
            suspendBlock(r)
            r
        }
        2 -> {
            suspendBlock(value as CoroutineScope)
            Unit
        }
        else -> {
            // Other indexes hand the block to CoroutineHandler, and the result is always Unit.
            CoroutineHandler.runInScope(ScopedBlock(value as EmitTarget, suspendBlock, null))
            Unit
        }
    }
}
