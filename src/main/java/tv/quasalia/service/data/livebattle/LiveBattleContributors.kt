/*
 * Wraps the list of battle contributors that one JSON response returns.
 */
package tv.quasalia.service.data.livebattle

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveBattleContributors(
    val users: List<LiveBattleContributorUser>,
)
