/*
 * Closed set of outcomes for an SMS send request, each carrying the localized message, so callers
 * can match exhaustively with when.
 */
package tv.quasalia.service.data.sms

import tv.quasalia.service.data.LocalizedMessage

sealed interface SmsRequestResult {
  /**
   * Every case overrides this, so a caller can show the message without checking which case it
   * has.
   */
  val message: LocalizedMessage

  data class Success(override val message: LocalizedMessage) : SmsRequestResult

  data class AlreadyVerified(override val message: LocalizedMessage) : SmsRequestResult

  data class InvalidNumber(override val message: LocalizedMessage) : SmsRequestResult

  data class TooManyRequests(override val message: LocalizedMessage) : SmsRequestResult

  data class TransmissionFailure(override val message: LocalizedMessage) : SmsRequestResult

  data class UnknownError(override val message: LocalizedMessage) : SmsRequestResult
}
