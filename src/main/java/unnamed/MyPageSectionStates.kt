package unnamed

import tv.quasalia.service.data.Coin
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.PaidStreamingTicket
import tv.quasalia.service.data.User
import tv.quasalia.service.data.livearchive.LiveArchiveInfo
import tv.quasalia.service.data.livegame.MedalHistory
import tv.quasalia.service.data.myPage.EventRankingItem
import tv.quasalia.service.log.EventContext

/*
 * The states MappingFlowCollector's selectors read and emit (the my page's sections, the live
 * archive, the medal history), with the fields its branches name.
 */

/** An element SortComparator's kind 12 orders by [sortKey], ascending. */
abstract class SortedItem(@JvmField val sortKey: Comparable<*>?)

/** The live archive screen's state: the archive's answer, null until it is loaded (selector 3 reads its live kind). */
data class LiveArchiveState(val archiveInfo: LiveArchiveInfo?)

/** The medal history's paging: the refresh and append states and the history loaded so far (selector 7). */
data class MedalHistoryLoadState(val refresh: LoadState, val append: LoadState, val history: MedalHistory)

/**
 * Why a followable user can or can't be followed into their live (selector 13). Declaration order
 * is the followable users' order (SortComparator kind 12): open lives first, users not streaming last
 * (GUESS: the order is in no file).
 */
enum class StreamerLimitType { REGULAR, SUPERFAN_LIMITED, NEW_USER_LIMITED, NOT_STREAMING }

/** One user of the my page's followable users (selector 13), ordered by their limit type. */
data class FollowableUserItem(
    val id: Long,
    val name: String,
    val profileImageUrl: String,
    val isStreaming: Boolean,
    val streamerLimitType: StreamerLimitType,
) : SortedItem(streamerLimitType)

/** Up to ten followable users, and whether more remain (selector 13). */
data class FollowableUsersResult(val users: List<FollowableUserItem>, val showMore: Boolean)

/**
 * The expiring coin of an amount and its expiry (selector 16, through ifNotNull): kind 9 the paid
 * coins, kind 8 the free ones. The byte is R8's unused merge argument.
 */
class CoinPairSelector(unused: Byte, private val kind: Int) : (Int, Long) -> Coin {
    override fun invoke(amount: Int, expire: Long): Coin =
        Coin(0, amount, expire, if (kind == 8) Coin.Kind.Free else Coin.Kind.Billed)
}

/** The gem section (selector 17): the gems, the promoter flag, the soonest-expiring gems and the two offers. */
data class GemCoinState(
    val gem: Long,
    val isPromoter: Boolean,
    val expiringGemTime: Long,
    val expiringGemNumber: Long,
    val isSameDayCashbackAvailable: Boolean,
    val isConverterViable: Boolean,
)

/** The skip cards held (selector 17; null when the page has none). */
data class SkipCardState(val count: Int?)

/** The profile's social links (selector 18). */
data class SocialLinks(val youtube: String, val instagram: String, val twitter: String, val facebook: List<String>?)

/** The my page's event rankings (selector 22). */
data class MyPageEventRankingState(
    val eventContext: EventContext,
    val eventRankings: List<EventRankingItem>,
    val eventsAvailable: Boolean,
)

/** The last live view ticket (selector 23). */
data class LastLiveViewTicketState(val ticket: PaidStreamingTicket?)

/** The followed users (selector 24). */
data class MyPageFollowsState(val follows: List<User>)

/** The favourite movies (selector 25). */
data class MyPageFavoriteMoviesState(val movies: List<Movie>)

/** The posted movies (selector 26). */
data class MyPageMoviePostsState(val movies: List<Movie>)

/** A load's phase and its value (selector 28 emits whether it is still Initial). */
data class LoadStateWrapper<T>(val state: LoadPhase, val value: T?)
