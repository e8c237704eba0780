/*
 * Moshi model holding the free-coin count from the received_free_coin JSON field.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class UserScheduledLoginBonusClaimResponse(
    @Json(name = "received_free_coin") val receivedFreeCoin: Int
)
