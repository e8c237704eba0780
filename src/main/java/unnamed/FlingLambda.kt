package unnamed

/**
 * Performs a fling with [velocity] and stores the velocity left over in [remaining].
 */
class FlingLambda(
    private val node: ScrollingLogicNode,
    private val remaining: VelocityHolder,
    private val velocity: Float,
) : suspend (ScrollingScope, Any?) -> Any? {

    override suspend fun invoke(scope: ScrollingScope, context: Any?): Any? {
        val adapter = ScrollScopeAdapter(node, scope, 0)
        val flingBehavior = node.resolvedFlingBehavior
        // Stored in the holder because this lambda returns Unit, so the caller reads the unused
        // velocity from there.
        remaining.value = flingBehavior.performFling(adapter, velocity)
        return Unit
    }
}
