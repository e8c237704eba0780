package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


/**
 * Written from its caller (LiveStartCallback; in no file of the tree): the log of a broadcast that has
 * started, with the screen's paused state, the live's title, its event (0 for none), its live kind
 * and whether only the fanclub may watch.
 */
class LiveStartLog(
        @field:SerializedName("is_paused") val isPaused: Boolean,
        @field:SerializedName("title") val title: String?,
        @field:SerializedName("event_id") val eventId: Long,
        @field:SerializedName("live_kind") val liveKind: Int,
        @field:SerializedName("is_fanclub_limited") val isFanclubLimited: Boolean
) : BaseLog("start_live")
