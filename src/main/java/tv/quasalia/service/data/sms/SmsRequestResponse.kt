/*
 * Parses a JSON body holding a localized message, then turns it into an SmsRequestResult based on
 * a status code.
 */
package tv.quasalia.service.data.sms

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.quasalia.service.data.LocalizedMessage

@JsonClass(generateAdapter = true)
data class SmsRequestResponse(
        @Json(name = "message")
        val message: LocalizedMessage
) {
  /**
   * Any code outside the five listed, such as 404 or 201, becomes UnknownError, and every case
   * keeps the same message.
   */
  fun toSmsRequestResponse(statusCode: Int): SmsRequestResult {
    return when (statusCode) {
      200 -> SmsRequestResult.Success(message)
      409 -> SmsRequestResult.AlreadyVerified(message)
      422 -> SmsRequestResult.InvalidNumber(message)
      429 -> SmsRequestResult.TooManyRequests(message)
      500 -> SmsRequestResult.TransmissionFailure(message)
      else -> SmsRequestResult.UnknownError(message)
    }
  }
}
