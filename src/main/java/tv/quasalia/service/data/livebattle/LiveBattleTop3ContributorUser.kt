/*
 * Moshi-mapped entry for one user among a live battle's top three contributors;
 * isMegaphoneAcquired stays null when its key is absent.
 */
package tv.quasalia.service.data.livebattle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveBattleTop3ContributorUser(
    val id: Long,
    val name: String,
    @Json(name = "profile_image_url")
    val profileImageUrl: String,
    @Json(name = "has_megaphone")
    val hasMegaphone: Boolean,
    @Json(name = "is_megaphone_acquired")
    val isMegaphoneAcquired: Boolean? = null,
)
