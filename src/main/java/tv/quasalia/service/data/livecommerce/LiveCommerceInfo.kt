/*
 * Moshi-mapped live commerce settings for a user, where the JSON key shop_link fills shopLinkUrl
 * and every field is required.
 */
package tv.quasalia.service.data.livecommerce

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveCommerceInfo(
    @Json(name = "user_id")
    val userId: Long,
    @Json(name = "shop_link")
    val shopLinkUrl: String,
    @Json(name = "use_live_commerce")
    val useLiveCommerce: Boolean
)
