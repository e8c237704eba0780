/*
 * Models skip card usage as a card count plus a list of days, each pairing a day timestamp with a
 * SkipCardStatus.
 */
package tv.quasalia.service.data.streamerrank

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SkipCardUsageStatus(
    @Json(name = "skip_card") val skipCardCount: Int,
    @Json(name = "status") val dayOfUseList: List<DayOfUse>
) {

    data class DayOfUse(
        @Json(name = "day") val dayTime: Long,
        @Json(name = "status") val status: SkipCardStatus
    )
}
