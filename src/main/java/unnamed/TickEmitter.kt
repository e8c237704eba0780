/*
 * Passes pointer input to onTick: tickOnce reports one consumed press's position as a TickValue,
 * while tickLoop keeps reporting, with no exit condition, whether each awaited result is
 * unfinished.
 */
package unnamed

internal class TickEmitter(
    private val onTick: (Any) -> Unit,
) {
    suspend fun tickOnce(scope: PointerScope) {
        val platform = scope.awaitPress()
        platform.consume()
        val timeSource = platform.position
        onTick.invoke(TickValue(timeSource))
        // Consume the matching release, if any
        scope.awaitStableResult(LoadStage.Main)?.consume()
    }

    suspend fun tickLoop(scope: PointerScope) {
        do {
            val result = scope.awaitMode(LoadStage.Initial)
            val isFinished = StageStatus.isFinished(result)
            // onTick takes Any, so it gets a Boolean here but a TickValue from tickOnce; the
            // callback must handle both.
            onTick.invoke(!isFinished)
        } while (true)
    }
}
