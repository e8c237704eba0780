/*
 * Adapts a suspend block into a coroutine body that gives the block a ContextualScope built from
 * the owner and the running scope's context; every kind value makes the same call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * [owner]와 현재 코루틴 컨텍스트로 [ContextualScope]를 만들어 [block]을 실행한다.
 */
class CollectingCoroutine(
    private val block: suspend (ContextualScope) -> Any?,
    private val owner: ScopeOwner,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * The block's return value is dropped.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> block(ContextualScope(owner, scope.coroutineContext))
            1 -> block(ContextualScope(owner, scope.coroutineContext))
            else -> block(ContextualScope(owner, scope.coroutineContext))
        }
    }
}
