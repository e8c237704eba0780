package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import tv.quasalia.service.data.LiveAdInfo
import tv.quasalia.service.data.LiveCollabBattleInfo

/**
 * The home live list's timers' names (AdTimingFlowLambda, CollabBattleTimerFlow), written from them: the pager's model
 * they report to, whose expiredAdPositions carry the list position of each ad whose end has passed (HomeLiveGridView
 * drops such ads) and finishedCollabBattleIndexFlow the position of each live whose collab battle has ended, and the
 * order their waits run in.
 */
class HomeLiveAdsModel {
    val expiredAdPositions = MutableSharedFlow<Int>(extraBufferCapacity = 16)
    val finishedCollabBattleIndexFlow = MutableSharedFlow<Int>(extraBufferCapacity = 16)
}

/** The collab battle timer names the same model so. */
typealias HomeListPagerViewModel = HomeLiveAdsModel

/**
 * The (position, info) pairs by the info's end, the earliest first (ties by position): kind 0 an ad (LiveAdInfo),
 * kind 1 a collab battle (LiveCollabBattleInfo).
 */
class AdOrderComparator(private val kind: Int) : Comparator<Pair<Int, Any>> {
    override fun compare(a: Pair<Int, Any>, b: Pair<Int, Any>): Int =
        compareValuesBy(a, b, { end(it.second) }, { it.first })

    private fun end(info: Any): Long = when (kind) {
        0 -> (info as LiveAdInfo).end
        else -> (info as LiveCollabBattleInfo).end
    }
}

/** The collab battle timer's name for the same comparator (kind 1). */
typealias CollabBattleComparator = AdOrderComparator
