/*
 * Decodes a remote participant from JSON, then splits it into an ID-only CollabLiveRemoteIdentity
 * and a CollabLiveRemoteStatus holding the name and mute flag.
 */
package tv.quasalia.service.data.collab

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing userName or isAudioMuted keys fall back to empty and false, while every other key is
 * required.
 */
@JsonClass(generateAdapter = true)
data class CollabLiveRemoteInfo(
    @Json(name = "remote_quasalia_user_id")
    val userId: Long,
    @Json(name = "remote_user_id")
    val trtcUserId: String,
    @Json(name = "remote_user_name")
    val userName: String = "",
    @Json(name = "remote_stream_id")
    val trtcStreamId: String,
    @Json(name = "remote_room_id")
    val trtcRoomId: String,
    @Json(name = "is_remote_audio_muted")
    val isAudioMuted: Boolean = false
) {

    /**
     * Drops the name and mute flag, so two infos that differ only in those give equal identities.
     */
    fun toIdentity(): CollabLiveRemoteIdentity =
        CollabLiveRemoteIdentity(
            userId = userId,
            trtcUserId = trtcUserId,
            trtcStreamId = trtcStreamId,
            trtcRoomId = trtcRoomId
        )

    fun toStatus(): CollabLiveRemoteStatus =
        CollabLiveRemoteStatus(
            userName = userName,
            isAudioMuted = isAudioMuted
        )
}
