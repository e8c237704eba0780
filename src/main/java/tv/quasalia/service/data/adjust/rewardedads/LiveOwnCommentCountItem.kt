/*
 * Own-comment record for a user and nullable live category; count defaults to 1.
 */
package tv.quasalia.service.data.adjust.rewardedads

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveOwnCommentCountItem(
    val userId: Long,
    val liveCategory: String?,
    val createSec: Long,
    val count: Int = 1
)
