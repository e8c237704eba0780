/*
 * Fetches user rankings through a ranking API chosen by rankingType, and parses the responses with
 * ApiClient2. Both methods pass the API, a request lambda and a parse lambda to callApi.
 */
package unnamed

import tv.quasalia.service.data.streamerrank.StreamerRankGroup

class StreamerRankRepository(
        private val source: ApiClient2,
        rankingType: Int
) {

    /**
     * The choice is fixed at construction: 1 selects the user ranking API and any other value the
     * streamer rank API. The API is built lazily on the first request.
     */
    private val rankingListMap: RankingApi by when (rankingType) {
        1 -> lazy { RankingApiFactory.createUserRankingApi() }
        else -> lazy { RankingApiFactory.createStreamerRankApi() }
    }

    suspend fun getUserRanking(level: Long) =
            callApi(
                    rankingListMap,
                    { api -> api.getUserRanking(level) },
                    { response -> source.parseUserRanking(response) },
            )

    suspend fun getUserRankingAll(
            level: Long,
            rankingGroup: StreamerRankGroup
    ) =
            callApi(
                    rankingListMap,
                    { api -> api.getUserRankingAll(level, rankingGroup) },
                    { response -> source.parseUserRankingAll(response) },
            )
}
