/*
 * Models a Moshi-parsed list of browsable sites, each carrying its name, domain and icon URL.
 */
package tv.quasalia.service.data.liveBrowser

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrowsingWebSites(
    val sites: List<WebSiteInfo>
) {
    data class WebSiteInfo(
        @Json(name = "site_name")
        val siteName: String,
        val domain: String,
        @Json(name = "site_icon_url")
        val siteIconUrl: String
    ) {
        /** The page a tap on the site opens. */
        val siteUrl: String get() = "https://$domain"
    }
}
