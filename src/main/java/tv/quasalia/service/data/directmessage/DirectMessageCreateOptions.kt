package tv.quasalia.service.data.directmessage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ダイレクトメッセージの生成オプション情報を表すクラスです。
 *
 * @property backgroundOptions ダイレクトメッセージで利用可能な背景オプション一覧
 * @property priceOptions ダイレクトメッセージで利用可能な金額オプション一覧
 */
@JsonClass(generateAdapter = true)
data class DirectMessageCreateOptions(
        @Json(name = "design_options") val backgroundOptions: List<DirectMessageBackground>,
        @Json(name = "paid_coin_options") val priceOptions: List<Int>
)
