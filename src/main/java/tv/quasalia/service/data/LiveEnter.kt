/*
 * Bundles what a client gets on entering a live stream: the stream and its host, the guest's coins
 * and level, earlier comments, super comments and stamps, fan club, ranks, mission, ad bonus and
 * playback sync values. Only GuestUserInfo and Level are marked for Moshi adapters.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONObject
import tv.quasalia.service.AdBonus
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.service.data.fanrank.SuperfanRank
import tv.quasalia.service.data.mission.UserCurrentMission

/**
 * Super comments and stamps stay raw JSONObject lists, so their fields are read by key, not typed.
 */
data class LiveEnter(
    val liveInfo: LiveInfo?,
    val guestUserInfo: GuestUserInfo?,
    val oldComment: List<LiveComment>,
    val oldSuperComments: List<JSONObject>,
    val oldStamps: List<JSONObject>,
    val funClub: Fanclub?,
    val superFanRank: SuperfanRank,
    val itemSet: List<ItemSet>?,
    val adBonus: AdBonus?,
    val userCurrentMission: UserCurrentMission?,
    val timestamp: Long,
    val browsingShortenedUrlToken: String,
    val browsingSyncedPlaybackTime: Double,
    val vipRank: VipRank
) {
    data class LiveInfo(
        val liveMetaInfo: LiveMetaInfo,
        val hostUser: User,
    )

    /**
     * A missing coin, free_coin or is_manager falls back to 0 or false; level and name become
     * null.
     */
    @JsonClass(generateAdapter = true)
    data class GuestUserInfo(
        val coin: Int = 0,
        @Json(name = "free_coin") val freeCoin: Int = 0,
        val level: Level?,
        @Json(name = "is_manager") val isManager: Boolean = false,
        val name: String?
    ) {
        /**
         * An absent level_goal becomes 1 rather than 0, so {"level_exp":40} parses as Level(0, 40,
         * 1).
         */
        @JsonClass(generateAdapter = true)
        data class Level(
            val level: Int = 0,
            @Json(name = "level_exp") val levelExp: Long = 0L,
            @Json(name = "level_goal") val levelGoal: Long = 1,
        )
    }
}
