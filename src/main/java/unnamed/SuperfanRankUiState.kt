package unnamed

import tv.quasalia.service.data.livebattle.LiveBattleContributorUser

/**
 * What the superfan rank sheet shows (SuperfanRankController.rankingFlow's value): [content] is null
 * while the ranking loads, a [RankingLoaded] once it is in, and the failure otherwise (the sheet then
 * offers to load again).
 */
class SuperfanRankUiState(@JvmField val content: Any?)

/**
 * A loaded ranking: its [users] in rank order, the user whose ranking it is ([targetId]), and whether
 * a pull-to-refresh is running ([refreshing]).
 */
class RankingLoaded(
    @JvmField val users: List<LiveBattleContributorUser>,
    @JvmField val targetId: Long,
    @JvmField val refreshing: Boolean,
)
