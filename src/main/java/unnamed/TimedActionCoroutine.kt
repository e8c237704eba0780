package unnamed

class TimedActionCoroutine(
    val action: PlaybackOrchestrator,
    val target: PlaybackSource,
    val settings: TickSettings,
    val variant: Int,
) {
    suspend fun run() {
        // The tick from settings is wrapped in a TickValue before being passed to the action with
        // the target.
        val tickValue = TickValue(settings.tick)
        action(target, tickValue)
    }
}
