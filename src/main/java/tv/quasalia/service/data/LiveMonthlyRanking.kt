/*
 * Holds the monthly live ranking for one period; its user list may be null.
 */
package tv.quasalia.service.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveMonthlyRanking(
    val period: Long,
    val users: List<LiveRankingUserProfile>?
)
