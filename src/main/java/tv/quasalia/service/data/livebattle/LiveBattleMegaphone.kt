/*
 * Holds a megaphone count and, when present, the next batch to expire, with its expiry time and
 * size.
 */
package tv.quasalia.service.data.livebattle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveBattleMegaphone(
    @Json(name = "megaphone_count") val megaphoneCount: Int,
    @Json(name = "next_expire_megaphone") val nextExpire: Expire? = null
) {
    @JsonClass(generateAdapter = true)
    data class Expire(
        @Json(name = "expire_at") val expireAt: Long,
        val count: Int
    )
}
