package tv.quasalia.service.log

import unnamed.l7b

/**
 * Written from its caller (LiveStartCallback; in no file of the tree): the log of a broadcast that has
 * started, with the screen's paused state, the live's title, its event (0 for none), its live kind
 * and whether only the fanclub may watch.
 */
class LiveStartLog(
        @field:l7b("is_paused") val isPaused: Boolean,
        @field:l7b("title") val title: String?,
        @field:l7b("event_id") val eventId: Long,
        @field:l7b("live_kind") val liveKind: Int,
        @field:l7b("is_fanclub_limited") val isFanclubLimited: Boolean
) : BaseLog("start_live")
