package tv.quasalia.service.data.groupchat

import tv.quasalia.service.data.myPage.UserPageLive
import tv.quasalia.service.data.myPage.UserPageLiveSchedule
import unnamed.a56
import unnamed.l56

/**
 * Both parts are optional and default to null when absent.
 */
@l56(generateAdapter = true)
data class GroupchatInfo(
    @a56(name = "live_schedule")
    val liveSchedule: UserPageLiveSchedule? = null,
    val live: UserPageLive? = null
)
