package tv.quasalia.service.data.livebattle

import com.squareup.moshi.Json

/**
 * ライブバトルに関する各種ルール値をまとめたデータ
 *
 * @property transferPercentage 取り分
 */
data class LiveBattleRules(
    @Json(name = "transfer_percentage")
    val transferPercentage: Int
)
