/*
 * Identifiers of a remote user, as built by CollabLiveRemoteInfo.toIdentity.
 */
package tv.quasalia.service.data.collab

data class CollabLiveRemoteIdentity(
    val userId: Long,
    val trtcUserId: String,
    val trtcStreamId: String,
    val trtcRoomId: String
)
