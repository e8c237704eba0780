/*
 * Holds one ranked user's row data, built directly or from a JSON object plus a rank the caller
 * passes in. The JSON constructor leaves isFirstData and isLastData false, and those flags stay
 * mutable along with rank and isManager.
 */
package tv.quasalia.service.data.fanrank

import org.json.JSONObject

data class MonthRankingUser(
    val userId: Long = -1,
    val userName: String = "",
    val profileImageUrl: String = "",
    var isManager: Boolean = false,
    val superfanRank: SuperfanRank = SuperfanRank.NONE, // 슈퍼팬
    val score: Long = 0, // 점수 누적
    val viewingDays: Int = 0, // 시청 일수
    var rank: Int = 0,
    var isFirstData: Boolean = false,
    var isLastData: Boolean = false,
) {
    /**
     * The superfan_rank integer is used as an index into SuperfanRank order, so 3 gives RANK_10K
     * and a missing key gives NONE.
     */
    constructor(obj: JSONObject, rank: Int) : this(
        userId = obj.optLong("id", -1),
        userName = obj.optString("name", ""),
        profileImageUrl = obj.optString("profile_image_url", ""),
        isManager = obj.optBoolean("is_manager", false),
        superfanRank = SuperfanRank.values()[obj.optInt("superfan_rank", 0)],
        score = obj.optLong("score", 0),
        viewingDays = obj.optInt("viewing_days", 0),
        rank = rank
    )
}
