/*
 * Describes a web badge that is shown only inside a time window and, optionally, only for listed
 * hosts, with a link filled in per host and guest.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass


@JsonClass(generateAdapter = true)
data class LiveWebContentBadgeInfo(
    @param:Json(name = "image_url")
    val imageUrl: String,

    private val url: String,

    @param:Json(name = "start_date")
    private val startDate: Long,

    @param:Json(name = "end_date")
    private val endDate: Long,

    @param:Json(name = "valid_liver_user_ids")
    private val validLiverUserIds: List<Long> = emptyList(),
) {
    private fun checkValidLiverUser(hostId: Long): Boolean {
        // An empty list allows every host; otherwise the host must be listed.
        return validLiverUserIds.isEmpty().or(validLiverUserIds.contains(hostId))
    }

    private fun checkWithinVisibleDateSpan(currentTime: Long): Boolean {
        // The window is half-open: with start 100 and end 200, time 100 is visible but 200 is not.
        return (startDate <= currentTime && currentTime < endDate)
    }

    fun checkEnabled(
        currentTime: Long,
        hostId: Long
    ): Boolean {
        // Both checks run every time because and() is not short-circuiting; the badge needs both
        // to pass.
        return checkWithinVisibleDateSpan(currentTime).and(checkValidLiverUser(hostId))
    }

    fun contentUrl(
        hostId: Long,
        guestId: Long
    ): String {
        // Every occurrence of each placeholder is replaced, so "a?h={hostId}&g={guestId}" with
        // host 5 and guest 7 gives "a?h=5&g=7".
        return url
            .replace(PLACE_HOST_USER_ID, hostId.toString())
            .replace(PLACE_GUEST_USER_ID, guestId.toString())
    }

    companion object {
        const val PLACE_HOST_USER_ID = "{hostId}"
        const val PLACE_GUEST_USER_ID = "{guestId}"
    }
}
