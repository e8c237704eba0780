package tv.quasalia.service.data.directmessage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ダイレクトメッセージの背景情報を表すクラスです。
 *
 * @property id 背景 ID
 * @property name 背景名
 * @property thumbnailImageUrl 背景のサムネイル画像 URL
 * @property backgroundImageUrl 背景特有の背景画像の URL
 * @property headerImageUrl 背景特有のヘッダー画像の URL
 * @property footerImageUrl 背景特有のフッター画像の URL
 * @property defaultMessage 背景のデフォルトメッセージ
 * @property fontColor 背景のフォントカラー
 */
@JsonClass(generateAdapter = true)
data class DirectMessageBackground(
        val id: Long,
        val name: String,
        @Json(name = "thumbnail_image_url") val thumbnailImageUrl: String,
        @Json(name = "background_image_url") val backgroundImageUrl: String,
        @Json(name = "header_image_url") val headerImageUrl: String,
        @Json(name = "footer_image_url") val footerImageUrl: String,
        @Json(name = "default_message") val defaultMessage: String,
        @Json(name = "font_color") val fontColor: String
)
