/*
 * Holds one user's profile page as Moshi decodes it from JSON: identity and images, social links,
 * follow, fan and block flags, rank and level data, movie lists, event rankings and badges. Nested
 * types from sibling packages are fields here, so their adapters run when this class is decoded.
 * Several property names differ from their JSON keys. When changing a field, the @Json name, not
 * the Kotlin name, must match the server's key.
 */
package tv.quasalia.service.data.myPage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.quasalia.service.data.AwardHistory
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.UserBadge
import tv.quasalia.service.data.VipRank
import tv.quasalia.service.data.livearchive.model.LiveArchive
import tv.quasalia.service.data.moshi.adapter.IntBool
import tv.quasalia.service.data.streamerrank.StreamerRankStatus

@JsonClass(generateAdapter = true)
data class UserPage(
    @Json(name ="live_schedule") val liveSchedule: UserPageLiveSchedule?=null,
    val board: Int=0,
    val followers: List<RankingUser> = listOf(),
    @Json(name ="scoring_live_events_available") val eventsAvailable: Boolean =false,
    @Json(name ="event_rankings") val eventRankings: List<EventRankingItem> = listOf(),
    @Json(name ="fan") val fanCount: Int=0,
    @Json(name ="disable_board") @IntBool val disableBoard: Boolean=false,
    @Json(name ="movies_popular") val moviesPopular: List<Movie> = listOf(),
    @Json(name ="movies_recent") val moviesRecent: List<Movie> = listOf(),
    val live: UserPageLive?=null,
    val youtube: String="",
    val instagram: String="",
    val twitter: String="",
    val facebook: List<String>?=null,
    @Json(name ="link") val linkHomepage: String="",
    val bio: String="",
    @Json(name ="id") val userId: Long=0L,
    @Json(name ="name") val userName: String="",
    @Json(name ="wallpaper_image_url") val wallpaperImagePath: String="",
    @Json(name ="profile_image_url") val profileImagePath: String="",
    @Json(name ="profile_image_normal_url") val profileImageNormalPath: String="",
    @Json(name ="cert_status") val certStatus: Int=0,
    val level: UserLevel= UserLevel(),
    @Json(name ="broadcaster_rank") val rankLiveBroadcaster: Int=0,
    @Json(name ="audience_rank") val rankLiveAudience: Int=0,
    @Json(name ="is_blocking") @IntBool val isBlocking: Boolean=false,
    @Json(name ="is_fan") @IntBool val isFan: Boolean=false,
    @Json(name ="is_follow") @IntBool val isFollow: Boolean=false,
    @Json(name ="streamer_rank") val streamerRankStatus: StreamerRankStatus?=null,
    @Json(name ="latest_live_archive") val latestLiveArchive: LiveArchive?=null,
    @Json(name ="is_in_promoter") val isInPromoter: Boolean=false,
    @Json(name ="vip_rank") val vipRank: VipRank?=null,
    @Json(name ="sms_verified") val isSmsVerified: Boolean=false,
    @Json(name ="picked_movie") val pinnedMovie: Movie?=null,
    @Json(name ="award_history") val awardHistory: AwardHistory?=null,
    @Json(name ="notification_status") @IntBool val notificationStatus: Boolean=false,
    val badges: List<UserBadge> = listOf()
)
