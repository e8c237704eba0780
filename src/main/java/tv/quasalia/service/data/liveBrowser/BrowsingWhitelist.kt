package tv.quasalia.service.data.liveBrowser

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ブラウジングの表示OK Site の情報
 */
@JsonClass(generateAdapter = true)
data class BrowsingWhitelist(
    val whitelists: List<WhitelistItem>
) {
    /**
     * ドメインのアイコン画像URLと許可ドメイン
     */
    data class WhitelistItem(
        @Json(name = "site_icon_url")
        val siteIconUrl: String,

        val domain: String
    )
}
