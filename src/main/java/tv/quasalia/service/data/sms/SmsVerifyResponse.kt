/*
 * Parses the localized message of an SMS verify response and classifies it by status code into an
 * SmsVerifyResult.
 */
package tv.quasalia.service.data.sms

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.quasalia.service.data.LocalizedMessage

@JsonClass(generateAdapter = true)
data class SmsVerifyResponse(
        @Json(name = "message")
        val message: LocalizedMessage
) {
  /**
   * 400 maps to BadCode and 410 to Expired, while unlisted codes such as 404 become UnknownError,
   * and each case keeps the message.
   */
  fun toSmsVerifyResult(statusCode: Int): SmsVerifyResult {
    return when (statusCode) {
      200 -> SmsVerifyResult.Success(message)
      400 -> SmsVerifyResult.BadCode(message)
      409 -> SmsVerifyResult.AlreadyVerified(message)
      410 -> SmsVerifyResult.Expired(message)
      500 -> SmsVerifyResult.TransmissionFailure(message)
      else -> SmsVerifyResult.UnknownError(message)
    }
  }
}
