/*
 * Maps SMS verification states to integer codes, with a Moshi adapter that converts JSON integers
 * to enum values and back.
 */
package tv.quasalia.service.data.sms

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

enum class SmsStatus(val code: Int) {
  UNKNOWN(0),
  NOT_REQUIRED(1),
  VERIFIED(2),
  UNVERIFIED(3);

  /**
   * True only for UNKNOWN and UNVERIFIED.
   */
  val isRestricted: Boolean get() = this !in setOf(VERIFIED, NOT_REQUIRED)

  companion object {
    // Codes with no matching entry, such as 4, throw.
    fun fromInt(code: Int) = entries.firstOrNull { it.code == code }
        ?: throw IllegalArgumentException("Invalid sms_status code: $code")

    class Adapter {
      @FromJson
      fun fromJson(code: Int) = SmsStatus.fromInt(code)

      @ToJson
      fun toJson(status: SmsStatus) = status.code
    }
  }
}
