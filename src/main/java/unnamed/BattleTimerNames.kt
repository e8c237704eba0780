package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

// Names TimerSyncCoroutine (the live battle timer loop) uses that no file of the tree holds, written
// from its lines in their plainest working form. (unnamed/CompletionState.java, left out, is a copy of
// Guava's AbstractFuture.Cancellation, not this state.)

/**
 * The live battle timer's store (TimerSyncCoroutine's store): the battle's state, the clock its ticks
 * read, the events it emits (InitialEvent first) and the queue of timer messages each tick sends.
 */
class BattleTimerStore(@JvmField val clock: () -> Long = System::currentTimeMillis) {
    @JvmField val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)
    @JvmField val mutableState = MutableStateFlow<Any?>(null)
    @JvmField val state: StateFlow<Any?> = mutableState
    @JvmField val messageQueue = Channel<TimerMessage>(Channel.UNLIMITED)
}

/** The first event of the timer (TimerSyncCoroutine mode 0). */
object InitialEvent

/** One team's points and rank in the battle. */
data class BattleTeamScore(val points: Long, val rank: Int)

/** The battle as the timer reads it: whether it has finished, its times, both teams, its points and the last tick. */
data class BattleTimerInfo(
    val finished: Boolean,
    val startTimeMillis: Long,
    val endTimeMillis: Long,
    val leftTeam: BattleTeamScore,
    val rightTeam: BattleTeamScore,
    val totalPoints: Long,
    val currentTimeMillis: Long,
)

/** The store's state while a battle is on. */
class CompletionState(@JvmField val info: BattleTimerInfo)

/** What a tick tells: the time left to the start, the running scores, or the last ten seconds. */
sealed class TimerPhase {
    data class BeforeStart(val millisToStart: Long) : TimerPhase()
    data class Running(val leftPoints: Long, val leftRank: Int, val rightPoints: Long, val rightRank: Int) : TimerPhase()
    data class FinalCountdown(val millisToEnd: Long) : TimerPhase()
}

/** A tick's message to the battle view: its phase and the message kind. */
data class TimerMessage(val phase: TimerPhase, val kind: Int)
