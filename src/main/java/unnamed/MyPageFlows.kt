package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map
import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.livearchive.model.LiveArchive
import tv.quasalia.service.data.myPage.EventRankingItem
import tv.quasalia.service.data.myPage.MyPage
import tv.quasalia.service.log.EventContext

/** Flows derived from the my page's loaded page (MyPageViewModel.myPageFlow), for its Java side. */
object MyPageFlows {
    /** The page's latest live archive, null while it has none (the my page's archive view). */
    @JvmStatic
    fun latestLiveArchive(page: Flow<MyPage>): Flow<LiveArchive?> = page.map { it.latestLiveArchive }

    /** The promoter section shows while the user is in a promoter (MyPage.inPromoter). */
    @JvmStatic
    fun promoter(page: Flow<MyPage>): Flow<PromoterUiState> = page.map { PromoterUiState(it.inPromoter) }

    /** GUESS (no body in the tree): the compose section (the cover image editor) shows once a page has loaded. */
    @JvmStatic
    fun composeSection(page: Flow<MyPage>): Flow<ComposeSectionUiState> = page.map { ComposeSectionUiState(it.userId != 0L) }

    /** The event section hides while the page says no scoring live events are available. */
    @JvmStatic
    fun event(page: Flow<MyPage>): Flow<EventUiState> = page.map { EventUiState(!it.eventsAvailable) }

    /** The live-archive section shows while the page has a latest live archive. */
    @JvmStatic
    fun liveArchive(page: Flow<MyPage>): Flow<LiveArchiveUiState> = page.map { LiveArchiveUiState(it.latestLiveArchive != null) }

    /** The followers section (MyPageFollowersFragment): the page's fan count and its followers. */
    @JvmStatic
    fun followers(page: Flow<MyPage>): Flow<UserPageFollowersState> = page.map { UserPageFollowersState(it.fanCount, it.followers) }

    /** GUESS (no body in the tree): the content section shows once a page has loaded. */
    @JvmStatic
    fun content(page: Flow<MyPage>): Flow<ContentUiState> = page.map { ContentUiState(it.userId != 0L) }
}

/** MyPageBinding's sections: whether each is shown (event: whether it is hidden). */
data class PromoterUiState(@JvmField val visible: Boolean)
data class ComposeSectionUiState(@JvmField val visible: Boolean)
data class EventUiState(@JvmField val hidden: Boolean)
data class LiveArchiveUiState(@JvmField val visible: Boolean)
data class ContentUiState(@JvmField val visible: Boolean)

/**
 * The page's participated events (ParticipatedEventView's state; MyPageBinding calls it
 * ParticipatedEventUiState): the event rankings and the context the event screens log.
 */
data class ProfileEventState(
    val eventContext: EventContext,
    val events: List<EventRankingItem> = emptyList(),
) {
    /** Java's form (EventContext is a value class: Java passes its string). */
    constructor(eventContext: String) : this(EventContext(eventContext))
}

/** The user's followers (their audience). */
data class AudienceState(val followers: List<RankingUser>)

/**
 * MyPageViewModel's page sections as flows of the page (R8 merged their map lambdas; kind picks
 * one): 13 the awards, 14 the fan clubs, 16 the participated events, 19 the followers, 21 the
 * profile. Its other kinds (11, 12, 15, 17, 18, 20) are in no file of the tree.
 */
class PageSource(private val page: Flow<MyPage>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = page.map { section(it) }.collect(collector)

    private fun section(page: MyPage): Any = when (kind) {
        13 -> AwardedEventUiState(page.userId, page.awardHistory?.topN, page.awardHistory?.events ?: emptyList<Any>())
        14 -> MyPageSubscribeFanClubUiState(page.subscribedFanclubs)
        16 -> ProfileEventState(EventContext.MyPage, page.eventRankings)
        19 -> AudienceState(page.followers)
        else -> MyPageProfileUiState(
            page.promoter?.name ?: "", page.liveSchedule, page.linkHomepage, page.bio, page.userId, page.userName,
            page.wallpaperImagePath, page.profileImagePath, page.profileImageNormalPath, page.certStatus, page.level.level,
            page.rankLiveBroadcaster, page.rankLiveAudience, page.vipRank, page.isSmsVerified, page.badges, page.pinnedMovie,
        )
    }
}
