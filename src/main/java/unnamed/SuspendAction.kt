package unnamed

/**
 * A suspend step that is begun and later ended (ConditionalPairRunner begins one action and ends
 * the other, in the order its flag picks).
 */
interface SuspendAction {
    suspend fun begin()
    suspend fun end()

    /** Runs the action (a flow step that hands on its action: ChainedSuspendLambda's kinds past 1). */
    suspend fun execute()
}
