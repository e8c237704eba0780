package unnamed

/**
 * A suspend step that is begun and later ended (ConditionalPairRunner begins one action and ends
 * the other, in the order its flag picks).
 */
interface SuspendAction {
    suspend fun begin()
    suspend fun end()
}
