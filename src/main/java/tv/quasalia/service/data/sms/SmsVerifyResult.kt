/*
 * Closed set of outcomes for an SMS verify request, each case holding the localized message parsed
 * from the response.
 */
package tv.quasalia.service.data.sms

import tv.quasalia.service.data.LocalizedMessage

sealed interface SmsVerifyResult {
  /**
   * Every case overrides this, so callers can read it without matching on the case.
   */
  val message: LocalizedMessage

  data class Success(override val message: LocalizedMessage) : SmsVerifyResult

  data class AlreadyVerified(override val message: LocalizedMessage) : SmsVerifyResult

  data class BadCode(override val message: LocalizedMessage) : SmsVerifyResult

  data class Expired(override val message: LocalizedMessage) : SmsVerifyResult

  data class TransmissionFailure(override val message: LocalizedMessage) : SmsVerifyResult

  data class UnknownError(override val message: LocalizedMessage) : SmsVerifyResult
}
