/*
 * Turns each value from an upstream flow into one value for a downstream collector, picking the
 * conversion by a fixed integer selector. Every branch casts the incoming value to the type it
 * expects, so the upstream must emit that type or the cast throws. Most branches read a MyPage or
 * a UI state and rebuild or extract one field. Branches 6 and 8 act as filters and may emit
 * nothing, and every other branch emits exactly one value per input.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import tv.quasalia.service.data.AwardedEvent
import tv.quasalia.service.data.Coin
import tv.quasalia.service.data.ScheduledLoginBonus
import tv.quasalia.service.data.StreamingUser
import tv.quasalia.service.data.StreamingUsers
import tv.quasalia.service.data.User
import tv.quasalia.service.data.myPage.MyPage
import tv.quasalia.service.log.EventContext
import tv.quasalia.util.ifNotNull

/**
 * The selector is fixed at construction, so one instance always runs the same branch of emit;
 * values outside 0 to 28 fall through to the login bonus branch.
 */
class MappingFlowCollector(
    val downstream: FlowCollector<Any?>,
    val selector: Int
) : FlowCollector<Any?> {

    constructor(downstream: FlowCollector<Any?>, source: SourceFlow, selector: Int) : this(downstream, selector)

    /**
     * Suspends until the downstream emit returns, so the upstream is back-pressured by the
     * downstream collector.
     */
    override suspend fun emit(value: Any?) {
        when (selector) {
            // A null list gives false, because null == true is false; only a non-null empty list
            // gives true.
            0 -> downstream.emit((value as List<*>?)?.isEmpty() == true)
            1 -> downstream.emit((value as LiveUiState).hasAnyOverlay)
            2 -> downstream.emit((value as LiveUiState).isFullScreenLayout)
            3 -> downstream.emit((value as LiveArchiveState).archiveInfo?.liveArchive?.kind)
            // A null user and a user who is not verified both give false.
            4 -> downstream.emit((value as User?)?.isSmsVerified ?: false)
            5 -> downstream.emit((value as User?)?.badge != null)
            // Only true is passed on; a false value is dropped, and a null value fails the Boolean
            // cast.
            6 -> if (value as Boolean) downstream.emit(true)
            7 -> {
                // Both statuses are read by ordinal, so the enum behind refresh and append must
                // keep its first three entries in this order.
                val medalHistoryState = value as MedalHistoryLoadState
                // Both source statuses map onto the same three UI states by position
                val refreshState = when (medalHistoryState.refresh.ordinal) {
                    0 -> LoadState.LOADING
                    1 -> LoadState.ACTIVE
                    2 -> LoadState.ERROR
                    else -> throw NoWhenBranchMatchedException()
                }
                val appendState = when (medalHistoryState.append.ordinal) {
                    0 -> LoadState.LOADING
                    1 -> LoadState.ACTIVE
                    2 -> LoadState.ERROR
                    else -> throw NoWhenBranchMatchedException()
                }
                downstream.emit(
                    MedalHistoryUiState(
                        refreshState,
                        appendState,
                        medalHistoryState.history
                    )
                )
            }
            // Same filtering as branch 6: nothing is emitted for false.
            8 -> if (value as Boolean) downstream.emit(true)
            9 -> downstream.emit((value as MyFollowingUsersUiState).sortBy)
            10 -> downstream.emit((value as MyPageProfileUiState).hasBadges)
            11 -> {
                val streamerRankStatus = (value as MyPage).streamerRankStatus
                downstream.emit(UserPageStreamerRankUiState(streamerRankStatus))
            }
            12 -> downstream.emit((value as MyPageProfileUiState).isSmsVerified)
            13 -> {
                // Builds at most ten list items from two sources: followable users who are
                // currently streaming, and all followed users.
                val streamingUsers = value as StreamingUsers
                val streamingUsers2 = streamingUsers.followableUsers
                val destination = ArrayList<StreamingUser>()
                // Keeps only streaming followable users, so every item built from this list is
                // marked isStreaming = true.
                val it = streamingUsers2.iterator()
                while (it.hasNext()) {
                    val element = it.next()
                    if (element.isStreaming) {
                        destination.add(element)
                    }
                }
                val collectionSizeOrDefault = destination.size
                val mappedDestination = ArrayList<FollowableUserItem>(collectionSizeOrDefault)
                val it2 = destination.iterator()
                while (it2.hasNext()) {
                    val element2 = it2.next()
                    mappedDestination.add(
                        FollowableUserItem(
                            id = element2.id,
                            name = element2.name,
                            profileImageUrl = element2.profileImageUrl,
                            isStreaming = true,
                            streamerLimitType = when {
                                !element2.isStreaming -> StreamerLimitType.NOT_STREAMING
                                element2.newUserLimited -> StreamerLimitType.NEW_USER_LIMITED
                                element2.superfanLimited -> StreamerLimitType.SUPERFAN_LIMITED
                                else -> StreamerLimitType.REGULAR
                            }
                        )
                    )
                }
                // Followed users are mapped without any streaming filter and marked isStreaming =
                // false, while their limit type still comes from their own isStreaming flag.
                val streamingUsers3 = streamingUsers.followingUsers
                val collectionSizeOrDefault2 = streamingUsers3.size
                val followingDestination = ArrayList<FollowableUserItem>(collectionSizeOrDefault2)
                val it3 = streamingUsers3.iterator()
                while (it3.hasNext()) {
                    val followingUser = it3.next()
                    followingDestination.add(
                        FollowableUserItem(
                            id = followingUser.id,
                            name = followingUser.name,
                            profileImageUrl = followingUser.profileImageUrl,
                            isStreaming = false,
                            streamerLimitType = when {
                                !followingUser.isStreaming -> StreamerLimitType.NOT_STREAMING
                                followingUser.newUserLimited -> StreamerLimitType.NEW_USER_LIMITED
                                followingUser.superfanLimited -> StreamerLimitType.SUPERFAN_LIMITED
                                else -> StreamerLimitType.REGULAR
                            }
                        )
                    )
                }
                // Following users come first, so they win when the same id appears twice
                val sourceData = followingDestination + mappedDestination
                // Deduplicates by id, keeping the first item seen. Example: followable [1
                // streaming, 2 not streaming] and following [1, 3] give [1 following, 3 following,
                // 1 followable], which becomes [1 following, 3 following].
                val singleSet = HashSet<Long>()
                val singleList = ArrayList<FollowableUserItem>()
                val it4 = sourceData.iterator()
                while (it4.hasNext()) {
                    val item = it4.next()
                    if (singleSet.add(item.id)) {
                        singleList.add(item)
                    }
                }
                // Deduplication runs before sorting, so the order used to pick between duplicates
                // is the concatenation order, not the sorted one.
                val dataSorted = singleList.sortedWith(SortComparator(12))
                // showMore is set only when more than ten unique users remain: 12 users give ten
                // items with showMore true, while exactly 10 give all ten with showMore false.
                downstream.emit(
                    FollowableUsersResult(
                        users = dataSorted.take(10),
                        showMore = dataSorted.size > 10
                    )
                )
            }
            // Null and false both give false.
            14 -> downstream.emit((value as Boolean?) == true)
            15 -> downstream.emit((value as MyPage).inPromoter)
            16 -> {
                val myPage = value as MyPage
                // Builds two candidates, one for paid and one for free expiring coins, each from
                // an amount paired with an expiration time.
                val ifNotNullData = listOf(
                    ifNotNull(
                        myPage.expiringCoin,
                        myPage.expirationTimeCoin,
                        CoinPairSelector(0.toByte(), 9)
                    ),
                    ifNotNull(
                        myPage.expiringFreeCoin,
                        myPage.expirationTimeFreeCoin,
                        CoinPairSelector(0.toByte(), 8)
                    )
                )
                // Null candidates are dropped, so the list holds zero, one or two coins.
                val finalCoinList = ArrayList<Coin>()
                val it5 = ifNotNullData.iterator()
                while (it5.hasNext()) {
                    val coin2 = it5.next()
                    if (coin2 != null) {
                        finalCoinList.add(coin2)
                    }
                }
                // The coin is left null when no candidate survives, so Coin.getMostFaintingOne is
                // only called with at least one coin.
                downstream.emit(
                    CoinSummary(
                        coin = if (finalCoinList.isEmpty()) null else Coin.getMostFaintingOne(
                            finalCoinList
                        ),
                        coinsBilled = myPage.paidCoin,
                        coinsFree = myPage.freeCoin
                    )
                )
            }
            17 -> {
                val myPage2 = value as MyPage
                // Emits gem state and skip card state together as one Pair, so both update on
                // every MyPage.
                downstream.emit(
                    Pair(
                        GemCoinState(
                            gem = myPage2.gem ?: 0L,
                            isPromoter = myPage2.promoter?.name != null,
                            expiringGemTime = myPage2.expiringGems?.expireDate ?: 0L,
                            expiringGemNumber = myPage2.expiringGems?.amount ?: 0L,
                            isSameDayCashbackAvailable = myPage2.sameDayCashbackAvailable,
                            isConverterViable = myPage2.gemCoinConversionAvailable
                        ),
                        SkipCardState(myPage2.skipCardCount)
                    )
                )
            }
            18 -> {
                val myPageData = value as MyPage
                downstream.emit(
                    SocialLinks(
                        myPageData.youtube,
                        myPageData.instagram,
                        myPageData.twitter,
                        myPageData.facebook
                    )
                )
            }
            19 -> {
                val myPage3 = value as MyPage
                downstream.emit(
                    AwardedEventUiState(
                        myPage3.userId,
                        myPage3.awardHistory?.topN,
                        myPage3.awardHistory?.events ?: emptyList<AwardedEvent>()
                    )
                )
            }
            20 -> downstream.emit(MyPageSubscribeFanClubUiState((value as MyPage).subscribedFanclubs))
            21 -> {
                val myPageData3 = value as MyPage
                downstream.emit(
                    UserPageFollowersState(
                        myPageData3.fanCount,
                        myPageData3.followers
                    )
                )
            }
            22 -> {
                val myPage4 = value as MyPage
                downstream.emit(
                    MyPageEventRankingState(
                        eventContext = EventContext.myPage,
                        eventRankings = myPage4.eventRankings,
                        eventsAvailable = myPage4.eventsAvailable
                    )
                )
            }
            23 -> downstream.emit(LastLiveViewTicketState((value as MyPage).lastLiveViewTicket))
            24 -> downstream.emit(MyPageFollowsState((value as MyPage).follows))
            25 -> downstream.emit(MyPageFavoriteMoviesState((value as MyPage).moviesFavs))
            26 -> downstream.emit(MyPageMoviePostsState((value as MyPage).moviesPosts))
            27 -> {
                val myPage5 = value as MyPage
                // Arguments are passed by position, so their order must match the
                // MyPageProfileUiState constructor; a missing promoter name becomes an empty
                // string.
                downstream.emit(
                    MyPageProfileUiState(
                        myPage5.promoter?.name ?: "",
                        myPage5.liveSchedule,
                        myPage5.linkHomepage,
                        myPage5.bio,
                        myPage5.userId,
                        myPage5.userName,
                        myPage5.wallpaperImagePath,
                        myPage5.profileImagePath,
                        myPage5.profileImageNormalPath,
                        myPage5.certStatus,
                        myPage5.level.level,
                        myPage5.rankLiveBroadcaster,
                        myPage5.rankLiveAudience,
                        myPage5.vipRank,
                        myPage5.isSmsVerified,
                        myPage5.badges,
                        myPage5.pinnedMovie
                    )
                )
            }
            // Emits true only while the wrapped state is the Initial phase, and false for every
            // later phase.
            28 -> {
                val loadStateWrapper = value as LoadStateWrapper<*>
                downstream.emit(
                    loadStateWrapper.state == LoadPhase.Initial
                )
            }
            else -> {
                val scheduledLoginBonus = value as ScheduledLoginBonus
                // currentStreak is used directly as an index into the ScheduledLoginDays entries,
                // so it must lie between 0 and the entry count minus one or the lookup throws.
                val scheduledLoginDays =
                    ScheduledLoginBonus.ScheduledLoginDays.values()[scheduledLoginBonus.currentStreak]
                val listFromScheduledLoginBonus = scheduledLoginBonus.schedule
                val scheduleMap = HashMap<ScheduledLoginBonus.ScheduledLoginDays, Any?>()
                // An empty schedule leaves the map empty; otherwise the schedule must have at
                // least one entry per day, because each day reads the element at its own ordinal.
                if (listFromScheduledLoginBonus.isNotEmpty()) {
                    val contentList = ScheduledLoginBonus.ScheduledLoginDays.values()
                    // map is used only for its side effect of filling scheduleMap; its returned
                    // list is discarded.
                    contentList.map { day ->
                        scheduleMap[day] = listFromScheduledLoginBonus[day.ordinal]
                    }
                }
                // The map is passed with its day keys filled as above, alongside the raw bonus
                // object and a fixed final argument of 0.
                downstream.emit(
                    ScheduledLoginBonusUiState(
                        scheduledLoginDays,
                        scheduledLoginBonus,
                        scheduleMap,
                        0
                    )
                )
            }
        }
    }
}
