package unnamed

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.myPage.EventRankingItem
import tv.quasalia.service.data.myPage.UserPage
import tv.quasalia.service.log.EventContext

/*
 * The user page's mapped states (UserPageFlowMapper's modes, UserPageViewModel's UserPageMapFlow
 * holders), written from their callers: they are in no file of the tree. UserPageViewModel names
 * the states by other names (its holders' initial values); those names stand for the same classes.
 */

/**
 * UserPageViewModel's map flows: [source] mapped through UserPageFlowMapper. The view model's kinds
 * 22 to 29 are the mapper's modes 5 to 12 (kind 24 starts with the event context, the mapper's
 * mode 7; 26 and 27 are the recent and popular movies, 9 and 10; 28 the 20-field profile, 11).
 */
class UserPageMapFlow(private val source: Flow<UserPage>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(UserPageFlowMapper(collector, kind - 17))
    }
}

/** The user settings' data store (UserPageFlowMapper's mode 0 takes its snapshots; the repository itself is not read). */
class PreferencesRepository

/** The string entry mode 0 reads from a snapshot (GUESS: the key's name; no file says it). */
val preferenceKey = stringPreferencesKey("user_page_preference")

/** Mode 0's result: the entry's text, null when unset. */
data class PreferenceValue(val text: String?)

/** The data mode 1 maps to a ranking state: a ranked user's rank and score. */
data class RankingData(val rank: Int, val score: Long)

/** Mode 1's ranking state: the rank as shown (none below 1) and the score. */
data class RankingUiState(val rankText: String, val score: Long)

fun toRankingUiState(data: RankingData): RankingUiState =
    RankingUiState(if (data.rank > 0) data.rank.toString() else "-", data.score)

/** Mode 6: the user's live on air (null when none). */
data class UserPageLiveState(
    val kind: Int,
    val title: String,
    val displayPoint: Int,
    val comments: Int,
    val liveTarget: Any?,
)

/** Mode 7: the event rankings section; UserPageViewModel starts it with the context alone (EventContextParam). */
data class UserPageEventRankingState(
    val eventContext: EventContext,
    val eventRankings: List<EventRankingItem> = emptyList(),
    val eventsAvailable: Boolean = false,
)

typealias EventContextParam = UserPageEventRankingState

/** Modes 9 and 10: the recent or popular movies; UserPageViewModel starts each with its type alone (VideoListState). */
data class UserPageMoviesState(
    val movies: List<Movie>,
    val userId: Long,
    val userName: String,
    val type: MovieListType,
) {
    constructor(type: MovieListType) : this(emptyList(), 0L, "", type)
}

typealias VideoListState = UserPageMoviesState
typealias VideoSortType = MovieListType

/** Mode 8: the awards section (SectionState in UserPageViewModel). */
typealias SectionState = AwardedEventUiState

/** Mode 11: the profile (ProfileInfo in UserPageViewModel). */
typealias ProfileInfo = UserPageProfileState

/** Mode 12: the social links (ExtraProfileState in UserPageViewModel). */
data class UserPageSocialState(
    val youtube: String = "",
    val instagram: String = "",
    val twitter: String = "",
    val facebook: List<String>? = null,
)

typealias ExtraProfileState = UserPageSocialState
