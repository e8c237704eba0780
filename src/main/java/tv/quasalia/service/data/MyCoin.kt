/*
 * Moshi model for a coin balance that keeps free coins apart from billed coins.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class MyCoin(
        @Json(name = "free_coin")
        val coinsFree: Int,

        @Json(name = "coin")
        val coinsBilled: Int)
