/*
 * Coin amount tied to a purchase id, user and time; isConsumed defaults to false.
 */
package tv.quasalia.service.data.adjust.rewardedads

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendCoinCountItem(
    val purchaseId: Long,
    val ownUserId: Long,
    val consumedCoinNum: Int,
    val liveCategory: String?,
    val createSec: Long,
    val isConsumed: Boolean = false
)
