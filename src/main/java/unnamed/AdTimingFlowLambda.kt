/*
 * Waits for each valid ad among the live items to reach its end time, then emits that item's list
 * index to owner.expiredAdPositions. Ads are paired with their index, ordered by
 * AdOrderComparator, then awaited one at a time, so an ad is emitted only after every ad before it
 * in that order.
 */
package unnamed

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import tv.quasalia.service.data.HomeLiveResponse
import tv.quasalia.service.data.LiveAdInfo

class AdTimingFlowLambda(
    private val items: List<HomeLiveResponse.KindLive>,
    private val owner: HomeLiveAdsModel
) : suspend (CoroutineScope) -> Unit {

    // Emits the position of each valid ad once its end time has been reached.
    override suspend fun invoke(scope: CoroutineScope) {
        val adItems = items.mapIndexedNotNull { index, kindLive ->
            kindLive.live.ad?.takeIf { it.isValid }?.let { index to it }
        }
        val sorted: List<Pair<Int, LiveAdInfo>> = CollectionUtils.sortedWith(AdOrderComparator(0), adItems)
        for ((position, ad) in sorted) {
            // ad.end is in seconds, so it is scaled to milliseconds first; for example, end 1000
            // with the clock at 999_500 ms waits 500 ms, and a past end gives a non-positive delay
            // that returns at once.
            delay((ad.end * 1000L - System.currentTimeMillis()).toDuration(DurationUnit.MILLISECONDS))
            owner.expiredAdPositions.emit(position)
        }
    }
}
