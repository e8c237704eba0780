/*
 * Routes a rank request by its subtype. Event rankings come from rankApi, all user rankings for an
 * id and group from rankRepository, and a single user ranking from otherRankRepository.
 * RankRequestNone returns a successful RankPayload with null data without calling any source.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import tv.quasalia.service.data.event.EventUserRankingDataUndefined

class StreamerRankViewModel(
    private val rankApi: PendingPostQueue,
    private val rankRepository: StreamerRankRepository,
    private val otherRankRepository: StreamerRankRepository,
) {
    private val dispatcher = Dispatchers.IO
    private val mutex = Mutex()

    private val cache = LinkedHashMap<RankRequest, Any>()
    /**
     * Starts with no request and undefined ranking data.
     */
    private val rankState = MutableStateFlow(RankState(RankRequestNone, EventUserRankingDataUndefined))
    private val stateHolder = BoolStateHolder(rankState)

    suspend fun requestRank(request: RankRequest): Result<Any> =
        when (request) {
            is RankRequestA -> rankApi.fetchEventRanking(request.id)
            is RankRequestB -> rankRepository.getUserRankingAll(request.id, request.group)
            is RankRequestC -> otherRankRepository.getUserRanking(request.id)
            is RankRequestNone -> Result.success(RankPayload(null))
        }
}
