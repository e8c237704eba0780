/*
 * Wraps the request_status value as a LiveBattleRequestStatusType.
 */
package tv.quasalia.service.data.livebattle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveBattleRequestStatus(
    @Json(name = "request_status") val requestStatus: LiveBattleRequestStatusType
)
