/*
 * Carries what the server returns when a TRTC live session starts, decoded through a
 * Moshi-generated adapter.
 */
package tv.quasalia.service.data.trtc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import tv.quasalia.service.data.ItemSet
import tv.quasalia.service.data.MovieItemSendResult
import tv.quasalia.service.data.mission.UserCurrentMissionBroadcaster
import tv.quasalia.service.data.moshi.adapter.IntBool

/**
 * Only canCollab has a default, false when can_collab is absent; event, team, itemSetCounts and
 * userCurrentMission may be null, and itemSetCounts may hold null entries.
 */
@JsonClass(generateAdapter = true)
data class LiveTRTCStartResponse(
    @Json(name = "trtc_config") val trtcConfig: TRTCConfig,
    val chat: String,
    val timestamp: Long,
    @Json(name = "live_session_id") val liveSessionId: Long,
    val level: MovieItemSendResult.Level,
    val event: TRTCEventResponse?,
    val team: TRTCTeamResponse?,
    @Json(name = "item_set_counts") val itemSetCounts: List<ItemSet?>?,
    @Json(name = "user_current_mission") val userCurrentMission: UserCurrentMissionBroadcaster?,
    @Json(name = "can_collab") @IntBool val canCollab: Boolean = false,
)
