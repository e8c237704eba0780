/*
 * Maps a streamer record to a FollowUser and drops its three limit flags.
 */
@file:JvmName("StreamingUsersKt")

package tv.quasalia.service.data

fun StreamingUser.toFollowUser(): FollowUser = FollowUser(
    id = id,
    name = name,
    profileImageUrl = profileImageUrl,
    isStreaming = isStreaming
)
