/*
 * Holds a scheduled live whose start time arrives in seconds.
 */
package tv.quasalia.service.data.myPage

import com.squareup.moshi.Json

data class UserPageLiveSchedule (
        val id: Long = -1L,
        @Json(name = "start") val startSecond: Long = -1L,
        val title: String = ""
) {
    /**
     * Values of -1 or below are kept unscaled, while 90 becomes 90000.
     */
    val startMilliSec = if (startSecond > -1L) {
        startSecond * 1000L

    } else startSecond
}
