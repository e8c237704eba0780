package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import tv.quasalia.service.data.LiveAdInfo

/**
 * The home list's ad expiry timer's names (AdTimingFlowLambda), written from it: the model it reports to, whose
 * expiredAdPositions carry the list position of each ad whose end has passed (HomeLiveGridView drops such ads), and
 * the order its waits run in.
 */
class HomeLiveAdsModel {
    val expiredAdPositions = MutableSharedFlow<Int>(extraBufferCapacity = 16)
}

/** Kind 0: the (position, ad) pairs by the ad's end, the earliest first (ties by position). */
class AdOrderComparator(private val kind: Int) : Comparator<Pair<Int, LiveAdInfo>> {
    override fun compare(a: Pair<Int, LiveAdInfo>, b: Pair<Int, LiveAdInfo>): Int =
        compareValuesBy(a, b, { it.second.end }, { it.first })
}
