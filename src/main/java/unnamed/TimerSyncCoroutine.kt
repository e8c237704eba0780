/*
 * Drives the battle timer from a BattleTimerStore. Mode 0 only emits InitialEvent, and any other
 * mode loops while the store holds a CompletionState. Each round reads the clock and turns the
 * start and end times into a TimerPhase sent to the message queue. It then stamps the current time
 * into the state and sleeps before checking again.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class TimerSyncCoroutine(
    private val store: BattleTimerStore,
    private val mode: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> store.events.emit(InitialEvent)
            else -> {
                do {
                    // The loop stops as soon as the state is no longer a CompletionState or its
                    // info is finished.
                    val battleState = store.state.value as? CompletionState ?: break
                    val currentState = battleState.info
                    if (currentState.finished) break

                    val now = store.clock.invoke()
                    val startTimeDiff = currentState.startTimeMillis - now
                    val endTimeDiff = currentState.endTimeMillis - now

                    // For example, with the start passed and the end 4000 ms away the phase is
                    // FinalCountdown(4000). With 30000 ms left it is Running with both teams'
                    // points and ranks. With the end already passed no message is sent.
                    val phase: TimerPhase? = when {
                        startTimeDiff > 0L -> TimerPhase.BeforeStart(startTimeDiff)
                        endTimeDiff > 10000L -> TimerPhase.Running(
                            currentState.leftTeam.points,
                            currentState.leftTeam.rank,
                            currentState.rightTeam.points,
                            currentState.rightTeam.rank,
                        )
                        endTimeDiff in 0L..10000L -> TimerPhase.FinalCountdown(endTimeDiff)
                        else -> null
                    }
                    if (phase != null) {
                        store.messageQueue.send(TimerMessage(phase, 2))
                    }

                    store.mutableState.update { current ->
                        if (current is CompletionState) {
                            CompletionState(current.info.copy(currentTimeMillis = now))
                        } else {
                            current
                        }
                    }

                    // totalPoints of 12345 gives a 345 ms delay and 12000 gives 1000 ms. The loop
                    // ends once it reaches 0 or the state changes type.
                    val pointsToFinish = (store.state.value as? CompletionState)?.info?.totalPoints ?: 0L
                    // Wait until the next whole second of the remaining time
                    delay((pointsToFinish % 1000).takeIf { it != 0L } ?: 1000L)
                } while (((store.state.value as? CompletionState)?.info?.totalPoints ?: 0L) > 0L)
            }
        }
    }
}
