/*
 * Broadcasting duration record; omitted arguments default to user -1, 0 seconds and null
 * createSec.
 */
package tv.quasalia.service.data.adjust.rewardedads

data class BroadcastingDurationCountItem(
    val ownUserId: Long = -1,
    val durationSec: Long = 0,
    val createSec: Long? = null
)
