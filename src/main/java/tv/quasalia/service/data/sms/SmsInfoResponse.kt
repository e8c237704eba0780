/*
 * Holds the parsed sms_status field of an SMS info JSON response.
 */
package tv.quasalia.service.data.sms

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmsInfoResponse(
        @Json(name = "sms_status")
        val smsStatus: SmsStatus
)
