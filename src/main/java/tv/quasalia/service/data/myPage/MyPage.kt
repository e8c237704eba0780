/*
 * Holds the user's own my-page data as read from JSON: profile text and images, social links,
 * follows and followers, coin, medal and gem balances with their expiry values, rank and level
 * data, badges and assorted feature flags. Moshi maps each snake_case key to a property through
 * @Json. Defaults fill in any key the payload leaves out. Two values are derived in the class body
 * from the decoded promoter and user id.
 */
package tv.quasalia.service.data.myPage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.quasalia.service.data.AwardHistory
import tv.quasalia.service.data.Movie
import tv.quasalia.service.data.PaidStreamingTicket
import tv.quasalia.service.data.RankingUser
import tv.quasalia.service.data.User
import tv.quasalia.service.data.UserBadge
import tv.quasalia.service.data.VipRank
import tv.quasalia.service.data.fanclub.SubscribedFanclub
import tv.quasalia.service.data.livearchive.model.LiveArchive
import tv.quasalia.service.data.streamerrank.StreamerRankStatus
import unnamed.LiveItem

/**
 * The generated adapter uses a property's default only when its key is absent. An explicit JSON
 * null on a non-nullable property such as freeCoin or follows makes decoding fail instead of
 * yielding the default. Nullable properties keep null for both a missing key and an explicit null.
 */
@JsonClass(generateAdapter = true)
data class MyPage(
        @Json(name = "services_names") val serviceNames: ServiceNames? = null,
        @Json(name = "show_link_facebook") val showLinkFacebook: List<String>? = null,
        @Json(name = "live_schedule") val liveSchedule: UserPageLiveSchedule? = null,
        @Json(name = "subscribed_fanclubs") val subscribedFanclubs: List<SubscribedFanclub> = emptyList(),
        val followers: List<RankingUser> = emptyList(),
        @Json(name = "scoring_live_events_available") val eventsAvailable: Boolean = false,
        @Json(name = "last_liveview_ticket") val lastLiveViewTicket: PaidStreamingTicket? = null,
        val follows: List<User> = emptyList(),
        @Json(name = "event_rankings") val eventRankings: List<EventRankingItem> = emptyList(),
        @Json(name = "movies_posts") val moviesPosts: List<Movie> = emptyList(),
        @Json(name = "movies_favs") val moviesFavs: List<Movie> = emptyList(),
        @Json(name = "free_coin") val freeCoin: Int = 0,
        @Json(name = "expiring_free_coin") val expiringFreeCoin: Int? = null,
        @Json(name = "expiration_time_free_coin") val expirationTimeFreeCoin: Long? = null,
        @Json(name = "coin") val paidCoin: Int = 0,
        @Json(name = "expiring_coin") val expiringCoin: Int? = null,
        @Json(name = "expiration_time_coin") val expirationTimeCoin: Long? = null,
        val promoter: Promoter? = null,
        @Json(name = "total_medal") val totalMedal: Long = 0,
        @Json(name = "expiring_total_medal") val expiringTotalMedal: Long = 0,
        @Json(name = "expiration_time_total_medal") val expirationTimeTotalMedal: Long = 0,
        @Json(name = "fan") val fanCount: Int = 0,
        val youtube: String = "",
        val instagram: String = "",
        val twitter: String = "",
        val facebook: List<String>? = null,
        @Json(name = "link") val linkHomepage: String = "",
        val bio: String = "",
        @Json(name = "id") val userId: Long = 0,
        @Json(name = "name") val userName: String = "",
        @Json(name = "wallpaper_image_url") val wallpaperImagePath: String = "",
        @Json(name = "profile_image_url") val profileImagePath: String = "",
        @Json(name = "profile_image_normal_url") val profileImageNormalPath: String = "",
        @Json(name = "cert_status") val certStatus: Int = 0,
        val level: UserLevel = UserLevel(),
        @Json(name = "broadcaster_rank") val rankLiveBroadcaster: Int = 0,
        @Json(name = "audience_rank") val rankLiveAudience: Int = 0,
        @Json(name = "streamer_rank") val streamerRankStatus: StreamerRankStatus? = null,
        @Json(name = "skip_card") val skipCardCount: Int? = null,
        val gem: Long? = null,
        @Json(name = "same_day_cashback_available") val sameDayCashbackAvailable: Boolean = false,
        @Json(name = "expiring_gems") val expiringGems: ExpiringGems? = null,
        @Json(name = "liver_bank_registered") val liverBankRegistered: Boolean = false,
        @Json(name = "gem_coin_conversion_available") val gemCoinConversionAvailable: Boolean = false,
        @Json(name = "latest_live_archive") val latestLiveArchive: LiveArchive? = null,
        @Json(name = "vip_rank") val vipRank: VipRank? = null,
        @Json(name = "sms_verified") val isSmsVerified: Boolean = false,
        @Json(name = "picked_movie") val pinnedMovie: Movie? = null,
        @Json(name = "award_history") val awardHistory: AwardHistory? = null,
        @Json(name = "is_v_liver") val isVLiver: Boolean = false,
        val badges:List<UserBadge> = emptyList(),
) {
    // Carries only the promoter's name, which inPromoter checks for emptiness.
    data class Promoter(
            val name: String = ""
    )

    // Holds one optional facebook name; a missing key leaves it null.
    data class ServiceNames(
            val facebook: String? = null
    )

    // Amount and expiry time of gems due to expire. Both default to 0 when their keys are missing.
    @JsonClass(generateAdapter = true)
    data class ExpiringGems(
            @Json(name = "expire_date") val expireDate: Long = 0,
            val amount: Long = 0
    )

    // True only when promoter is present and its name is non-empty, so both a null promoter and an
    // empty name give false. This value is declared in the class body, outside the constructor, so
    // data-class equals, copy and toString ignore it.
    val inPromoter = promoter?.name?.isNotEmpty() ?: false
    // Picks a stable palette entry per user by taking userId modulo the palette size. With five
    // colours, userId 12 gives index 2. The default userId of 0 picks the first colour, and the
    // same id always gets the same colour.
    val wallpaperColor = LiveItem.wallpaperColors[(userId % LiveItem.wallpaperColors.size).toInt()]
}
