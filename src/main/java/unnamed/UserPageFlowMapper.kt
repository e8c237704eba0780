/*
 * Turns upstream flow values into per-section states of a user page, picking the conversion by an
 * integer mode fixed at construction. Each emit casts the value to the type its mode expects: a
 * preference snapshot for 0, RankingData for 1, UserPageProfileState for 2 and 4, UserPage for the
 * rest. A value of another type throws ClassCastException. Every branch emits exactly once to the
 * wrapped collector, and nothing is kept between calls.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences as PreferenceSnapshot
import kotlinx.coroutines.flow.FlowCollector
import tv.quasalia.service.data.myPage.UserPage
import tv.quasalia.service.log.EventContext

/*
    Maps each incoming value according to [mode] and forwards the result to [mapper].
 */
class UserPageFlowMapper(
    private val mapper: FlowCollector<Any?>,
    private val mode: Int,
) : FlowCollector<Any?> {

    // Selects the preference mapping; the repository itself is not read.
    constructor(mapper: FlowCollector<Any?>, repository: PreferencesRepository) : this(mapper, 0)

    override suspend fun emit(value: Any?) {
        // The mode never changes after construction; the repository constructor always yields 0.
        when (mode) {
            0 -> {
                // A missing key gives null, and PreferenceValue(null) is still emitted; a stored
                // value that is not a String throws on the cast.
                val text = (value as PreferenceSnapshot).get(preferenceKey) as String?
                mapper.emit(PreferenceValue(text))
            }
            1 -> mapper.emit(toRankingUiState(value as RankingData))
            // Modes 2 and 4 emit just one Boolean flag from the profile state, not the whole
            // state.
            2 -> mapper.emit((value as UserPageProfileState).isFollowed)
            3 -> mapper.emit(UserPageStreamerRankUiState((value as UserPage).streamerRankStatus))
            4 -> mapper.emit((value as UserPageProfileState).isFan)
            5 -> with(value as UserPage) {
                mapper.emit(
                    UserPageFollowersState(
                        fanCount,
                        followers,
                    )
                )
            }
            6 -> {
                val live = (value as UserPage).live
                // With no live, null itself is emitted rather than skipping, so the collector
                // still gets one value for this input.
                mapper.emit(
                    live?.let {
                        UserPageLiveState(
                            it.kind,
                            it.title,
                            it.displayPoint,
                            it.comments,
                            it.liveTarget,
                        )
                    }
                )
            }
            7 -> with(value as UserPage) {
                mapper.emit(
                    UserPageEventRankingState(
                        EventContext.userPage,
                        eventRankings,
                        eventsAvailable,
                    )
                )
            }
            8 -> with(value as UserPage) {
                mapper.emit(
                    AwardedEventUiState(
                        userId, awardHistory?.topN, awardHistory?.events ?: emptyList<Any>()
                    )
                )
            }
            9 -> with(value as UserPage) {
                mapper.emit(
                    UserPageMoviesState(
                        moviesRecent,
                        userId,
                        userName,
                        MovieListType.RECENT,
                    )
                )
            }
            // Differs from mode 9 only in the movie list read and the MovieListType passed.
            10 -> with(value as UserPage) {
                mapper.emit(
                    UserPageMoviesState(
                        moviesPopular,
                        userId,
                        userName,
                        MovieListType.POPULAR,
                    )
                )
            }
            11 -> with(value as UserPage) {
                mapper.emit(
                    UserPageProfileState(
                        board,
                        linkHomepage,
                        bio,
                        userId,
                        userName,
                        wallpaperImagePath,
                        profileImagePath,
                        profileImageNormalPath,
                        certStatus,
                        level.level,
                        rankLiveBroadcaster,
                        rankLiveAudience,
                        disableBoard,
                        isBlocking,
                        isFan,
                        isFollow,
                        isSmsVerified,
                        pinnedMovie,
                        notificationStatus,
                        badges,
                    )
                )
            }
            else -> with(value as UserPage) {
                // Any mode outside 0 to 11, negative ones included, lands here and emits the
                // social-link state.
                mapper.emit(
                    UserPageSocialState(
                        youtube,
                        instagram,
                        twitter,
                        facebook,
                    )
                )
            }
        }
    }

}
