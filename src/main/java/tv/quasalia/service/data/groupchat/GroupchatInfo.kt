/*
 * Moshi-generated holder for a groupchat's live schedule and current live, each null when its JSON
 * key is omitted.
 */
package tv.quasalia.service.data.groupchat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.quasalia.service.data.myPage.UserPageLive
import tv.quasalia.service.data.myPage.UserPageLiveSchedule

@JsonClass(generateAdapter = true)
data class GroupchatInfo(
    @Json(name = "live_schedule")
    val liveSchedule: UserPageLiveSchedule? = null,
    val live: UserPageLive? = null
)
