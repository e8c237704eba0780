/*
 * Holds one live entry decoded by a Moshi-generated adapter, which maps the snake_case JSON keys
 * to these properties, and @Parcelize lets it travel in a Bundle or Intent. Thumbnail, bonus end
 * and bonus icon may be null; the two flags arrive as integers.
 */
package tv.quasalia.service.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LiveviewLive (
    @Json(name = "user_id")
    val userId: Long,
    val name: String,
    @Json(name = "profile_image_url")
    val profileImageUrl: String,
    val kind: Int,
    val title: String,
    @Json(name = "event_thumbnail")
    val eventThumbnail: String?,
    @Json(name = "bonus_end")
    val bonusEnd: Long?,
    @Json(name = "bonus_icon_url")
    val bonusIconUrl: String?,
    @Json(name = "display_point")
    val displayPoint: Int,
    @Json(name = "fanclub_limited")
    val fanclubLimited: Int,
    @Json(name = "paid_streaming")
    val paidStreaming: Int,
) : Parcelable {
    /**
     * Only exactly 1 counts as true, so 0, 2 or any other value gives false; the same rule holds
     * for isPaidStreaming.
     */
    val isFanclubLimited get() = fanclubLimited == 1
    val isPaidStreaming get() = paidStreaming == 1
}
