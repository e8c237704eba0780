/*
 * Name and audio-mute state of a remote user, defaulting to empty and unmuted.
 */
package tv.quasalia.service.data.collab

data class CollabLiveRemoteStatus(
    val userName: String = "",
    val isAudioMuted: Boolean = false
)
