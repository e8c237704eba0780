package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach
import tv.quasalia.service.data.HomeLiveResponse

/**
 * Waits, one after another in the order of [CollabBattleComparator], until each in-progress
 * collab battle has ended, and emits the index of its live room.
 */
suspend fun CoroutineScope.collabBattleTimer(viewModel: HomeListPagerViewModel, data: List<HomeLiveResponse.KindLive>) {
    // Indexes are taken before filtering, so each emitted value is a position in data, not in the
    // filtered list.
    data.mapIndexedNotNull { index, liveHome ->
        liveHome.live.collabBattle.takeIf { it.isInProgress }?.let { index to it }
    }.sortedWith(CollabBattleComparator(1)).asFlow().onEach { (_, battle) ->
        val remainingMillis = battle.remainingMillis()
        // The remaining time is read when each battle is reached, after earlier waits; ended
        // battles are emitted at once.
        if (remainingMillis > 0L) {
            val duration = remainingMillis.toDuration(DurationUnit.MILLISECONDS)
            delay(duration)
        }
    }.collect { (index, _) ->
        viewModel.finishedCollabBattleIndexFlow.emit(index)
    }
}
