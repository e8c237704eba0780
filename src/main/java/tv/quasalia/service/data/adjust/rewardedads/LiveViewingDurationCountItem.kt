/*
 * Live viewing duration record; ownUserId and createSec default to -1.
 */
package tv.quasalia.service.data.adjust.rewardedads

data class LiveViewingDurationCountItem(
    val ownUserId: Long = -1,
    val liveCategory: String? = null,
    val durationSec: Long = 0,
    val createSec: Long = -1,
)
